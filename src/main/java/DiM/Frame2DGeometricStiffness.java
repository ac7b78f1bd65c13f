/*
 * Extends the 2-D frame element with an axial force p and a 6x6 geometric stiffness matrix
 * proportional to p. calcGeometricStiffnessM builds that matrix in local coordinates and caches it
 * in KSigma. geometricStiffnessMInGlobalCS rotates the cached matrix using the inherited transform
 * T, so both calcTransform and calcGeometricStiffnessM must run before it.
 */
package DiM;

import VisualNumerics.math.DoubleMatrix;

public class Frame2DGeometricStiffness 
       extends Frame2D
       implements GeometricStiffnessElement
{
  /* Geometric stiffness matrix. Result is related to local coordinate system. */
  protected double KSigma[][]; // = stiffness matrix related to stresses.

  /* Axial force */
  protected double p;

  /**
   * Copies only the label and the first two nodes of e2d, so p stays 0 until set and the geometric
   * matrix then comes out all zeros.
   */
  public Frame2DGeometricStiffness( Frame2D e2d )
  {
    super( e2d.label(), (Node2D)e2d.node(0), (Node2D)e2d.node(1) );
  }

  public Frame2DGeometricStiffness( Frame2D e2d, double axialForce )
  {
    super( e2d.label(), (Node2D)e2d.node(0), (Node2D)e2d.node(1) );
    p = axialForce;
  }

  public double axialForce()
  {
    return p;
  }

  public void axialForce( double ax )
  {
    p = ax;
  }

  public double[][] calcGeometricStiffnessM()
  {
    final int numDOFs = 6;
    KSigma = new double[numDOFs][numDOFs];
    double L = length();
    /* Define non-zero terms. */
    double a1 = 1.2*p/L;
    double a2 = 0.1*p;
    double a3 = 2.0*p*L/15.0;
    double a4 = p*L/30.0;
    // Row 1 fills columns 1, 4, 2 and 5 in that order. Rows and columns 0 and 3 stay zero, and the
    // finished matrix is symmetric.
    int i=1; int j=1;
    KSigma[i][j] = a1; j+=3;
    KSigma[i][j] = -a1; j-=3;
    j++;
    KSigma[i][j] = a2; j+=3;
    KSigma[i][j] = a2;
    i++; j=1;
    KSigma[i][j] = a2; j++;
    KSigma[i][j] = a3; j+=2;
    KSigma[i][j] = -a2; j++;
    KSigma[i][j] = -a4;
    // Jumps from row 2 to row 4, leaving row 3 empty.
    i+=2; j=1;
    KSigma[i][j] = -a1; j++;
    KSigma[i][j] = -a2; j+=2;
    KSigma[i][j] = a1; j++;
    KSigma[i][j] = -a2;
    i++; j=1;
    KSigma[i][j] = a2; j++;
    KSigma[i][j] = -a4; j+=2;
    KSigma[i][j] = -a2; j++;
    KSigma[i][j] = a3;
    System.out.println("\nElement "+label()+" geometric stiffness matrix (l. c. s.):\n");
    System.out.println(Arrays2.sprintf(KSigma));
    return KSigma;
  }

  /**
   * Returns the cached matrix, which is null until calcGeometricStiffnessM has run.
   */
  public double[][] geometricStiffnessMatrix()
  {
    return KSigma;
  }


  public double[][] geometricStiffnessMInGlobalCS()
  {
    final int numDOFs = 6;
    double[][] Kg = new double[numDOFs][numDOFs];

    final int ns=3;
    double[][] Transform = new double[ns][ns];
    // Only the upper-left 3x3 of T is taken, since T repeats it on its diagonal, so each 3x3 block
    // of KSigma is rotated on its own.
    DoubleMatrix2.assignTo( Transform, T, 0, ns-1, 0, ns-1);  // diag matrix
    double[][] TransformT = DoubleMatrix.transpose( Transform );
    // Each block takes two steps: TransformT times the KSigma block is written into Kg, then that
    // Kg block is multiplied by Transform.
    DoubleMatrix2.assignTo( Kg, 0, ns-1, 0, ns-1, 
               DoubleMatrix2.multiply( TransformT, KSigma, 0, ns-1, 0, ns-1 ) );
    DoubleMatrix2.assignTo( Kg, 0, ns-1, 0, ns-1, 
               DoubleMatrix2.multiply( Kg, 0, ns-1, 0, ns-1, Transform ) );
    DoubleMatrix2.assignTo( Kg, 0, ns-1, ns, 2*ns-1, 
               DoubleMatrix2.multiply( TransformT, KSigma, 0, ns-1, ns, 2*ns-1 ) );
    DoubleMatrix2.assignTo( Kg, 0, ns-1, ns, 2*ns-1, 
               DoubleMatrix2.multiply( Kg, 0, ns-1, ns, 2*ns-1, Transform ) );
    DoubleMatrix2.assignTo( Kg, ns, 2*ns-1, 0, ns-1, 
               DoubleMatrix2.multiply( TransformT, KSigma, ns, 2*ns-1, 0, ns-1 ) );
    DoubleMatrix2.assignTo( Kg, ns, 2*ns-1, 0, ns-1, 
               DoubleMatrix2.multiply( Kg, ns, 2*ns-1, 0, ns-1, Transform ) );
    DoubleMatrix2.assignTo( Kg, ns, 2*ns-1, ns, 2*ns-1, 
               DoubleMatrix2.multiply( TransformT, KSigma, ns, 2*ns-1, ns, 2*ns-1 ) );
    DoubleMatrix2.assignTo( Kg, ns, 2*ns-1, ns, 2*ns-1, 
               DoubleMatrix2.multiply( Kg, ns, 2*ns-1, ns, 2*ns-1, Transform ) );
    System.out.println("\nElement "+label()+" geometric stiffness matrix (g. c. s.):\n");
    System.out.println(Arrays2.sprintf(Kg));
    return Kg;
  }

}  // class Frame2DGeometricStiffness
