package DiM;

/**
 * Force applied to a single node in a finite element mesh.
 */
public class NodalForce {
  public String nodeLabel;
  public Force   force;

  public NodalForce(String nodeLabel, Force force) {
    this.nodeLabel = nodeLabel;
    this.force     = force;
  }

  public NodalForce(int nodeLabel, Force force) {
    this.nodeLabel = String.valueOf(nodeLabel);
    this.force     = force;
  }
}
