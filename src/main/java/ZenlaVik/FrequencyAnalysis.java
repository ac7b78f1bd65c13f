package ZenlaVik;

import DiM.Arrays2;
import DiM.DynamicMesh;
import DiM.SingularException;

import java.awt.TextArea;

/////////////////////////////////////////////////
// Natural frequency analysis, consistent mass matrix ...
/////////////////////////////////////////////////
class FrequencyAnalysis {
  TextArea text;
  int current;
  boolean done;  // the analysis reached its results

  DynamicMesh mesh;

  FrequencyAnalysis(TextArea ta, DynamicMesh dm) {
    this(ta, dm, false);
  }

  // lumped: the diagonal mass matrix instead of the consistent one
  FrequencyAnalysis(TextArea ta, DynamicMesh dm, boolean lumped) {
    mesh = dm;
    text = ta;
    current = 0;
    // enable DOFs
    int dof = mesh.setDOFs(3);
    String s = new String("\n\n");
    s += LocalLabels.dofs + ": " + dof + "\n";
    text.append(s);
    // current counts every character this analysis appends to the text area, so each append adds
    // its own length.
    current += s.length();
    // With no free degrees of freedom there is nothing to solve, and done stays false.
    if (dof <= 0) return;
    // elements without a defined characteristic
    if (mesh.checkElemCharact().length != 0) {
      System.out.println("fali");
      s = Analysis.noCharact(mesh);
      text.append(s);
      current += s.length();
      return;
    }

    // Local stiffness matrices are condensed before assembly, so the global matrix is built from
    // the condensed ones.
    mesh.calcLocalStiffnessMs();
    mesh.condenseLocalStiffnessMs();
    mesh.calcStiffnessM();
    // mass matrices ..
    if (lumped) {
      mesh.calcLocalLumpedMassMs();
    } else {
      mesh.calcLocalConsistentMassMs();
      // Only the consistent mass matrices are condensed; lumped ones go to the assembly as
      // computed.
      mesh.condenseLocalConsistentMassMs();
    }
    mesh.calcMassM();
    try {
      // Eigensolver: the flag tells that the mass matrix is diagonal
      mesh.calcGenEigenvalDecomp(lumped);
      // Output
      s = "\n\n" + LocalLabels.freqL + ":\n\n";
      s += "  mode \t" + LocalLabels.periodL + " \t\t" + LocalLabels.frequencyL
        + " \tomega\n";
      // A rule of 56 dashes under the column headings.
      for (int i=0; i<56; i++) s += "-";
      s += "\n";
      text.append(s);
      current += s.length();
      for (int mode = 0; mode < mesh.numModes(); mode++) {
        s = "  " + (mode + 1) + ": " + Arrays2.sprintfWTab2(mesh.freqValues(mode))
          + "\n";
        text.append(s);
        current += s.length();
      }
      s = "\n";
      text.append(s);
      current += s.length();
      // done is set only after every mode row is written; a singular K leaves it false.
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
