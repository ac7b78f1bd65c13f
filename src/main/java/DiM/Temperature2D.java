/*
 * Thermal load on a 2D frame element: the mean temperature gives equal and opposite axial end
 * forces and the gradient across the section height gives equal and opposite end moments.
 * calcFixedEndForces must run before normalForces or bendingMoments, which read its stored f.
 */
package DiM;

public class Temperature2D implements Frame2DLoad {

  public double ts;     // mean temperature
  public double deltaT; // T2-T1
  public double h;      // section height
  public double alphaT; // coefficient of thermal expansion
  public double[] f;

  public Temperature2D() {
  }

  /**
   * With deltaT 0 and h 1 the moment term is zero and the division by h stays defined.
   */
  public Temperature2D(double ts, double alphaT) {
    this.ts     = ts;
    this.deltaT = 0.0;
    this.h      = 1.0;
    this.alphaT = alphaT;
  }

  /**
   * For t1 = 10 and t2 = 30 this gives ts = 20 and deltaT = 20.
   */
  public Temperature2D(double t1, double t2, double h, double alphaT) {
    this.ts     = (t1+t2)/2;
    this.deltaT = (t2-t1);
    this.h      = h;
    this.alphaT = alphaT;
  }

  public double[] fixedEndForces() {
    return f;
  }

  public double[] calcFixedEndForces(Element element) {
    double E  = ((Frame2D)element).youngsModulus();
    double A  = ((Frame2D)element).crossSecArea();
    double I  = ((Frame2D)element).momOfInertia();

    // Entries 0 and 3 carry the EA term, 1 and 4 stay zero, 2 and 5 carry the EI term; E*A = 1000,
    // alphaT = 1e-5 and ts = 20 give f[0] = 0.2.
    f         = new double[6];
    f[0]      = +E*A*alphaT*ts;
    f[3]      = -f[0];
    f[1]      = 0.0;
    f[4]      = 0.0;
    f[5]      = +E*I*alphaT*deltaT/h;
    f[2]      = -f[5];

    return f;
  }

  public String toString() {
    return new String("[T: " + ts + ", " + deltaT + "; " + h + "]");
  }

  public double[] normalForces(Frame2D frame, int nPoints) {
    double[] N = new double[nPoints];

    N[0] = -f[0];
    for (int i = 1; i < N.length; i++) {
      N[i] = N[0];
    }
    return N;
  }

  public double[] transverseForces(Frame2D frame, int nPoints) {
    double[] T = new double[nPoints];
    for (int i = 0; i < T.length; i++) {
      T[i] = 0.0;
    }
    return T;
  }

  public double[] bendingMoments(Frame2D frame, int nPoints) {
    double[] M = new double[nPoints];

    // The moment is constant along the element and equals f[5]; nPoints must be at least 1.
    M[0] = -f[2];
    for (int i = 1; i < M.length; i++) {
      M[i] = M[0];
    }
    return M;
  }
}
