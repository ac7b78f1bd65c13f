/*
 * Builds small frames with Gui.line, adds supports and loads straight into the mesh, fires an
 * analysis menu item and reads numbers back from the main window's text area with Gui.row. The
 * expected values are closed-form results, and the diagram menu items are checked to turn on only
 * after a run that succeeds.
 */
package ZenlaVik;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import DiM.Force2D;
import DiM.Frame2DConstraint;

import java.awt.MenuItem;

import org.junit.jupiter.api.Test;

/** Static and buckling analysis (jobs 19 and 21) through the main window's menu. */
class AnalysisTest extends Gui {

    @Test
    void cantileverGivesTheTipDeflectionReactionAndFixedEndMoment() throws Exception {
        Gui.line(f.mesh, 0, 0, 2, 0, 4, 0);
        f.mesh.addConstraint("1", Frame2DConstraint.Fixed());
        f.mesh.addNodalForce("3", new Force2D(0, -10, 0));
        Gui.fire(f, f.menu.doStaticAnalysis);

        String text = f.ta.getText();
        // Cantilever of length 4 with a tip load of 10: PL^3/3EI is -10 * 64 / (3 * 2.1e8 * 1e-4),
        // about -0.01016, checked to a relative 1e-5.
        double tip = -10 * 64 / (3 * Gui.E * Gui.I);
        assertEquals(tip, Gui.row(text, "Nodal displacements", "3")[1], 1e-5 * Math.abs(tip));
        // The fixed support takes the whole load, 10 upward, and a moment of 10 * 4 = 40.
        double[] r = Gui.row(text, "Reactions", "1");
        assertEquals(10, r[1], 1e-6);
        assertEquals(40, r[2], 1e-6);
        assertTrue(f.menu.diagM.isEnabled());
    }

    @Test
    void mechanismIsRefusedAsSingular() throws Exception {
        // a gable frame pinned at one foot, on a roller at the other, with a hinge at the
        // crown: round-off leaves its last Cholesky pivot tiny but positive
        Gui.line(f.mesh, 0, 0, 0, 4, 3, 5, 6, 4, 6, 0);
        f.mesh.addHingeAndReleases(f.mesh.nodes.byLabel("3"));
        f.mesh.addConstraint("1", Frame2DConstraint.Hinge());
        f.mesh.addConstraint("5", Frame2DConstraint.RollerX());
        f.mesh.addNodalForce("3", new Force2D(0, -10, 0));
        Gui.fire(f, f.menu.doStaticAnalysis);

        // The whole output goes to assertTrue as its message, so a failure shows what was printed.
        assertTrue(f.ta.getText().contains("Stiffness matrix 'K' is singular !"), f.ta.getText());
        assertTrue(!f.ta.getText().contains("Nodal displacements"));
    }

    @Test
    void elementsWithoutCharacteristicsAreNamedAndNotAnalysed() throws Exception {
        Gui.line(f.mesh, 0, 0, 2, 0, 4, 0);
        f.mesh.addConstraint("1", Frame2DConstraint.Fixed());
        f.mesh.addNodalForce("3", new Force2D(0, -10, 0));
        // With element 2's characteristic cleared, each of the three analyses must name it and
        // stop, leaving every diagram item off.
        f.mesh.elements.byLabel("2").characteristics(null);
        for (MenuItem mi : new MenuItem[] {
                f.menu.doStaticAnalysis, f.menu.doBucklingAnalysis, f.menu.doFAConsistentM}) {
            Gui.fire(f, mi);
            assertTrue(f.ta.getText().contains("Elements without characteristics: 2\n"), f.ta.getText());
            assertFalse(f.menu.diagM.isEnabled() || f.menu.diagEV.isEnabled() || f.menu.diagNM.isEnabled());
        }
    }

    @Test
    void bucklingOfACantileverColumn() throws Exception {
        Gui.line(f.mesh, 0, 0, 0, 2, 0, 4);
        f.mesh.addConstraint("1", Frame2DConstraint.Fixed());
        f.mesh.addNodalForce("3", new Force2D(0, -1, 0));
        Gui.fire(f, f.menu.doBucklingAnalysis);

        String text = f.ta.getText();
        String key = "Lowest eigenvalue (lambda critical): ";
        int at = text.indexOf(key) + key.length();
        double lambda = Double.parseDouble(text.substring(at, text.indexOf('\n', at)).trim());
        // Euler load of a column fixed at its foot and free at its top, pi^2 EI / (2L)^2 with L =
        // 4, about 3238.5 for the unit load.
        double euler = Math.PI * Math.PI * Gui.E * Gui.I / (4 * 16 * 1);
        assertEquals(euler, lambda, 0.01 * euler);
        // The tip's sideways component of the first eigenvector is expected to have magnitude 1.
        assertEquals(1.0, Math.abs(Gui.row(text, "First eigenvector", "3")[0]), 1e-9);
        assertTrue(f.menu.diagEV.isEnabled());
    }
}
