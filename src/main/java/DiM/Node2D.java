/*
 * Two-dimensional node built on NodeImpl with dimension 2, taking a string or integer label and
 * coordinates as two values, an array, or none.
 */
package DiM;

public class Node2D extends NodeImpl implements Node {
  public Node2D(String label) {
    super(2, label, 0.0);
  }

  public Node2D(int label) {
    super(2, label, 0.0);
  }

  public Node2D(String label, double x, double y) {
    super(2, label);
    // Coordinates given as x and y are set through coord after the base constructor runs.
    coord(0, x);
    coord(1, y);
  }

  public Node2D(int label, double x, double y) {
    super(2, label);
    coord(0, x);
    coord(1, y);
  }

  public Node2D(String label, double[] x) {
    super(2, label, x);
  }

  public Node2D(int label, double[] x) {
    super(2, label, x);
  }
}
