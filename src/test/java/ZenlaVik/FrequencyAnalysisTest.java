/*
 * Builds a simply supported beam of eight unit elements along y = 0, pinned at node 1 and on a
 * roller at node 9, and compares its first natural frequency with the closed form for both mass
 * matrices. The last test drives the natural-mode dialog: the mode values, the graph and the
 * animation.
 */
package ZenlaVik;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import DiM.Frame2DConstraint;

import java.awt.Component;
import java.awt.MenuItem;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Frequency analysis and natural modes (jobs 22 and 23) of a simply supported beam. */
class FrequencyAnalysisTest extends Gui {
    static final double L = 8;

    @BeforeEach
    void beam() throws Exception {
        double[] xy = new double[18];
        for (int i = 0; i <= 8; i++) xy[2 * i] = i;
        Gui.line(f.mesh, xy);
        f.mesh.addConstraint("1", Frame2DConstraint.Hinge());
        f.mesh.addConstraint("9", Frame2DConstraint.RollerX());
    }

    void firstFrequency(MenuItem item, double bound) {
        Gui.fire(f, item);
        // f1 = pi/(2L^2) sqrt(EI/(rho A)); with EI = 21000 and rho A = 0.0785 this comes to about
        // 12.69.
        double theory = Math.PI / (2 * L * L) * Math.sqrt(Gui.E * Gui.I / (Gui.RHO * Gui.A));
        double[] mode1 = Gui.row(f.ta.getText(), "Periods and frequencies", "1");
        assertEquals(theory, mode1[1], bound * theory);
        // Each row holds period, frequency and omega, so T = 1/f and omega = 2 pi f.
        assertEquals(1 / mode1[1], mode1[0], 1e-5 * mode1[0]);
        assertEquals(2 * Math.PI * mode1[1], mode1[2], 1e-5 * mode1[2]);
        assertTrue(f.menu.diagNM.isEnabled());
    }

    @Test
    void consistentMassMatrix() {
        firstFrequency(f.menu.doFAConsistentM, 0.001);
    }

    @Test
    void diagonalMassMatrix() {
        firstFrequency(f.menu.doFALumpedM, 0.01);
    }

    @Test
    void naturalModeValuesGraphAndAnimation() throws Exception {
        Gui.fire(f, f.menu.doFAConsistentM);
        Gui.fire(f, f.menu.diagNM);
        NMDialog d = Gui.last(NMDialog.class);

        Gui.edt(() -> d.tf.setText("99"));
        Gui.press(d, d.txt);
        // There is no mode 99: the field is cleared and no values are written.
        assertEquals("", d.tf.getText());
        assertEquals("", f.taNM.getText());

        Gui.edt(() -> d.tf.setText("1"));
        Gui.press(d, d.txt);
        assertTrue(f.isNMTxt);
        // Node 5 is at midspan, where the first mode is expected to reach magnitude 1.
        assertEquals(1.0, Math.abs(Gui.row(f.taNM.getText(), "Frequency", "5")[1]), 1e-9);

        Gui.press(d, d.gr);
        assertSame(f.diagNM, f.drawingA.getComponent(0));
        assertTrue(f.isDraw);

        Gui.press(d, d.anim);
        Thread.sleep(600);
        Component frame = f.animA.getComponent(0);
        assertTrue(frame instanceof NMDiagram && f.isAnim);
        // AnimArea sizes each frame it is given to its own full size.
        assertEquals(f.animA.getSize(), frame.getSize());
        Thread.sleep(400);
        assertTrue(frame != f.animA.getComponent(0));
        Gui.edt(() -> d.tf.setText("2"));
        Gui.press(d, d.anim);
        Thread.sleep(400);
        // AnimArea removes the old frame on each add, so switching to mode 2 still leaves one.
        assertEquals(1, f.animA.getComponentCount());
        Gui.press(d, d.cl);
        Thread.sleep(400);
        frame = f.animA.getComponent(0);
        Thread.sleep(400);
        // After cl the shown frame no longer changes.
        assertSame(frame, f.animA.getComponent(0));
    }
}
