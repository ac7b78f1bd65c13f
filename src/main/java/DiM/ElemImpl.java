package DiM;

import VisualNumerics.math.DoubleMatrix;

public class ElemImpl {

  private final String lbl;
  private Node[] nodes;

  protected ElemCharact charact;  // Element properties - must be set explicitelly
  protected double[][] K;  // Element stiffness matrix - may be determined by calculations (using nodes and charact).
  protected double[][] T;  // Transformation matrix FROM global coordinate system TO element local c.s. - may be determined by calculations (using nodes and charact).


  /* Constructor */
  ElemImpl( int maxNodes, String label )
  {
    lbl = label;
    nodes = new Node[maxNodes];
  }

  /* Constructor */
  ElemImpl( int maxNodes, int label )
  {
    lbl = String.valueOf(label);
    nodes = new Node[maxNodes];
  }

  /* Constructor */
  ElemImpl( int maxNodes, String label, Node[] nodes )
  {
    lbl = label;
    this.nodes = nodes;
  }

  /* Constructor */
  ElemImpl( int maxNodes, int label, Node[] nodes )
  {
    lbl = String.valueOf(label);
    this.nodes = nodes;
  }

  /**
   * Returns the array length, which includes slots not yet filled.
   */
  public int numNodes()
  {
    return nodes.length;
  }

  public String label()
  {
    return lbl;
  }

  public Node node( int index )
  {
    return nodes[index];
  }

  public void node( int index, Node node )
  {
    nodes[index] = node;
  }

  public void characteristics( ElemCharact ch )
  {
    charact = ch;
  }

  public ElemCharact characteristics()
  {
    return charact;
  }

  /* Get stiffness matrix. */
  public double[][] stiffnessMatrix()
  {
    return K;
  }

  /* Get transform matrix FROM/TO CS. */
  public double[][] transform()
  {
    return T;
  }

  /* Get transform matrix TO/FROM CS. */
  public double[][] transformT()
  {
    return DoubleMatrix.transpose(T);
  }


  public double[] globalToLocal( double[] uG )
  {
    return DoubleMatrix.multiply( T, uG );
  }

  public double[] localToGlobal( double[] uL )
  {
    return DoubleMatrix.multiply( DoubleMatrix.transpose(T), uL );
  }

  /* Calculates element stiffness matrix related to global coordinate system. */
  public double[][] stiffnessMInGlobalCS()
  {
    // Computes T^T K T. T maps global to local, so the transpose carries the local stiffness back
    // to global.
    return DoubleMatrix.multiply(DoubleMatrix.multiply(DoubleMatrix.transpose(T), K), T);
  }

  /**
   * Counts active DOFs (dof >= 0) first so DOFIndices can be sized, then fills it. Every node is
   * assumed to have as many DOFs as nodes[0], and nodes[0] must exist and not be null.
   */
  public DOFIndices dofIndices() {
    /* Define local and global indices for the element. */
    int numNodes = numNodes();
    int numDOFs = nodes[0].numDOFs();
    int numActive = 0;
    for( int i=0; i<numNodes; i++ ) {
      Node node = nodes[i];
      for( int d=0; d<numDOFs; d++ ) {
	int dof = node.dof(d);
	if ( dof >= 0 ) numActive++;
      }
    }
    DOFIndices dofIndices = new DOFIndices(numActive);
    int j=0, k=0;
    for( int i=0; i<numNodes; i++ ) {
      Node node = nodes[i];
      for( int d=0; d<numDOFs; d++ ) {
	int dof = node.dof(d);
	if ( dof >= 0 ) {
	  dofIndices.local(j, k);
	  dofIndices.global(j, dof);
	  j++;
	}
	// k advances for every DOF slot and j only for active ones. With 2 nodes of 3 DOFs each and
	// node 0's DOF 1 inactive, the local indices are 0,2,3,4,5.
	k++;
      }
    }
    return dofIndices;
  }

  public String toString()
  {
    String s=new String("'"+lbl+"'-> ");
    return (s += NodeImpl.arrayToString(nodes));
  }

}
