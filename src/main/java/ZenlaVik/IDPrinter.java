/*
 * Fills the main frame's ID text area with a table of the mesh's nodes, elements or
 * characteristics. Each print method clears the area, asks the frame to show that text area,
 * writes a title, a column header and a dash rule, then appends one row per item from the mesh and
 * a blank line at the end. The mesh and text area are read from the frame once, in the
 * constructor, so the frame's mesh and taID must be set before the printer is built. A mesh the
 * frame gets later is not seen here.
 */
package ZenlaVik;

import DiM.Arrays2;
import DiM.DynamicMesh;
import DiM.Element;
import DiM.Frame2DInertiaCharact;
import DiM.Node;

import java.awt.TextArea;
import java.util.Enumeration;

class IDPrinter {
  TextArea text;
  DiMMainFrame dmf;
  DynamicMesh mesh;

  IDPrinter(DiMMainFrame dmf) {
    this.dmf = dmf;
    this.mesh = this.dmf.mesh;
    this.text = this.dmf.taID;
  }

  void printNodes() {
    text.setText("");
    dmf.switchOtherToIDText();

    String msg = new String("\n\n");
    int tot_chars = 0;

    msg = msg.concat("Nodes:\n\n");
    text.append(msg);
    tot_chars += msg.length();

    msg = "  Label \t\tx \t\ty \n";
    // The dashes come after the header's own newline, so the 48-dash rule sits on its own line
    // under the column names.
    for (int i = 0; i < 48; i++)
      msg = msg.concat("-");
    text.append(msg+"\n");
    tot_chars += (msg+"\n").length();
  
    Enumeration n = mesh.nodes.iterator();
    // One array is allocated and overwritten for each node rather than made per row.
    double pos[] = new double[2];
  
    while (n.hasMoreElements()) {
      // print:
      Node nd = (Node) n.nextElement();
      // Only the first two coordinates are printed, matching the x and y columns.
      pos[0] = nd.coord(0);
      pos[1] = nd.coord(1);
    
      // Each row is two spaces, the label, a tab, then both coordinates as formatted by
      // Arrays2.sprintfWTab2.
      msg = "  "+nd.label()+"\t"+Arrays2.sprintfWTab2(pos)+"\n";
      text.append(msg);
      tot_chars += msg.length();
    }
    text.append("\n");
    tot_chars += "\n".length();
  }
  
  void printElements() {
    text.setText("");
    dmf.switchOtherToIDText();
    String msg = new String("\n\n");
    int tot_chars = 0;
    msg = msg.concat("Elements:\n\n");
    text.append(msg);
    tot_chars += msg.length();
    msg = "  Label \t\t1st node\t\t2nd node\t\tCharacteristics\n";
    for (int i = 0; i < 64; i++)
      msg = msg.concat("-");
    text.append(msg+"\n");
    tot_chars += (msg+"\n").length();
  
    Element el;
  
    Enumeration n = mesh.elements.iterator();
  
    while (n.hasMoreElements()) {
      // print:
      el = (Element) n.nextElement();
    
      // Only nodes 0 and 1 are printed, so every element listed must have at least two nodes.
      msg = "  "+el.label()+"\t\t" +
                 el.node(0).label()+"\t\t"+
                 el.node(1).label();
      // An element with no characteristics ends its row after the second node label, leaving the
      // last column empty.
      if (el.characteristics() != null)
        msg = msg.concat("\t\t"+el.characteristics().name());
      msg = msg.concat("\n");
      text.append(msg);
      tot_chars += msg.length();
    }
    text.append("\n");
    tot_chars += "\n".length();
  }
  
  void printCharacteristics() {
    text.setText("");
    dmf.switchOtherToIDText();
    String msg = new String("\n\n");
    int tot_chars = 0;
    msg = msg.concat("Characteristics:\n\n");
    text.append(msg);
    tot_chars += msg.length();
    msg = "  Label \t\tE\t\trho\t\tA\t\tIz\n";
    for (int i = 0; i < 80; i++)
      msg = msg.concat("-");
    text.append(msg+"\n");
    tot_chars += (msg+"\n").length();
  
    Enumeration c = mesh.characts.characteristics();
    Frame2DInertiaCharact bc;
    double val[] = new double[4];
    
    while (c.hasMoreElements()) {
      // print:
      bc = (Frame2DInertiaCharact) c.nextElement();
      // The four values go in the same order as the columns after the label in the header.
      val[0] = bc.E; val[1] = bc.rho; val[2] = bc.A; val[3] = bc.Ix;
      msg = "  "+bc.name()+"\t"+
                  Arrays2.sprintfWTab2(val)+"\n";
      text.append(msg);
      tot_chars += msg.length();
    }
    text.append("\n");
    tot_chars += "\n".length();
  }
}
