package ZenlaVik;

import DiM.Mesh;

import java.awt.Graphics;

class TDiagram extends Diagram {
/* Handles the drawing of diagrams:
   - scrollable
   - transversal forces
   - scalable
*/

	public TDiagram(ViewPort vp, Mesh mesh) {
	   super(vp,mesh);
	} //TDiagram

    /**
     * The diagram is drawn first so the structure is painted over it and stays visible.
     */
    public void paint(Graphics g) {
      setViewPort(getSize());        //main canvas size
      drawDiagram(g,T_TAG);          //draw transversal forces
      drawStructure(g);              //draw underlying structure
    } //paint (called when window created)

} //TDiagram
