/*
 * Stand-in for Visual Numerics' JNL class VisualNumerics.math.DoubleMatrix,
 * which no package registry serves: the static matrix operations that DiM
 * calls, handed on to JAMA.
 */
package VisualNumerics.math;

import Jama.Matrix;

public class DoubleMatrix {

  public static double[][] transpose(double[][] a) {
    return new Matrix(a).transpose().getArray();
  }

  public static double[][] multiply(double[][] a, double[][] b) {
    return new Matrix(a).times(new Matrix(b)).getArray();
  }

  /** The matrix a times the column vector x. */
  public static double[] multiply(double[][] a, double[] x) {
    return new Matrix(a).times(new Matrix(x, x.length)).getColumnPackedCopy();
  }

  /** The row vector x times the matrix a. */
  public static double[] multiply(double[] x, double[][] a) {
    return new Matrix(x, 1).times(new Matrix(a)).getRowPackedCopy();
  }

  public static double[][] inverse(double[][] a) throws MathException {
    try {
      return new Matrix(a).inverse().getArray();
    } catch (RuntimeException e) {
      throw new MathException("Matrix is singular");
    }
  }
}
