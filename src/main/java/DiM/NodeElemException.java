package DiM;

/**
 * Exception thrown when a node still has attached elements.
 */
public class NodeElemException extends Exception {
  public String node;

  /**
   * Constructs a NodeElemException with a detailed message.
   * @param node node that was to be deleted
   */
  public NodeElemException(String node) {
    super("Node " + node + " has attached elements");
    this.node = node;
  }


  /**
   * Constructs a NodeElemException with a detailed message.
   * @param node    node that was to be deleted
   * @param message detailed message
   */
  public NodeElemException(String node, String message) {
    super(message);
    this.node = node;
  }
}
