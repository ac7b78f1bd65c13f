/*
 * Turns prescribed end displacements of a 2D frame element into fixed-end forces by multiplying
 * them with the element stiffness matrix. From those forces it builds constant normal and
 * transverse force diagrams and a linear bending moment diagram. calcFixedEndForces must run
 * before fixedEndForces or any diagram method, because f stays null until then.
 */
package DiM;

import VisualNumerics.math.DoubleMatrix;

public class NodalDisplacements2D implements Frame2DLoad {
  public double[] displacements; // end displacements
  public double[] f;             // fixed-end forces

  public NodalDisplacements2D() {
    displacements = new double[6];
  }

  public NodalDisplacements2D(double[] displacements) {
    this.displacements = displacements;
  }

  public double[] fixedEndForces() {
    return f;
  }

  public double[] calcFixedEndForces(Element element) {
    f = DoubleMatrix.multiply(element.stiffnessMatrix(),
                              displacements);
    return f;
  }

  public double[] normalForces(Frame2D frame, int nPoints) {
    double[] N = new double[nPoints];
    for (int i = 0; i < N.length; i++) {
      N[i] = f[3];
    }
    return N;
  }

  public double[] transverseForces(Frame2D frame, int nPoints) {
    double[] T = new double[nPoints];
    for (int i = 0; i < T.length; i++) {
      T[i] = f[4];
    }
    return T;
  }

  public double[] bendingMoments(Frame2D frame, int nPoints) {
    double[] M = new double[nPoints];
    // Moments vary linearly from -f[2] at the first point to f[5] at the last; e.g. f[2]=4,
    // f[5]=6, nPoints=3 gives dM=5 and M = -4, 1, 6.
    double dM = (f[5] - -f[2]) / (nPoints - 1);
    M[0] = -f[2];
    for (int i = 1; i < M.length; i++) {
      M[i] = M[i-1] + dM;
    }
    return M;
  }
}
