/*
 * Forms B⁻¹A from a Cholesky factorization of B and decomposes it like GenEigenvalDecomp, ordering
 * the eigenvalues with Arrays2.sortedIndices. minEigenvalue and firstEigenvector both choose, of
 * the first and last sorted eigenvalues, the one with the larger magnitude. They return its
 * reciprocal and its V column respectively. The normalised variant scales that vector by its
 * largest absolute component.
 */
package DiM;

import VisualNumerics.math.DoubleCholesky;
import VisualNumerics.math.DoubleMatrix;
import VisualNumerics.math.MathException;

public class GenEigenvalDecomp2 {
  public EigenvalueDecomposition ev;
  public int[] idx;

  public GenEigenvalDecomp2(DoubleCholesky B, double[][] A) 
    throws SingularException {
    try {
      double[][] inverseB = B.inverse();
      double[][] Aprime = DoubleMatrix.multiply(inverseB, A);
      ev = new EigenvalueDecomposition(Aprime);
      double[] eigenvalues = ev.getRealEigenvalues();
      idx = Arrays2.sortedIndices(eigenvalues);
      System.out.println("\nEigenvalues:\n");
      for (int i = 0; i < eigenvalues.length; i++) {
        System.out.print(Arrays2.sprintf(eigenvalues[idx[i]]) + " ");
      }
      System.out.println();
      System.out.println();
    }
    catch (MathException me) {
      throw new SingularException("Matrix is singular (in GED2)");
    }  
    catch (IllegalArgumentException iae) {
      throw new SingularException(iae.getMessage());
    }
  }

  public double minEigenvalue() {
    double output = 0.0;
    double[] eigenvalues = ev.getRealEigenvalues();
    int idx0 = idx[0];
    int idx1 = idx[idx.length - 1];
    // For example, with the ends -0.5 and 4, 4 has the larger magnitude, so the result is 0.25.
    // When the magnitudes are equal, the last entry wins.
    if (Math.abs(eigenvalues[idx0]) > 
        Math.abs(eigenvalues[idx1])) {
         output = 1/eigenvalues[idx0];
    }
    else {
         output = 1/eigenvalues[idx1];
    }
    return output;
  }

  public double[] firstEigenvector() {
    double[][] eigenvectors = ev.getV();
    double[] output = new double[eigenvectors.length];
    int idx0 = idx[0];
    int idx1 = idx[idx.length - 1];
    double[] eigenvalues = ev.getRealEigenvalues();
    // Uses the same end-selection rule as minEigenvalue, so the vector matches the value returned
    // there.
    int k = idx1;
    if (Math.abs(eigenvalues[idx0]) > 
        Math.abs(eigenvalues[idx1])) {
      k = idx0;
    }
    for (int i = 0; i < output.length; i++) {
      output[i] = eigenvectors[i][k];
    }
    return output;
  }

  public double[] firstEigenvectorNormalised() {
    double[] output = firstEigenvector();
    // Afterwards the largest-magnitude component is exactly 1 or -1.
    double max = Math.abs(output[Arrays2.absMaxIndex(output)]);
    for (int i = 0; i < output.length; i++) {
      output[i] /= max;
    }
    return output;
  }
}
