/*
 * Runs an elastic buckling analysis on a StabilityMesh, all inside the constructor. It appends a
 * readable report to a TextArea and writes debug output to standard output. The steps run in a
 * fixed order: number the degrees of freedom, check element characteristics, build and solve the
 * linear stiffness system, build the geometric stiffness, solve the generalised eigenproblem, then
 * print the lowest eigenvalue and the normalised mode at each node. The done flag tells the caller
 * whether the report got that far.
 */
package ZenlaVik;

import DiM.Arrays2;
import DiM.Node;
import DiM.SingularException;
import DiM.StabilityMesh;

import java.awt.TextArea;
import java.util.Enumeration;

/////////////////////////////////////////////////
// Elastic Buckling Analysis ...
/////////////////////////////////////////////////
class BucklingAnalysis {
  TextArea text;
  /**
   * Running total of characters appended to the text area by this run; each append adds its
   * string's length.
   */
  int current;
  /**
   * Stays false when the run returns early or the stiffness matrix is singular; DiMMainFrame reads
   * it to choose which diagram menu items to enable.
   */
  boolean done;  // the analysis reached its results

  StabilityMesh mesh;

  BucklingAnalysis(TextArea ta, StabilityMesh dm) {
    mesh = dm;
    text = ta;
    current = 0;
    // enable DOFs
    int dof = mesh.setDOFs(3);
    String s = new String("\n\n");
    s += "Degrees of Freedom: " + dof + "\n";
    text.append(s);
    current+= s.length();
    // With no degrees of freedom there is nothing to solve, so the report stops after the count.
    if (dof <= 0) return;
    // elements without a defined characteristic
    if (mesh.checkElemCharact().length != 0) {
      System.out.println("fali");
      s = Analysis.noCharact(mesh);
      text.append(s);
      current += s.length();
      return;
    }

    // These calls take no arguments and return nothing, so each stage works on state left in the
    // mesh; keep the order local, condensed, global here and for the fixed-end forces.
    mesh.calcLocalStiffnessMs();
    mesh.condenseLocalStiffnessMs();
    mesh.calcStiffnessM();
    // fixed-end forces ..
    mesh.calcFixedEndForces();
    mesh.condenseFixedEndForces();
    mesh.calcFixedEndForcesFinal();
    mesh.calcForceVector();
    try {
      mesh.solveForDisplacements();
      s = "\n";
      text.append(s);
      current += s.length();
      // local geom. stiffness matrices
      mesh.addAxialForces();
      mesh.calcLocalGeometricStiffnessMs();
      mesh.condenseLocalGeometricStiffnessMs();
      mesh.calcGeometricStiffnessM();
      // Eigensolver
      mesh.calcGenEigenvalDecomp2();
      // Output
      double l = mesh.minEigenvalue();
      System.out.println();
      System.out.println("lambda: "+ l);
      System.out.println();
      s = "\nLowest eigenvalue (lambda critical): ";
      s += Arrays2.sprintf(l);
      s += "\n";
      text.append(s);
      current += s.length();
      // buckling modes, i.e. eigenvectors ...
      double[] ev = mesh.firstEigenvector();
      System.out.println();
      System.out.println("Eigenvector:");
      System.out.println();
      System.out.println(Arrays2.arrayToString(ev));
      System.out.println();
      // nodal eigenvector coefficients ...
      Enumeration nodes = mesh.nodes.iterator();
      while (nodes.hasMoreElements()) {
        Node node = (Node) nodes.nextElement();
        System.out.print(node.label()+": ");
        System.out.println(Arrays2.sprintf(mesh.extractNodalEVCoeffs(node)));
      }
      // coeffs normalised
      s = "\n\nFirst eigenvector (buckling mode):\n\n";
      s += "  nd \tu_i \t\tv_i \t\tphi_i\n";
      for (int i=0; i<56; i++) s += "-";
      s += "\n";
      text.append(s);
      current += s.length();

      // Called for its side effect of setting mesh.maxEVCoeff, which is printed as the
      // normalisation factor before the normalised coefficients are listed per node.
      mesh.maxNodalEVCoeff();
      System.out.println();
      System.out.println("normalisation factor: "+mesh.maxEVCoeff);
      System.out.println();

      Enumeration nodesIt = mesh.nodes.iterator();
      while (nodesIt.hasMoreElements()) {
        Node node = (Node) nodesIt.nextElement();
        s = "  "+node.label()+": "+Arrays2.sprintfWTab2(mesh.
                              extractNodalEVCoeffsNormalised(node))+"\n";
        text.append(s);
        current += s.length();
      }
      s = "\n";
      text.append(s);
      current += s.length();
      done = true;
    } catch (SingularException sing) {
      // if singular then message to the text console
      System.out.println(sing.toString());
      s = "\nStiffness matrix 'K' is singular ! \n\n\n";
      text.append(s);
      current += s.length();
    }
  }

}
