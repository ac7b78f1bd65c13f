/*
 * Extends the mesh with a linear buckling analysis: element geometric stiffness matrices are
 * computed, condensed for releases and assembled into KSigma, while solving for displacements
 * factors K by Cholesky. That factor and KSigma feed the generalized eigenvalue decomposition,
 * whose first eigenvector is split into nodal and element parts scaled by maxEVCoeff.
 * calcGenEigenvalDecomp2 needs cholesky and KSigma set, the eigenvector accessors need gev2, and
 * the normalised extractors need maxNodalEVCoeff to have run.
 */
package DiM;

import VisualNumerics.math.DoubleCholesky;
import VisualNumerics.math.MathException;

import java.util.Enumeration;

public class StabilityMesh extends Mesh {
  public DoubleCholesky cholesky;

  public double[][] KSigma; // geometric stiffness matrix

  public GenEigenvalDecomp2 gev2; // decomposition of generalised ev problem
  public double maxEVCoeff; // maximum coefficient of eigenvector

  public StabilityMesh() {
  }

  public StabilityMesh(int nodes, int elements) {
    super(nodes, elements);
  }

  public void calcLocalGeometricStiffnessMs() {
    for (Enumeration it = elements.iterator(); it.hasMoreElements(); ) {
      GeometricStiffnessElement elem =
        (GeometricStiffnessElement)it.nextElement();
      elem.calcGeometricStiffnessM();
    }
  }

  public void condenseLocalGeometricStiffnessMs() {
    // Only elements with an entry in the release map are condensed, using that entry's release
    // flags.
    for (Enumeration it = releases.iterator(); it.hasMoreElements(); ) {
      ElemRelease elemRelease = (ElemRelease)it.nextElement();
      String elemLabel = elemRelease.elemLabel;
      GeometricStiffnessElement elem =
        (GeometricStiffnessElement)elements.byLabel(elemLabel);
      GeometricCondensation.condenseGeometricStiffnessM(elem,
        elemRelease.release);
    }
  }

  /**
   * The same local and global index arrays serve for rows and columns, so the element block is
   * placed on the rows and columns of its active DOFs alike.
   */
  private void addToGeometricStiffnessM(double[][] KLoc, DOFIndices actDof) {
    int[] localDOFs  = actDof.local();
    int[] globalDOFs = actDof.global();

    DoubleMatrix2.addTo(KSigma, globalDOFs, globalDOFs, KLoc, localDOFs,
      localDOFs);
  }

  public double[][] calcGeometricStiffnessM() {
    // A fresh zero matrix on every call keeps repeated assembly from adding onto an earlier
    // result.
    KSigma = new double[numDOFs][numDOFs];
    for (Enumeration it = elements.iterator(); it.hasMoreElements(); ) {
      GeometricStiffnessElement elem =
        (GeometricStiffnessElement)it.nextElement();
      double[][] KSig    = elem.geometricStiffnessMInGlobalCS();
      DOFIndices actDofs = elem.dofIndices();
      addToGeometricStiffnessM(KSig, actDofs);
    }
    System.out.println("\nGlobal geometric stiffness matrix:\n");
    System.out.println(Arrays2.sprintf(KSigma) + "\n");
    return KSigma;
  }

  public double[][] geometricStiffnessMatrix() {
    return KSigma;
  }

  /**
   * A MathException from the factorisation is reported as a singular matrix; an
   * IllegalArgumentException becomes a SingularException carrying its message.
   */
  public double[] solveForDisplacements() throws SingularException {
    try {
      DoubleMatrix2.makeSymmetric(K); // enforce exact symmetry for Cholesky
      cholesky  = new DoubleCholesky(K);
      U         = cholesky.solve(F);
      System.out.println("\nDisplacements:\n");
      System.out.println(Arrays2.sprintf(U) + "\n");
    } catch (MathException e) {
      throw new SingularException("Matrix is singular");
    } catch (IllegalArgumentException e) {
      throw new SingularException(e.getMessage());
    }
    return U;
  }

  public void addAxialForces() {
    for (Enumeration it = elements.iterator(); it.hasMoreElements(); ) {
      Frame2DGeometricStiffness elem = (Frame2DGeometricStiffness)it
        .nextElement();

      // compute axial forces
      double[] nF = elemForces(elem);
      // The first entry of the element force vector is taken as the axial force; every element
      // must be a Frame2DGeometricStiffness or the cast fails.
      elem.axialForce(nF[0]);
    }
  }

  public GenEigenvalDecomp2 calcGenEigenvalDecomp2()
    throws SingularException {
    try {
      gev2 = new GenEigenvalDecomp2(cholesky, KSigma);
      return gev2;
    } catch (SingularException e) {
      throw e;
    }
  }

  public double minEigenvalue() {
    return gev2.minEigenvalue();
  }

  public double[] firstEigenvector() {
    return gev2.firstEigenvector();
  }

  public double[] firstEigenvectorNormalised() {
    return gev2.firstEigenvectorNormalised();
  }

  public double[] extractNodalEVCoeffs(Node node) {
    // extract eigenvector coefficients
    DOFIndices actDofs   = node.dofIndices();
    int        numActDOF = node.numDOFs();
    double[]   ev        = gev2.firstEigenvector();
    double[]   evTmp     = new double[numActDOF];
    DoubleVector2.assignTo(evTmp, actDofs.local(), ev, actDofs.global());
    return evTmp;
  }

  /**
   * Scans the first three coefficients of each node's eigenvector part; max holds the largest
   * magnitude seen and maxEVCoeff the coefficient kept for it, with a strict comparison so a later
   * equal magnitude does not replace an earlier one. If every coefficient is zero the result stays
   * 0.0, and the normalising divisions that use it then give NaN or infinity.
   */
  public double maxNodalEVCoeff() {
    maxEVCoeff = 0.0;
    double max = 0.0;
    for (Enumeration it = nodes.iterator(); it.hasMoreElements(); ) {
      Node   node   = (Node)it.nextElement();
      double[] evTmp = extractNodalEVCoeffs(node);
      if (Math.abs(evTmp[0]) > max) {
        maxEVCoeff = evTmp[0];
        max        = Math.abs(evTmp[0]);
      }
      if (Math.abs(evTmp[1]) > max) {
        maxEVCoeff = evTmp[1];
        max        = Math.abs(evTmp[1]);
      }
      if (Math.abs(evTmp[2]) > max) {
        maxEVCoeff = Math.abs(evTmp[2]);
        max        = Math.abs(evTmp[2]);
      }
    }
    return maxEVCoeff;
  }

  public double[] extractNodalEVCoeffsNormalised(Node node) {
    // extract eigenvector coefficients
    double[] evTmp = extractNodalEVCoeffs(node);
    for (int i = 0; i < evTmp.length; i++) {
      evTmp[i] /= maxEVCoeff;
    }
    return evTmp;
  }

  public double[] extractElemEV(Element elem) {
    // extract eigenvector coefficients
    DOFIndices actDofs   = elem.dofIndices();
    // The buffer spans every DOF of the element; entries of inactive DOFs stay zero through
    // normalisation and the transform to local coordinates.
    int        numActDOF = elem.numNodes() * elem.dofsPerNode();
    double[]   ev        = gev2.firstEigenvector();
    double[]   evElem    = new double[numActDOF];
    DoubleVector2.assignTo(evElem, actDofs.local(), ev, actDofs.global());

    // normalise
    for (int i = 0; i < evElem.length; i++) {
      evElem[i] /= maxEVCoeff;
    }

    double[] evElemLoc = elem.globalToLocal(evElem);
    return evElemLoc;
  }

  public double[] recoveryEV(Element elem) {
    double[] evElemLoc = extractElemEV(elem);
    Release  release   = releases.byElement(elem);
    if (release != null) {
      Condensation.recovery(evElemLoc, release);
    }
    return evElemLoc;
  }
}
