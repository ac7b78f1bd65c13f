/*
 * Holds the fixed English text of the user interface as static string constants, together with a
 * few integer index codes and one array of support names; it has no state and no behaviour. The
 * input frames read it directly: InputULoadG and InputULoadL take their titles, the element field
 * label and the text of the missing-element message from here. Many entries are variants of one
 * word that differ in case, plural or abbreviation, so a caller picks the form that fits its place
 * in a menu, a label or a sentence.
 */
package ZenlaVik;

/**
 * Every member is a static final constant, read through the class name.
 */
class LocalLabels {

  /**
   * The codes run 0 to 5 and then jump to 10 and 11; 6 to 9 are not assigned here, so a new code
   * must avoid every value already taken.
   */
  static final int IDX_ND = 0;
  static final int IDX_EL = 1;
  static final int IDX_SP = 2;
  static final int IDX_CH = 3;
  static final int IDX_F =  4;
  static final int IDX_L =  5;
  static final int IDX_AN = 10;
  static final int IDX_DIAG = 11;

  // Labels in control panel

  static final String close       = "Close";
  /**
   * label and labelM differ only in case, like several pairs below; changing one spelling leaves
   * its partner as it was.
   */
  static final String label       = "Label";
  static final String labelM      = "label";
  static final String firstLbl    = "1st";
  static final String secondLbl   = "2nd";
  static final String lblStep     = "Label step";

  static final String nodesM      = "Nodes";
  static final String nodeLabel   = "node";
  static final String nodeLabelV  = "Node";
  /**
   * The "(s)" forms head fields that accept one or more labels.
   */
  static final String nodeLabel2  = "Node(s)";
  static final String numNodes    = "Num. of nodes";
  static final String nodeOfE     = "node of 1st el.";
  static final String nodeStep    = "node step";
  static final String hingeL      = "hinge";
  static final String hingeVL     = "Hinge";
  static final String hingesVL    = "Hinges";

  static final String elemsM      = "Elements";
  static final String elemLabel   = "element";
  /**
   * elemLabelV opens the missing-element message: with a label of 7 and noSomething, the dialog
   * reads "Element 7 does not exist".
   */
  static final String elemLabelV  = "Element";
  /**
   * Both uniform load frames show elemLabel2 before their element list field.
   */
  static final String elemLabel2  = "Element(s)";
  static final String elemsLabel  = "elements";
  static final String numElems    = "Num. of elements";
  static final String firstElemLbl= "1st elem. label";
  static final String endRel      = "End releases";

  static final String supp1M      = "Support at";
  static final String suppM       = "Supports";
  /**
   * Code that indexes this array gets Fixed at 0, Hinge at 1, Roller x at 2 and Roller y at 3, so
   * the order must stay as it is.
   */
  static final String[] supportLabels = {
    "Fixed",
    "Hinge",
    "Roller x",
    "Roller y"
  };

  static final String charM       = "Characteristics";
  static final String charShort   = "Charact.";
  static final String charElM     = "Element characteristics";

  static final String loadsM      = "Loads";
  static final String concFM      = "Concentrated forces";
  static final String ndFM        = "Nodal forces";
  static final String displM      = "Support displacements";
  static final String unifLM      = "Uniform (local c. s.)";
  /**
   * unifL2M is the title of the local uniform load frame and unifG2M that of the global one; the
   * unifLM and unifGM forms name the same two load kinds in other wording.
   */
  static final String unifL2M     = "Uniform load (l. c. s.)";
  static final String unifGM      = "Uniform (global c. s.)";
  static final String unifG2M     = "Uniform load (g. c. s.)";
  static final String concLM      = "Concentrated (l. c. s.)";
  static final String concL2M     = "Concentrated (local c. s.)";
  static final String concGM      = "Concentrated (g. c. s.)";
  static final String concG2M     = "Concentrated (global c. s.)";
  static final String trapLM      = "Trapezoidal (l. c. s)";
  static final String trapL2M     = "Trapezoidal load (l. c. s)";
  static final String tempLM      = "Temperature";

  static final String newM        = "Add";
  static final String genM        = "Generate";
  static final String editM       = "Edit";
  static final String removeM     = "Remove";
  static final String assignM     = "Assign";

  static final String analysisM   = "Analysis";
  static final String staticAnalysisM  = "Static analysis";
  static final String bucklingAnalysisM= "Buckling analysis";
  static final String frequencyAnalysisM="Frequency analysis";
  static final String fAConsistentMM="Consistent mass matrix";
  static final String fALumpedMM    ="Diagonal mass matrix";
  static final String newAnM      = "New";
  static final String newLdM      = "New load case";

  static final String stepM       = "Step by step";
  static final String diagM       = "Diagrams";
  static final String structM     = "Structure";
  static final String resultsM    = "Results";
  static final String inputDataM  = "Input data";
  static final String displaceM   = "Displacements";
  static final String evM         = "Buckling mode";
  static final String nmM         = "Natural modes";
  static final String naturalM    = "Natural mode";
  static final String modeNumM    = "Mode number";
  static final String txtLabel    = "Values";
  static final String graphLabel  = "Graph";
  static final String animLabel   = "Animate";

  static final String scaleM      = "Scale";
  static final String originM     = "Origin";
  static final String lengthScM   = "Lengths";
  static final String forceScM    = "Forces and moments ";
  static final String resetM      = "reset";

  static final String nextLabel   = "Next";
  static final String plotLabel   = "Draw";
  static final String writeLabel  = "Record";

  /**
   * The trailing " > " is part of the text and appears wherever the string is shown.
   */
  static final String rectLabel   = "Rect. cross section > ";
  static final String rectLabel1  = "Rectangular cross section";

  // Labels in other frames

  static final String dofs        = "Degrees of Freedom";
  static final String locSM       = "Local stiffness matrix";
  /**
   * Single quotes in these strings are plain characters and are shown as written.
   */
  static final String globSM      = "Global stiffness matrix 'K'";
  static final String loads       = "Load vector 'f'";
  static final String solve       = "System 'K u = f'";
  static final String displ       = "Nodal displacements";
  static final String elemF       = "Element end forces";
  static final String reacts      = "Reactions";
  static final String lambdaL     = "Lowest eigenvalue (lambda critical)";
  static final String firstEVL    = "First eigenvector (buckling mode)";
  static final String freqL       = "Periods and frequencies";
  static final String frequencyL  = "Frequency";
  static final String periodL     = "Period";

  // Other labels

  static final String errorL      = "Error !";
  /**
   * The text is placed after a label, so it reads as the end of a sentence such as "Element 7 does
   * not exist".
   */
  static final String noSomething = "does not exist";
  static final String equalNds    = "Both node labels are equal";
  static final String singular    = "Stiffness matrix 'K' is singular";
  static final String noCharact   = "Elements without characteristics";
  static final String eraseElem   = "You must remove elements";

}
