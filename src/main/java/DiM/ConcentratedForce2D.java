/*
 * Models a point force (fx, fy) and a couple m applied at fraction aOverL of a two-node element's
 * length. It computes the fixed-end force vector and samples axial force, shear and bending moment
 * along the element. calcFixedEndForces must run first, because the three sampling methods read
 * the vector it stores in f.
 */
package DiM;

public class ConcentratedForce2D
    implements Frame2DLoad {

  public double fx;
  public double fy;
  public double m;
  public double aOverL;

  public double[] f;

  public ConcentratedForce2D() {
  }

  public ConcentratedForce2D(double fy, double aOverL) {
    this.fx = 0.;
    this.fy = fy;
    this.m = 0.;
    this.aOverL = aOverL;
  }

  public ConcentratedForce2D(double fx, double fy, double aOverL) {
    this.fx = fx;
    this.fy = fy;
    this.m = 0.;
    this.aOverL = aOverL;
  }

  public ConcentratedForce2D(double fx, double fy, double m, double aOverL) {
    this.fx = fx;
    this.fy = fy;
    this.m = m;
    this.aOverL = aOverL;
  }

  public double[] fixedEndForces() {
    return f;
  }

  /**
   * f holds node i's axial force, shear and moment, then node j's; for fy alone at midspan of a
   * length-2 element, f[1] is -fy/2 and f[2] is -fy/4, that is -fy*l/8.
   */
  public double[] calcFixedEndForces(Element element) {
    double l = ((Elem2Nds)element).length();
    double l2 = l*l;
    double l3 = l*l2;
    double a = aOverL*l, b = l-a;
    double a2 = a*a, b2 = b*b;

    f = new double[6];

    f[0] = -fx*b/l;
    f[3] = -fx*a/l;
    double f1i = -fy*(3*a+b)*b2/l3, f1j = -fy*(a+3*b)*a2/l3;
    double m1 = m*6*a*b/l3;
    f[1] = f1i+m1;
    f[4] = f1j-m1;

    f[2] = -fy*a*b2/l2-m*b*(l-3*a)/l2;
    f[5] = fy*a2*b/l2-m*a*(l-3*b)/l2;

    return f;
  }

   public String toString() {
     return new String("[CFL: "+fx+", "+fy+", "+m+"; "+aOverL+"]");
   }

   /* N at n equally spaced points along the element */
   public double[] normalForces(Frame2D frame, int n) {
    double [] N = new double[n];

    double l = frame.length();
    double a = aOverL*l;
    // n must be at least 2, since dx splits the length into n-1 intervals; points before a take
    // node i's value and the rest take node j's.
    double dx = l/(n-1);
    double x = dx;

    N[0] = -f[0];
    N[n-1] = f[3];
    for (int i=1; i<n; i++) {
      N[i] = x<a ? N[0] : N[n-1];
      x += dx;
    }

    return N;
  }

  /* T at n equally spaced points along the element */
  public double[] transverseForces(Frame2D frame, int n) {
    double [] T = new double[n];

    double l = frame.length();
    double a = aOverL*l;
    double dx = l/(n-1);
    double x = dx;

    T[0] = -f[1];
    T[n-1] = f[4];
    for (int i=1; i<n; i++) {
      T[i] = x<a ? T[0] : T[n-1];
      x += dx;
    }

    return T;
  }

  public double[] bendingMoments(Frame2D frame, int n) {
    double [] M = new double[n];

    double l = frame.length();
    double a = aOverL*l;
    double dx = l/(n-1);
    double x = dx;
    // Past the load point the moment adds the force's lever arm fy*(x-a) and subtracts the couple
    // m.
    double fy1 = -f[1];

    M[0] = -f[2];
    for (int i=1; i<n; i++) {
      if (x<a) {
        M[i] = M[0]-fy1*x;
      } else {
        M[i] = M[0]-fy1*x+fy*(x-a)-m;
      }
      x += dx;
    }

    return M;
  }

}
