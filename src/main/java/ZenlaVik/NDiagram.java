/*
 * Paints the N_TAG diagram, then the structure over it, after resizing the viewport to the
 * component size.
 */
package ZenlaVik;

import DiM.Mesh;

import java.awt.Graphics;

class NDiagram extends Diagram {

    public NDiagram(ViewPort vp, Mesh mesh) {
        super(vp, mesh);
    }

    @Override
    public void paint(Graphics g) {
        setViewPort(getSize());
        drawDiagram(g, N_TAG);
        drawStructure(g);
    }
}
