/*
 * Solves A x = λ B x by forming B⁻¹A and running a standard eigenvalue decomposition on it. Only
 * the real parts of the eigenvalues are used. idx records the eigenvalues in ascending order, and
 * the indexed accessors read through idx.
 */
package DiM;

import VisualNumerics.math.DoubleMatrix;
import VisualNumerics.math.MathException;

/**
 * Generalized eigenvalue decomposition using matrices possibly unsymmetric.
 */

public class GenEigenvalDecomp {
  public EigenvalueDecomposition ev;
  public int[] idx;

  public GenEigenvalDecomp(double[][] A, double[][] B, boolean diagonal) 
    throws SingularException {
    try {
      double[][] Aprime = null;
      // When B is diagonal, its inverse is just the reciprocals of the diagonal, so each row i of
      // A is scaled by 1/B[i][i] instead of inverting the full matrix.
      if (diagonal) {
    	double[] BDiagonal = new double[B.length];
        Aprime = new double[A.length][A.length];
        for (int i = 0; i < BDiagonal.length; i++) {
          BDiagonal[i] = 1/B[i][i];
        }
        for (int i = 0; i < BDiagonal.length; i++) {
          for (int j = 0; j < BDiagonal.length; j++) {
             Aprime[i][j] = BDiagonal[i] * A[i][j];
          }  
        }
      }
      else {
        double[][] inverseB = DoubleMatrix.inverse(B);
        Aprime = DoubleMatrix.multiply(inverseB, A);
      }
      ev = new EigenvalueDecomposition(Aprime);
      double[] eigenvalues = ev.getRealEigenvalues();
      // idx[k] holds the position of the k-th smallest eigenvalue. With eigenvalues {3, -1, 2},
      // idx is {1, 2, 0}.
      idx = Arrays2.sortedIndicesMinToMax(eigenvalues);      
      System.out.println("\nEigenvalues:\n");
      for (int i = 0; i < eigenvalues.length; i++) {
        System.out.print(Arrays2.sprintf(eigenvalues[idx[i]]) + " ");
      }
      System.out.println();
      System.out.println();
    }
    catch (MathException me) {
      throw new SingularException("Matrix is singular (in GED)");
    }  
    catch (IllegalArgumentException iae) {
      throw new SingularException(iae.getMessage());
    }
  }

  public double[] eigenvalues() {
    // Unsorted, unlike eigenvalue(i), which goes through idx.
    return ev.getRealEigenvalues();
  }

  public double eigenvalue(int i) {
    return ev.getRealEigenvalues()[idx[i]];
  }

  public double[][] eigenvectors() {
    return ev.getV();
  }

  public double[] eigenvector(int i) {
    double[][] eigenvectors = ev.getV();
    double[] output = new double[eigenvectors.length];
    // The eigenvector for an eigenvalue is the column of V at that eigenvalue's unsorted position.
    int k = idx[i];
    for (int j = 0; j < output.length; j++) {
      output[j] = eigenvectors[j][k];
    }
    return output;
  }

  public int size() {
    return idx.length;
  }
}
