/*
 * Holds six frame shape functions and six nodal displacement values. Slots 0 and 3 are the linear
 * axial functions, and slots 1, 2, 4 and 5 are the Hermite cubic transverse functions. The
 * displacements and transverse displacements are sums of each function times its dVct entry.
 * elementLength must be set before evaluating, because every function uses its stored length.
 */
package DiM;

public class Frame2DShapeFunctions extends ShapeFunc1DArray {
  protected double [] dVct;

  public Frame2DShapeFunctions() {
    super(6);
    functions[0] = new LinearInterpolation1();
    functions[1] = new HermiteCubic1();
    functions[2] = new HermiteCubic2();
    functions[3] = new LinearInterpolation2();
    functions[4] = new HermiteCubic3();
    functions[5] = new HermiteCubic4();
    dVct = new double[6];
  }

  /**
   * Gives all six functions the same length, which lets the sampling methods read it from
   * functions[0] alone.
   */
  public void elementLength(Frame2D elem) {
    double elemLength = elem.length();
    for (int i = 0; i < functions.length; i++) {
      functions[i].elementLength(elemLength);
    }
  }

  public double dVec(int i) {
	  return dVct[i];
  }

  /**
   * Returns the internal array itself, so writes through it change this object's displacements.
   */
  public double[] dVec() {
	  return dVct;
  }

  public void dVec(int i, double val) {
    dVct[i] = val;
  }

  /**
   * Reads exactly six entries, so a shorter vals throws ArrayIndexOutOfBoundsException.
   */
  public void dVec(double[] vals) {
	  for (int i = 0; i < 6; i++) {
      dVct[i] = vals[i];
	  }
  }

  public double evalFunction(int i, double xVar) {
    return functions[i].eval(xVar);
  }

  public double[] evalFunction(int i, int num) {
    return functions[i].eval(num);
  }

  public double normalDisplacement(double xVar) {
    return (dVec(0) * evalFunction(0, xVar) + 
            dVec(3) * evalFunction(3, xVar));
  }

  /**
   * Samples from 0 to the element length inclusive with dx = L/(num - 1): L = 4 and num = 5 give x
   * = 0, 1, 2, 3, 4. With num = 1, only x = 0 is evaluated, before the infinite dx is used.
   */
  public double[] normalDisplacements(int num) {
    double[] output = new double[num];
    double elemLength = functions[0].elementLength();
    double dx = elemLength/(num - 1);
    double x = 0.0;
    double fac0 = dVec(0);
    double fac1 = dVec(3);
    for (int i = 0; i < num; i++) {
      output[i] = fac0 * evalFunction(0, x) + fac1 * evalFunction(3, x);
      x += dx;
    }
    return output;
  }

  public double transverseDisplacement(double xVar) {
    return (dVec(1) * evalFunction(1, xVar) + 
            dVec(2) * evalFunction(2, xVar) + 
            dVec(4) * evalFunction(4, xVar) + 
            dVec(5) * evalFunction(5, xVar));  
  }

  /**
   * Same sampling as normalDisplacements, but it uses the four transverse slots and their weights
   * dVct[1], [2], [4] and [5].
   */
  public double[] transverseDisplacements(int num) {
    double[] output = new double[num];
    double elemLength = functions[0].elementLength();
    double dx = elemLength/(num - 1);
    double x = 0.0;
    double fac0 = dVec(1);
    double fac1 = dVec(2);
    double fac2 = dVec(4);
    double fac3 = dVec(5);    
    for (int i = 0; i < num; i++) {
      output[i] = (fac0 * evalFunction(1, x) + 
                   fac1 * evalFunction(2, x) + 
                   fac2 * evalFunction(4, x) + 
                   fac3 * evalFunction(5, x));
      x += dx;
    }
    return output;
  }
}
