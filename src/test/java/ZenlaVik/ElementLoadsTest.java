package ZenlaVik;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;

import DiM.Frame2D;
import DiM.Frame2DConstraint;
import DiM.Frame2DInertia;
import DiM.Node2D;

import java.awt.Canvas;
import java.awt.MenuItem;
import java.awt.image.BufferedImage;
import java.time.Duration;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The six element loads (job 18): on six fixed-fixed beams their fixed-end forces are the end forces. */
class ElementLoadsTest extends Gui {

    @BeforeEach
    void beams() throws Exception {
        // beam k from node 2k-1 (0, 2k) to node 2k (4, 2k), all fixed; a free stub 7 at node 2
        Gui.line(f.mesh, 0, 2, 4, 2);
        for (int k = 2; k <= 6; k++) {
            f.mesh.addNode(new Node2D(2 * k - 1, 0, 2 * k));
            f.mesh.addNode(new Node2D(2 * k, 4, 2 * k));
        }
        f.mesh.addNode(new Node2D(13, 6, 2));
        for (int k = 2; k <= 7; k++) {
            Frame2DInertia e = new Frame2DInertia(new Frame2D(k));
            e.characteristics(f.mesh.characts.byName("c"));
            // Element 7 is a stub from node 2 to node 13. It carries no load, and node 13 stays
            // unconstrained.
            f.mesh.addElement(e, k < 7 ? new int[] {2 * k - 1, 2 * k} : new int[] {2, 13});
        }
        // With all twelve beam nodes fixed, each beam's end forces equal its fixed-end forces.
        for (int n = 1; n <= 12; n++) f.mesh.addConstraint(n, Frame2DConstraint.Fixed());
    }

    void load(MenuItem item, String... fields) {
        Gui.fire(f, item);
        InputFrame d = Gui.last(InputFrame.class);
        Gui.fill(d, fields);
        Gui.press(d, d.wrt);
    }

    @Test
    void aRangeWithAZeroStepIsRefused() {
        // the step 0 would never pass the range's end
        assertTimeoutPreemptively(Duration.ofSeconds(10), () -> {
            load(f.menu.uniformLL, "1-3-0", "", "-6");
            load(f.menu.unifGL, "1-3-0", "", "-6");
        });
        // Neither zero-step range may add a load.
        assertEquals(0, f.mesh.elementLoads.numLoads());
    }

    @Test
    void eachLoadReachesTheFixedEndForces() {
        load(f.menu.uniformLL, "1", "", "-6");
        load(f.menu.unifGL, "2", "", "-6");
        load(f.menu.elemCF, "3", "", "-10", "", "0.5");
        load(f.menu.elemCFG, "4", "", "-10", "", "0.5");
        load(f.menu.trapL, "5", "", "", "0", "-6", "0", "1");
        load(f.menu.tempL, "6", "0", "20", "0.5", "1e-5");
        assertEquals(6, f.mesh.elementLoads.numLoads());
        Gui.fire(f, f.menu.doStaticAnalysis);

        // For q = 6 and L = 4: qL/2 = 12 and qL^2/12 = 8. For P = 10 at midspan: P/2 = 5 and PL/8
        // = 5. For the temperature row, t = 10, dt = 20, h = 0.5: 2.1e8 * 0.01 * 1e-5 * 10 = 210
        // and 2.1e8 * 1e-4 * 1e-5 * 20 / 0.5 = 8.4.
        double[][] expected = {
            {0, 12, 8, 0, 12, -8},
            {0, 12, 8, 0, 12, -8},
            {0, 5, 5, 0, 5, -5},
            {0, 5, 5, 0, 5, -5},
            {0, 3.6, 3.2, 0, 8.4, -4.8},   // triangular: 3qL/20, qL^2/30, 7qL/20, qL^2/20
            {210, 0, -8.4, -210, 0, 8.4},  // E A alpha t, E I alpha dt / h
        };
        for (int k = 1; k <= 6; k++)
            assertArrayEquals(expected[k - 1], Gui.row(f.ta.getText(), "Element end forces", "" + k),
                1e-4, "element " + k);

        // each load is drawn, and so are its internal forces
        BufferedImage img = new BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB);
        // Painting each canvas must not throw with all six loads present.
        for (Canvas c : new Canvas[] {f.picture, f.diagM, f.diagT, f.diagN, f.diagDisp})
            Gui.edt(() -> c.paint(img.getGraphics()));
    }
}
