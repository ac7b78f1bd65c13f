package DiM;

import VisualNumerics.math.DoubleMatrix;

/** Class for 2-D frame prescribed displacements. Description of a support settlement is also included.
  */

public class ForcedDisplacements2D implements Frame2DLoad {

  /** Node with prescribed displacement specified in 'displacements' vector. @see #displacements. */
  public Node node;

  /** Prescribed displacements Ux (axial), Uy (transverse) and Rotz (rotation) in a global coordinate system. @see #node. */
  public double[] displacements;

  /** Vector of fixed-end forces (forces in restrained joints) for an element containing 'node'. @see #node*/
  public double[] f;

  public ForcedDisplacements2D()
  {
    node = null;
    displacements = new double[3];
  }


  public ForcedDisplacements2D( Node node, double[] displacements )
  {
     this.node = node;
     this.displacements = displacements;
  }

  public double[] fixedEndForces() {
    return f;
  }

  /**
   * Calculation of fixed end forces due to prescribed displacements of 'node'.
   */
  public double[] calcFixedEndForces( Element e )
  {
    int j = nodeIndex(e);
    double[][] Tr = new double[3][3];
    DoubleMatrix2.assignTo( Tr, e.transform(), 0, 2, 0, 2 );
    double[] d1 = DoubleMatrix.multiply(Tr, displacements);
    double[][] Tr2 = new double[6][3];
    if( j == 0 )
      DoubleMatrix2.assignTo( Tr2, 0, 5, 0, 2, e.stiffnessMatrix(), 0, 5, 0, 2 );
    else
      DoubleMatrix2.assignTo( Tr2, 0, 5, 0, 2, e.stiffnessMatrix(), 0, 5, 3, 5 );
    f = DoubleMatrix.multiply( Tr2, d1 );
    return f;
  }


  public double[] normalForces( Frame2D e, int numPoints ) {
    double[] N = new double[numPoints];
    for( int i=0; i<numPoints; i++ ) N[i] = f[3];
    return N;
  }

  public double[] transverseForces( Frame2D e, int numPoints ) {
    double[] Q = new double[numPoints];
    for( int i=0; i<numPoints; i++ ) Q[i] = f[4];
    return Q;
  }

  public double[] bendingMoments( Frame2D e, int numPoints ) {
    double M[] = new double[numPoints];
    double delta = (f[5]-(-f[2]))/(numPoints-1);
    M[0] = -f[2];
    for( int i=1; i<numPoints; i++ )
      M[i] = M[i-1] + delta;
    return M;
  }

  private int nodeIndex( Element e )
  {
    int i=-1;
    if( e.node(0).label().compareTo(node.label()) == 0 ) i = 0;
    if( e.node(1).label().compareTo(node.label()) == 0 ) i = 1;
    return i;
  }


}
