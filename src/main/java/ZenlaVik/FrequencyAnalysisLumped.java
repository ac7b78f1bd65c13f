/*
 * Passes the text area and mesh to FrequencyAnalysis with its flag set true, adding nothing else.
 */
package ZenlaVik;

import DiM.DynamicMesh;

import java.awt.TextArea;

/////////////////////////////////////////////////
// Natural frequency analysis, diagonal mass matrix ...
/////////////////////////////////////////////////
class FrequencyAnalysisLumped extends FrequencyAnalysis {

  FrequencyAnalysisLumped(TextArea ta, DynamicMesh dm) {
    super(ta, dm, true);
  }

}
