/*
 * Holds a node's label, coordinates and per-DOF global equation numbers, and derives from those
 * numbers the local-to-global index pairs of its active degrees of freedom. The DOF array must be
 * set through a degreesOfFreedom overload before numDOFs, dof or dofIndices are used.
 */
package DiM;

public class NodeImpl {
  private final String lbl;
  private double[]     x;
  private int[]        dofs;

  NodeImpl(int dimension, String label) {
    lbl = label;
    x   = new double[dimension];
  }

  NodeImpl(int dimension, int label) {
    lbl = String.valueOf(label);
    x   = new double[dimension];
  }

  NodeImpl(int dimension, String label, double coord) {
    lbl = label;
    x   = new double[dimension];
    for (int i = 0; i < dimension; i++) {
      x[i] = coord;
    }
  }

  NodeImpl(int dimension, int label, double coord) {
    lbl = String.valueOf(label);
    x   = new double[dimension];
    for (int i = 0; i < dimension; i++) {
      x[i] = coord;
    }
  }

  /**
   * The dimension argument is not used here; dimension() reports the length of the given array,
   * which is kept as is, so later changes by the caller show up in this node.
   */
  NodeImpl(int dimension, String label, double[] coords) {
    lbl = label;
    x   = coords;
  }

  NodeImpl(int dimension, int label, double[] coords) {
    lbl = String.valueOf(label);
    x   = coords;
  }

  public int dimension() {
    return x.length;
  }

  public int numDOFs() {
    return dofs.length;
  }

  public String label() {
    return lbl;
  }

  public double coord(int dim) {
    return x[dim];
  }

  public void coord(int dim, double coord) {
    x[dim] = coord;
  }

  public int[] degreesOfFreedom() {
    return dofs;
  }

  public void degreesOfFreedom(int[] dofs) {
    this.dofs = dofs;
  }

  public void degreesOfFreedom(int numDOFs) {
    this.dofs = new int[numDOFs];
  }

  public int dof(int index) {
    return dofs[index];
  }

  public void dof(int index, int dofIndex) {
    this.dofs[index] = dofIndex;
  }

  /**
   * @return indices of active DOFs
   */
  public DOFIndices dofIndices() {
    // Two passes: the first counts entries that are zero or above to size the result, the second
    // records each such entry's position in dofs as the local index and its value as the global
    // index. For dofs {4, -1, 7} this gives local {0, 2} and global {4, 7}.
    int totalDOFs  = numDOFs();
    int numGlobDOF = 0;

    for (int i = 0; i < totalDOFs; i++) {
      if (dofs[i] >= 0) {
        numGlobDOF++;
      }
    }

    DOFIndices actDof = new DOFIndices(numGlobDOF);

    for (int i = 0, j = 0, k = 0; i < totalDOFs; i++) {
      int dof = dofs[i];

      if (dof >= 0) {
        actDof.local(j, k);
        actDof.global(j, dof);
        j++;
      }

      k++;
    }

    return actDof;
  }

  public String toString() {
    String s = new String("'" + lbl + "': ");
    s += Arrays2.arrayToString(x);
    return s;
  }

  /**
   * An empty array yields "()"; labels a, b, c yield "(a, b, c)".
   */
  public static String arrayToString(Node[] arr) {
    int i;

    String s = new String("(");
    for (i = 0; i < arr.length - 1; i++) {
      s += (arr[i].label() + ", ");
    }
    if (arr.length > 0) s += arr[i].label();
    s += ")";

    return s;
  }
}
