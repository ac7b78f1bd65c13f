package DiM;

import Jama.Matrix;

/**
 * Eigenvalues and eigenvectors of a general (possibly unsymmetric)
 * square matrix, handed on to JAMA.
 */

public class EigenvalueDecomposition {
  private Jama.EigenvalueDecomposition ed;

  public EigenvalueDecomposition(double[][] A) {
    ed = new Jama.EigenvalueDecomposition(new Matrix(A));
  }

  public double[] getRealEigenvalues() {
    return ed.getRealEigenvalues();
  }

  /** The eigenvectors, one in each column. */
  public double[][] getV() {
    return ed.getV().getArray();
  }
}
