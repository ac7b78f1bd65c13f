/*
 * Each test fills a dialog's text fields with Gui.fill, presses its write button and checks the
 * mesh directly: the characteristic store, an element's assigned characteristic or the nodal force
 * table. The last test goes on to a static analysis so that a prescribed support displacement
 * shows in the results. All start from the two-element beam through nodes 1 to 3 along y = 0.
 */
package ZenlaVik;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import DiM.Frame2DConstraint;
import DiM.Frame2DInertiaCharact;


import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Characteristics: add, edit, assign; nodal forces and support displacements (jobs 13 to 17). */
class CharactLoadsTest extends Gui {

    @BeforeEach
    void beam() throws Exception {
        Gui.line(f.mesh, 0, 0, 2, 0, 4, 0);
    }

    @Test
    void addCharacteristicOfARectangularCrossSection() {
        Gui.fire(f, f.menu.addCh);
        InputCharact d = Gui.last(InputCharact.class);
        Gui.fill(d, "r", "2e8", "7.8");
        Gui.press(d, d.rect);
        InputCharact.RectReadFrame r = Gui.last(InputCharact.RectReadFrame.class);
        Gui.edt(() -> {
            r.itfs[0].setText("0.3");
            r.itfs[1].setText("0.5");
            // Width 0.3 and height 0.5 give A = 0.15 and Ix = bh^3/12 = 0.3 * 0.125 / 12 =
            // 0.003125; the range "1-2" assigns the new characteristic to elements 1 and 2.
            r.calcGeom();
            d.ta.setText("1-2");
        });
        Gui.press(d, d.wrt);
        Frame2DInertiaCharact c = (Frame2DInertiaCharact) f.mesh.characts.byName("r");
        assertEquals(0.3 * 0.5, c.A, 1e-12);
        assertEquals(0.3 * 0.125 / 12, c.Ix, 1e-8);
        assertEquals(2e8, c.E);
        assertSame(c, f.mesh.elements.byLabel("2").characteristics());
    }

    @Test
    void editCharacteristic() {
        edit(f.menu.editCh, "c");
        EditCharact d = Gui.last(EditCharact.class);
        // null leaves the first and third fields as they are; the second is read as E and the
        // fourth as A, as the asserts check.
        Gui.fill(d, null, "1e8", null, "0.02");
        Gui.press(d, d.wrt);
        Frame2DInertiaCharact c = (Frame2DInertiaCharact) f.mesh.characts.byName("c");
        assertEquals(1e8, c.E);
        assertEquals(0.02, c.A);
    }

    @Test
    void assignCharacteristic() {
        f.mesh.addCharact(new Frame2DInertiaCharact("d", 1, 1, 1, 1));
        edit(f.menu.assignCh, "d");
        AssignCharact d = Gui.last(AssignCharact.class);
        Gui.fill(d, null, "2");
        Gui.press(d, d.wrt);
        assertSame(f.mesh.characts.byName("d"), f.mesh.elements.byLabel("2").characteristics());
        // Element 1 was not in the list, so it keeps the characteristic c from Gui.line.
        assertSame(f.mesh.characts.byName("c"), f.mesh.elements.byLabel("1").characteristics());
    }

    @Test
    void nodalForcesOnARange() {
        Gui.fire(f, f.menu.ndConcF);
        InputNdForce d = Gui.last(InputNdForce.class);
        // The range 1-3-2 steps by 2, so only nodes 1 and 3 get the force; the empty y field is
        // read as 0.
        Gui.fill(d, "1-3-2", "5", "", "2");
        Gui.press(d, d.wrt);
        assertArrayEquals(new double[] {5, 0, 2}, f.mesh.nodalForces.byNode("3").all());
        assertArrayEquals(new double[] {5, 0, 2}, f.mesh.nodalForces.byNode("1").all());
        assertNull(f.mesh.nodalForces.byNode("2"));
    }

    @Test
    void supportDisplacementReachesTheResults() throws Exception {
        f.mesh.addConstraint("1", Frame2DConstraint.Fixed());
        f.mesh.addConstraint("3", Frame2DConstraint.Fixed());
        Gui.fire(f, f.menu.ndDispl);
        InputNdDispl d = Gui.last(InputNdDispl.class);
        Gui.fill(d, "3", "", "-0.01", "");
        Gui.press(d, d.wrt);
        Gui.fire(f, f.menu.doStaticAnalysis);
        String text = f.ta.getText();
        assertEquals(-0.01, Gui.row(text, "Nodal displacements", "3")[1], 1e-12);
        // A fixed-fixed beam with one end settled by -0.01 bends in the cubic 3s^2 - 2s^3, which
        // is 0.5 at midspan, so node 2 drops -0.005.
        assertEquals(-0.005, Gui.row(text, "Nodal displacements", "2")[1], 1e-8);
    }
}
