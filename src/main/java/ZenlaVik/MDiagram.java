package ZenlaVik;

import DiM.Mesh;

import java.awt.Graphics;

/*--------------------------------------------------------------------*
 * class MDiagram: Bending moment diagram                             *
 *--------------------------------------------------------------------*/
class MDiagram extends Diagram {

  public MDiagram(ViewPort v, Mesh m) {
    super(v, m);
  }

  /**
   * The diagram is drawn first so that the structure is painted over it.
   */
  public void paint(Graphics g) {
    setViewPort(getSize()); // Here, as it is where always
			    // a change of size has occurred.
    drawDiagram(g, M_TAG);
    drawStructure(g);
  }
}
