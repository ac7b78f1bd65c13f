/*
 * Each test opens an edit dialog through Gui.edit, which types a label into EditLnch, then checks
 * the dialog's preset fields and what pressing write changes in the portal frame's mesh.
 */
package ZenlaVik;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import DiM.Force2D;
import DiM.Node;

import java.awt.event.ItemEvent;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Nodes > Edit, Supports > Edit and Elements > End releases (jobs 5, 8, 11), through EditLnch. */
class EditDialogsTest extends Gui {

    @BeforeEach
    void portal() throws Exception {
        Gui.portal(f.mesh);
    }

    @Test
    void editNodeMovesIt() {
        edit(f.menu.editNd, "3");
        EditNode d = Gui.last(EditNode.class);
        // The second field holds node 3's x coordinate, 6.
        assertEquals("6.0", d.tfs[1].getText());
        Gui.fill(d, null, "5", "4.5");
        Gui.press(d, d.wrt);
        Node n = f.mesh.nodes.byLabel("3");
        assertEquals(5, n.coord(0));
        assertEquals(4.5, n.coord(1));
        Gui.press(d, d.next);
        // next opens EditLnch again for the same menu item, so another node can be picked.
        assertSame(f.menu.editNd, Gui.last(EditLnch.class).launch);
    }

    @Test
    void editSupportReplacesTheConstraint() {
        edit(f.menu.editSp, "4");
        EditSupport d = Gui.last(EditSupport.class);
        // EditSupport's constructor sets the three check boxes from node 4's fixed constraint,
        // then fires itemStateChanged, which selects the first support type.
        assertSame(d.cbs[0], d.cbg.getSelectedCheckbox());
        Gui.edt(() -> {
            d.cbs[2].setState(true);
            // Choosing the third type resets the check boxes, and write reads them back as only y
            // restrained, {0, 1, 0}.
            d.itemStateChanged(new ItemEvent(d.cbs[2], ItemEvent.ITEM_STATE_CHANGED,
                d.cbs[2], ItemEvent.SELECTED));
        });
        Gui.press(d, d.wrt);
        assertArrayEquals(new int[] {0, 1, 0}, f.mesh.constrs.byNode("4").all());
    }

    @Test
    void endReleaseFreesTheMomentThere() throws Exception {
        f.mesh.addNodalForce("2", new Force2D(10, 0, 0));
        edit(f.menu.endRels, "2");
        EndReleases d = Gui.last(EndReleases.class);
        Gui.edt(() -> d.cbs[1].setState(true));
        // The second check box releases the moment at element 2's DOF index 5 and leaves index 2
        // held.
        Gui.press(d, d.wrt);
        assertTrue(f.mesh.releases.byElement("2").release(5));
        assertFalse(f.mesh.releases.byElement("2").release(2));

        Gui.fire(f, f.menu.doStaticAnalysis);
        double[] forces = Gui.row(f.ta.getText(), "Element end forces", "2");
        // Under a horizontal load of 10 at node 2, the released end carries no moment while the
        // other end still does.
        assertEquals(0, forces[5], 1e-9);
        assertTrue(Math.abs(forces[2]) > 1);

        edit(f.menu.endRels, "2");
        EndReleases again = Gui.last(EndReleases.class);
        assertTrue(again.cbs[1].getState());
        Gui.edt(() -> again.cbs[1].setState(false));
        Gui.press(again, again.wrt);
        // Clearing the only release removes element 2's release record altogether.
        assertNull(f.mesh.releases.byElement("2"));
    }

    @Test
    void missingLabelOpensNoEditDialog() throws Exception {
        Gui.fire(f, f.menu.editNd);
        EditLnch l = Gui.last(EditLnch.class);
        Gui.edt(() -> l.tf.setText("7"));
        assertEquals("Node 7 does not exist", Gui.error(l, l.edit));
        assertNull(Gui.last(EditNode.class));
    }
}
