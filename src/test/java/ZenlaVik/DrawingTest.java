/*
 * Uses a cantilever of length 4 with a tip load, shows each canvas through its menu item, paints
 * it into an off-screen image and samples pixels at model points mapped through the main window's
 * ViewTransform. The scale tests read the transform before and after each menu item, since
 * ViewPort builds a new transform on every change.
 */
package ZenlaVik;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import DiM.Force2D;
import DiM.Frame2DConstraint;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.MenuItem;
import java.awt.Point;
import java.awt.Scrollbar;
import java.awt.event.AdjustmentEvent;
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The structure picture, the diagrams, the scales and the error message (jobs 20, 21, 24, 25, 29). */
class DrawingTest extends Gui {

    @BeforeEach
    void cantilever() throws Exception {
        Gui.line(f.mesh, 0, 0, 4, 0);
        f.mesh.addConstraint("1", Frame2DConstraint.Fixed());
        f.mesh.addNodalForce("2", new Force2D(-1, -10, 0));
    }

    /** Shows the canvas of the menu item and paints it into an image. */
    BufferedImage show(MenuItem item, Canvas canvas) {
        Gui.fire(f, item);
        assertSame(canvas, f.canvas);
        assertSame(f.drawingA, canvas.getParent());
        BufferedImage img = new BufferedImage(1000, 800, BufferedImage.TYPE_INT_RGB);
        Gui.edt(() -> canvas.paint(img.getGraphics()));
        return img;
    }

    int at(BufferedImage img, double x, double y) {
        Point p = f.vp.vt.transform(x, y);
        return img.getRGB(p.x, p.y);
    }

    @Test
    void structureIsDrawnWhereTheViewTransformSays() {
        BufferedImage img = show(f.menu.struct, f.picture);
        // The free end, node 2 at (4, 0), is expected to be drawn in blue.
        assertEquals(Color.blue.getRGB(), at(img, 4, 0));
        // one scale for both axes, 52 pixels a metre at first, y up the screen
        ViewTransform vt = f.vp.vt;
        assertEquals(new Point(vt.x0 + 52, vt.y0 - 52), vt.transform(1, 1));
    }

    @Test
    void diagramsOfTheStaticAndBucklingAnalysesAreDrawn() {
        Gui.fire(f, f.menu.doStaticAnalysis);
        // The moment, shear, axial and displacement diagrams need the static analysis first; the
        // moment diagram is expected to reach the tip pixel in magenta.
        assertEquals(Color.magenta.getRGB(), at(show(f.menu.diagM, f.diagM), 4, 0));
        show(f.menu.diagT, f.diagT);
        show(f.menu.diagN, f.diagN);
        show(f.menu.diagDisp, f.diagDisp);
        // The eigenvector diagram needs a buckling result, so that analysis runs before it is
        // shown.
        Gui.fire(f, f.menu.doBucklingAnalysis);
        show(f.menu.diagEV, f.diagEV);
    }

    @Test
    void scalesMoveThePicture() throws Exception {
        int x0 = f.vp.vt.x0;
        int x = f.vp.vt.transform(4, 0).x;
        // Doubling the length scale divides lx and both offsets by 2, so scale doubles while x0 =
        // round(xOffset * scale) keeps its pixel; the tip's distance from the origin doubles to
        // within one pixel of rounding.
        Gui.fire(f, f.menu.l2);
        assertEquals(x0, f.vp.vt.x0);
        assertEquals(2 * (x - x0), f.vp.vt.transform(4, 0).x - x0, 1);
        assertEquals(0.005, f.diagM.scale, 1e-12);
        Gui.fire(f, f.menu.lreset);
        assertEquals(x, f.vp.vt.transform(4, 0).x);

        double t = f.diagT.scale;
        // f5 and d10 multiply the current diagram scale, while the reset items go back to fixed
        // values whatever it was.
        Gui.fire(f, f.menu.f5);
        assertEquals(5 * t, f.diagT.scale, 1e-12);
        Gui.fire(f, f.menu.freset);
        assertEquals(0.01, f.diagT.scale, 1e-12);
        double d = f.diagDisp.scale;
        Gui.fire(f, f.menu.d10);
        assertEquals(10 * d, f.diagDisp.scale, 1e-9);
        Gui.fire(f, f.menu.dreset);
        assertEquals(100, f.diagDisp.scale, 1e-9);

        Thread.sleep(500); // the canvas repaints and sizes the view port, as before a user's next click
        Gui.fire(f, f.menu.origin);
        InputOrigin o = Gui.last(InputOrigin.class);
        Gui.edt(() -> {
            Point p = f.vp.vt.transform(4, 0);
            // The origin moves 50 pixels right and 30 up; newIntOrigin sets the offsets from that
            // pixel, so every model point shifts by the same (50, -30).
            scroll(o, o.hb, f.vp.vt.x0 + 50);
            scroll(o, o.vb, f.vp.vt.y0 - 30);
            assertEquals(new Point(p.x + 50, p.y - 30), f.vp.vt.transform(4, 0));
        });
    }

    static void scroll(InputOrigin o, Scrollbar bar, int value) {
        // Scrollbar.setValue fires no AdjustmentEvent, so the listener is called directly with the
        // new value.
        bar.setValue(value);
        o.adjustmentValueChanged(new AdjustmentEvent(bar,
            AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED, AdjustmentEvent.TRACK, value));
    }

    @Test
    void missingNodeIsReportedInAnErrorDialog() throws Exception {
        Gui.fire(f, f.menu.addEl);
        InputElem d = Gui.last(InputElem.class);
        // Element 5 from node 1 to the missing node 9: the dialog reports it and the mesh gets no
        // element 5.
        Gui.fill(d, "5", "1", "9");
        assertEquals("Node 9 does not exist", Gui.error(d, d.wrt));
        assertEquals(null, f.mesh.elements.byLabel("5"));
    }
}
