/*
 * Builds 6x6 mass matrices for a 2D frame element in local coordinates from density, length and
 * cross-section area, as either a consistent or a lumped matrix. Both calc methods overwrite the
 * shared field M and print it. massMatrix returns whichever matrix was built last, and
 * massMInGlobalCS rotates that same M into global axes. Since M is only assigned by the two calc
 * methods, one of them must run before either reader.
 */
package DiM;

import VisualNumerics.math.DoubleMatrix;

public class Frame2DInertia extends Frame2DGeometricStiffness 
                               implements InertiaElement {
  protected double[][] M;

  public Frame2DInertia(Frame2D elem) {
    super(elem);
  }

  public double density() {
  	// The element's characteristics object must be a Frame2DInertiaCharact, or this cast throws
  	// ClassCastException.
  	return ((Frame2DInertiaCharact) charact).rho;
  }

  public double mass() {
    double l = length();
    return density() * l * crossSecArea();
  }

  public double[][] calcConsistentMassM() {
    // in local coordinate system without release condensation
    M = new double[6][6];
    double l = length();
    // Common factor (total mass)/420. With a mass of 420, b0 = 140 and b1 = 70: a third of the
    // mass sits on the diagonal at indices 0 and 3, and a sixth couples them. The c and d terms
    // fill rows and columns 1, 2, 4 and 5.
    double temp = density() * l * crossSecArea()/420.0;
    double b0 = 140 * temp;
    double b1 = 70 * temp;
    double c0 = 156 * temp;
    double c1 = 22 * temp * l;
    double d0 = 54 * temp;
    double d1 = 13 * temp * l;
    double d2 = 4 * temp * l * l;
    double d3 = 3 * temp * l * l;
    M[0][0] = b0;
    M[0][3] = b1;
    M[1][1] = c0;  M[1][2] = c1;  M[1][4] = d0;  M[1][5] = -d1;
    M[2][1] = c1;  M[2][2] = d2;  M[2][4] = d1;  M[2][5] = -d3;
    M[3][0] = b1;                 M[3][3] = b0;
    M[4][1] = d0;  M[4][2] = d1;  M[4][4] = c0;  M[4][5] = -c1;
    M[5][1] = -d1; M[5][2] = -d3; M[5][4] = -c1; M[5][5] = d2;
    System.out.println("\nElement " +  label() + 
                       " consistent mass matrix (l. c. s.):\n");
    System.out.println(Arrays2.sprintf(M));
    return M;
  }

  public double[][] calcLumpedMassM() {
    // in local coordinate system without release condensation;
    // half of the element mass is placed at each node
    M = new double[6][6];
    double l = length();
    double translMass_i = density() * l * crossSecArea()/2;
    // Reduces to half the mass times l²/12. For example, a half-mass of 6 with l = 2 gives 6*4/12
    // = 2.
    double rotMassMoment_i = translMass_i * 17.5 * l * l/210;
    M[0][0] = translMass_i;
    M[1][1] = translMass_i;
    M[2][2] = rotMassMoment_i;
    M[3][3] = translMass_i;
    M[4][4] = translMass_i;
    M[5][5] = rotMassMoment_i;
    System.out.println("\nElement " +  label() + 
                       " lumped mass matrix (l. c. s.):\n");
    System.out.println(Arrays2.sprintf(M));
    return M;
  }

  public double[][] massMatrix() {
    // in local coordinate system without release condensation
    return M;
  }

  public double[][] massMInGlobalCS() {
	double[][] GlobalM = new double[6][6];
	// Only the top-left 3x3 block of T is used, and it is applied to each of the four 3x3 blocks
	// of M separately.
	double[][] T3 = new double[3][3];
	DoubleMatrix2.assignTo(T3, T, 0, 2, 0, 2);
	double[][] T3T = DoubleMatrix.transpose(T3);
	// Each block takes two steps: T3ᵀ times the M block is stored in GlobalM, then that stored
	// block is multiplied by T3. The second step reads the first step's result, so the pair cannot
	// be swapped.
	DoubleMatrix2.assignTo(GlobalM, 0, 2, 0, 2,
		DoubleMatrix2.multiply(T3T, M, 0, 2, 0, 2));
	DoubleMatrix2.assignTo(GlobalM, 0, 2, 0, 2, 
		DoubleMatrix2.multiply(GlobalM, 0, 2, 0, 2, T3));
	DoubleMatrix2.assignTo(GlobalM, 0, 2, 3, 5,
		DoubleMatrix2.multiply(T3T, M, 0, 2, 3, 5));
	DoubleMatrix2.assignTo(GlobalM, 0, 2, 3, 5,
		DoubleMatrix2.multiply(GlobalM, 0, 2, 3, 5, T3));
	DoubleMatrix2.assignTo(GlobalM, 3, 5, 0, 2,
		DoubleMatrix2.multiply(T3T, M, 3, 5, 0, 2));
	DoubleMatrix2.assignTo(GlobalM, 3, 5, 0, 2,
		DoubleMatrix2.multiply(GlobalM, 3, 5, 0, 2, T3));
	DoubleMatrix2.assignTo(GlobalM, 3, 5, 3, 5,
		DoubleMatrix2.multiply(T3T, M, 3, 5, 3, 5));
	DoubleMatrix2.assignTo(GlobalM, 3, 5, 3, 5,
		DoubleMatrix2.multiply(GlobalM, 3, 5, 3, 5, T3));
	System.out.print("\nElement " +  label() + " ");
	System.out.println(" mass matrix (g. c. s.):\n");
	System.out.println(Arrays2.sprintf(GlobalM));
    return GlobalM;
  }
}
