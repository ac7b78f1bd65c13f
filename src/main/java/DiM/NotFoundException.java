package DiM;

/**
 * Exception thrown when no element with a certain label exists.
 */
public class NotFoundException extends Exception {
  public String label;

  /**
   * Constructs a NotFoundException with a detailed message.
   * @param label label of element that was to be accessed
   */
  public NotFoundException(String label) {
    super(label + " not found");
    this.label = label;
  }

  /**
   * Constructs a NotFoundException with a detailed message.
   * @param label   label of element that was to be accessed
   * @param message detailed message
   */
  public NotFoundException(String label, String message) {
    super(message);
    this.label = label;
  }
}
