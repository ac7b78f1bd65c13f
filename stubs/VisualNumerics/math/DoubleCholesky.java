/*
 * Stand-in for Visual Numerics' JNL class VisualNumerics.math.DoubleCholesky,
 * which no package registry serves: the Cholesky factorization of a
 * symmetric positive definite matrix, handed on to JAMA. A pivot that is
 * not above 1e-10 of the largest diagonal entry counts as zero, so that a
 * singular stiffness matrix (a mechanism) is refused and not solved
 * through round-off.
 */
package VisualNumerics.math;

import Jama.CholeskyDecomposition;
import Jama.Matrix;

public class DoubleCholesky {

  static final double TOL = 1e-10;

  private final CholeskyDecomposition chol;
  private final int n;

  public DoubleCholesky(double[][] a) throws MathException {
    n = a.length;
    chol = new Matrix(a).chol();
    double maxDiag = 0.0;
    for (int i = 0; i < n; i++) {
      maxDiag = Math.max(maxDiag, Math.abs(a[i][i]));
    }
    double[][] l = chol.getL().getArray();
    boolean positive = chol.isSPD();
    for (int i = 0; i < n; i++) {
      positive = positive && l[i][i] * l[i][i] > TOL * maxDiag;
    }
    if (!positive) {
      throw new MathException("Matrix is not positive definite");
    }
  }

  public double[] solve(double[] b) {
    return chol.solve(new Matrix(b, b.length)).getColumnPackedCopy();
  }

  public double[][] inverse() throws MathException {
    return chol.solve(Matrix.identity(n, n)).getArray();
  }
}
