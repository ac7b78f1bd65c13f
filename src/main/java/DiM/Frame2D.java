package DiM;

import VisualNumerics.math.DoubleMatrix;

public class Frame2D extends Elem2Nds implements Element {

  // ************* CONSTRUCTORS ***********************

  /* Constructs a 2-D frame element labelled 'label'. */
  public Frame2D( String label )
  {
    super( label );
  }

  public Frame2D( int label )
  {
    super( label );
  }

  public Frame2D( String label, Node2D n1, Node2D n2 )
  {
    super( label, n1, n2 );
  }

  public Frame2D( int label, Node2D n1, Node2D n2 )
  {
    super( label, n1, n2 );
  }

  public Frame2D( String label, Node2D[] nodes )
  {
    super( label, nodes );
  }

  public Frame2D( int label, Node2D[] nodes )
  {
    super( label, nodes );
  }

  // ************* METHODS ***********************

  public int dofsPerNode() {
    return 3;  // DOFs per node
  }

  public double momOfInertia()
  {
    return ( (Frame2DCharact)charact ).Ix;  // Ix
  }

  public double length()
  {
    double dx = node(1).coord(0) - node(0).coord(0);
    double dy = node(1).coord(1) - node(0).coord(1);
    return Math.sqrt(dx*dx + dy*dy);
  }

  /* Calculates element stiffness matrix related to local c. s. using the nodes and characteristics. */
  public double[][] calcStiffnessM()
  {
    final int numDOFs = 6;
    K = new double[numDOFs][numDOFs];
    double E = youngsModulus();
    double A = crossSecArea();
    double Ix = momOfInertia();
    double EIx = E*Ix;
    double L = length();
    double L2 = L*L;
    double L3 = L2*L;
    /* Define non-zero terms. */
    double ea = E*A/L;
    double Kuy = 12.0*EIx/L3;
    double Kuz = 6.0*EIx/L2;
    double Kwz = 4.0*EIx/L;
    double Kbz = 2.0*EIx/L;
    int i=0; int j=3;
    K[i][i] =  ea; K[i][j] = -ea;
    i++; j=1;
    K[i][j] =  Kuy; j++;
    K[i][j] =  Kuz; j+=2;
    K[i][j] = -Kuy; j++;
    K[i][j] =  Kuz; 
    i++; j=1;
    K[i][j] = Kuz; j++;
    K[i][j] = Kwz; j+=2;
    K[i][j] = -Kuz; j++;
    K[i][j] = Kbz; 
    i++; j=0;
    K[i][j] = -ea; j+=3;
    K[i][j] =  ea;
    i++; j=1;
    K[i][j] = -Kuy; j++;
    K[i][j] = -Kuz; j+=2;
    K[i][j] =  Kuy; j++;
    K[i][j] = -Kuz;
    i++; j=1;
    K[i][j] = Kuz; j++;
    K[i][j] = Kbz; j+=2;
    K[i][j] = -Kuz; j++;
    K[i][j] = Kwz;
    System.out.println("\nElement "+label()+" stiffness matrix (local c. s.):\n");
    System.out.println(Arrays2.sprintf(K)+"\n");
    return K;
  }

  /* Calculates transform matrix FROM global coordinate system TO element local c.s. using the nodes and characteristics. */
  public double[][] calcTransform()
  {
    final int numDOFs = 6;
    double L = length();
    double dx = node(1).coord(0) - node(0).coord(0);
    double dy = node(1).coord(1) - node(0).coord(1);
    double cox = dx/L;     //   cx
    double coy = dy/L;     //   cy
    T = new double[numDOFs][numDOFs];
    /* Define non-zero terms in the transform matrix. */
    T[0][0] =  cox; T[0][1] = coy;
    T[1][0] = -coy; T[1][1] = cox;
    T[2][2] = 1;
    /* Replicate the upper-left 3x3 block into the lower-right 3x3 block. */
    DoubleMatrix2.assignTo( T,3,5,3,5, T,0,2,0,2 );
/*
    T = [ cx  cy  0     0   0  0   ;
         -cy  cx  0     0   0  0   ;
          0   0  1     0   0  0   ;
           .       .    cx cy  0   ;
           .       .   -cy cx  0   ;
           .       .    0  0   1  ];
*/
    return T;
  }


  /* Calculates element stiffness matrix related to global coordinate system. */
  public double[][] stiffnessMInGlobalCS()
  {
    final int numDOFs = 6;
    double[][] Kg = new double[numDOFs][numDOFs];

    final int ns=3;
    double[][] Transform = new double[ns][ns];
    DoubleMatrix2.assignTo( Transform, T, 0, ns-1, 0, ns-1);  // diag matrix
    double[][] TransformT = DoubleMatrix.transpose( Transform );
    DoubleMatrix2.assignTo( Kg, 0, ns-1, 0, ns-1, 
               DoubleMatrix2.multiply( TransformT, K, 0, ns-1, 0, ns-1 ) );
    DoubleMatrix2.assignTo( Kg, 0, ns-1, 0, ns-1, 
               DoubleMatrix2.multiply( Kg, 0, ns-1, 0, ns-1, Transform ) );
    DoubleMatrix2.assignTo( Kg, 0, ns-1, ns, 2*ns-1, 
               DoubleMatrix2.multiply( TransformT, K, 0, ns-1, ns, 2*ns-1 ) );
    DoubleMatrix2.assignTo( Kg, 0, ns-1, ns, 2*ns-1, 
               DoubleMatrix2.multiply( Kg, 0, ns-1, ns, 2*ns-1, Transform ) );
    DoubleMatrix2.assignTo( Kg, ns, 2*ns-1, 0, ns-1, 
               DoubleMatrix2.multiply( TransformT, K, ns, 2*ns-1, 0, ns-1 ) );
    DoubleMatrix2.assignTo( Kg, ns, 2*ns-1, 0, ns-1, 
               DoubleMatrix2.multiply( Kg, ns, 2*ns-1, 0, ns-1, Transform ) );
    DoubleMatrix2.assignTo( Kg, ns, 2*ns-1, ns, 2*ns-1, 
               DoubleMatrix2.multiply( TransformT, K, ns, 2*ns-1, ns, 2*ns-1 ) );
    DoubleMatrix2.assignTo( Kg, ns, 2*ns-1, ns, 2*ns-1, 
               DoubleMatrix2.multiply( Kg, ns, 2*ns-1, ns, 2*ns-1, Transform ) );
/*
    Kg = Transform' * K *Transform [6x6]
    This is equivalent to the following operations on 3x3 submatrices
    Kg(0:ns-1, 0:ns-1) = TransformT * K(0:ns-1, 0:ns-1) * Transform
    Kg(0:ns-1, ns:2*ns-1) = TransformT * K(0:ns-1, ns:2*ns-1) * Transform
    Kg(ns:2*ns-1, 0:ns-1) = TransformT * K(ns:2*ns-1, 0:ns-1) * Transform
    Kg(ns:2*ns-1, ns:2*ns-1) = TransformT * K(ns:2*ns-1, ns:2*ns-1) * Transform
    where 0:ns-1 means ns indices 0,1,...ns-1.
*/
    System.out.println("\nElement "+label()+" stiffness matrix (global c. s.):\n");
    System.out.println(Arrays2.sprintf(Kg)+"\n");
    return Kg;
  }

  /* Transforms a 6 x 1 vector from the global c. s. of resolution to the local c. s. of resolution. */
  public double[] globalToLocal( double[] uG )
  {
    final int numDOFs = 6;
    double[] uL = new double[numDOFs];
    final int ns=3;
    double[][] Transform = new double[ns][ns];
    DoubleMatrix2.assignTo( Transform, T, 0, ns-1, 0, ns-1);  // diag matrix
    double[] u = new double[ns];
    DoubleVector2.assignTo( u, uG, 0, ns-1 );
    u = DoubleMatrix.multiply( Transform, u );
    DoubleVector2.assignTo( uL, 0, ns-1, u );
    DoubleVector2.assignTo( u, uG, ns, 2*ns-1 );
    u = DoubleMatrix.multiply( Transform, u );
    DoubleVector2.assignTo( uL, ns, 2*ns-1, u );
    return uL;
  }

  public double[] localToGlobal( double[] uL )
  {
    final int numDOFs = 6;
    double[] uG = new double[numDOFs];
    final int ns=3;
    double[][] Transform = new double[ns][ns];
    DoubleMatrix2.assignTo( Transform, T, 0, ns-1, 0, ns-1);  // diag matrix
    double[] u = new double[ns];
    DoubleVector2.assignTo( u, uL, 0, ns-1 );
    u = DoubleMatrix.multiply( u, Transform );
    DoubleVector2.assignTo( uG, 0, ns-1, u );
    DoubleVector2.assignTo( u, uL, ns, 2*ns-1 );
    u = DoubleMatrix.multiply( u, Transform );
    DoubleVector2.assignTo( uG, ns, 2*ns-1, u );
    return uG;
  }

}
