/*
 * Drives the model-input dialogs of the main window f through the Gui helpers: fire a menu item,
 * take the newest dialog of a class, fill its fields, press a button, then read f.mesh back. The
 * nodes and elements helpers turn mesh contents into short strings so one assertion checks several
 * labels at once. The support and remove helpers wrap dialog steps that several tests repeat.
 * Tests that need geometry build it first with Gui.line or Gui.portal.
 */
package ZenlaVik;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import DiM.Displacement2D;
import DiM.Element;
import DiM.Node;

import java.awt.MenuItem;
import java.awt.event.ItemEvent;

import org.junit.jupiter.api.Test;

/** Nodes, hinges, supports and elements: add, generate, edit, remove (jobs 2, 3, 4, 6, 7, 9, 10, 12). */
class ModelInputTest extends Gui {

    /**
     * Writes each labelled node as "x,y", or "-" when no node has that label, separated by spaces;
     * the trim drops the leading space.
     */
    String nodes(String... labels) {
        String s = "";
        for (String l : labels) {
            Node n = f.mesh.nodes.byLabel(l);
            s += n == null ? " -" : " " + n.coord(0) + "," + n.coord(1);
        }
        return s.trim();
    }

    /**
     * Writes each element as "start-end" by node labels; e is used without a null check, so every
     * label passed must name an existing element.
     */
    String elements(String... labels) {
        String s = "";
        for (String l : labels) {
            Element e = f.mesh.elements.byLabel(l);
            s += " " + e.node(0).label() + "-" + e.node(1).label();
        }
        return s.trim();
    }

    @Test
    void addNodeNamedByTheCounter() {
        Gui.fire(f, f.menu.addNd);
        InputNode d = Gui.last(InputNode.class);
        assertEquals("1", d.tfs[0].getText());
        Gui.fill(d, null, "2", "3.5");
        Gui.press(d, d.wrt);
        // The node exists under label "1", which the counter proposed, at x 2 and y 3.5.
        assertEquals("2.0,3.5", nodes("1"));
        Gui.press(d, d.next);
        assertEquals("2", d.tfs[0].getText());

        // An empty label is refused, so the node count stays at 1.
        Gui.fill(d, "", "1", "1");
        Gui.press(d, d.wrt);
        assertEquals(1, f.mesh.nodes.numNodes());
    }

    @Test
    void generateNodes() {
        Gui.fire(f, f.menu.genNds);
        GenerateNodes d = Gui.last(GenerateNodes.class);
        Gui.fill(d, "3", "10", "0", "1", "2", "1.5", "");
        Gui.press(d, d.wrt);
        // Three nodes from label 10 with label step 2 give 10, 12 and 14, with x stepping 1.5 from
        // 0 at y 1; label 11 is skipped and prints "-".
        assertEquals("0.0,1.0 1.5,1.0 3.0,1.0 -", nodes("10", "12", "14", "11"));
    }

    @Test
    void hingeReleasesTheElementEndsAndIsRemoved() throws Exception {
        Gui.portal(f.mesh);
        Gui.fire(f, f.menu.hinge);
        InputHinge d = Gui.last(InputHinge.class);
        Gui.edt(() -> d.tf.setText("2"));
        Gui.press(d, d.wrt);
        assertTrue(f.mesh.hinges.contains("2"));
        // Elements 1 and 2 both use node 2, so the hinge releases index 5 of element 1 and index 2
        // of element 2.
        assertTrue(f.mesh.releases.byElement("1").release(5));
        assertTrue(f.mesh.releases.byElement("2").release(2));

        Gui.press(d, d.rem);
        assertFalse(f.mesh.hinges.contains("2"));
        assertNull(f.mesh.releases.byElement("1"));
        assertNull(f.mesh.releases.byElement("2"));

        // a hinge whose elements have no releases
        f.mesh.addHinge("3");
        // Removing a hinge whose elements carry no releases must still succeed.
        Gui.edt(() -> d.tf.setText("3"));
        Gui.press(d, d.rem);
        assertFalse(f.mesh.hinges.contains("3"));
    }

    @Test
    void supportsOnSingleLabelsAndRanges() throws Exception {
        Gui.line(f.mesh, 0, 0, 1, 0, 2, 0, 3, 0, 4, 0);
        Gui.fire(f, f.menu.addSp);
        InputSupport d = Gui.last(InputSupport.class);
        // The range "1-5-2" selects nodes 1, 3 and 5; type 0 fixes all three components (1,1,1),
        // type 3 on node 2 gives {1,0,0}, and node 4 stays free.
        support(d, "1-5-2", 0);
        support(d, "2", 3);
        assertArrayEquals(new int[] {1, 1, 1}, f.mesh.constrs.byNode("3").all());
        assertArrayEquals(new int[] {1, 1, 1}, f.mesh.constrs.byNode("5").all());
        assertArrayEquals(new int[] {1, 0, 0}, f.mesh.constrs.byNode("2").all());
        assertFalse(f.mesh.constrs.isConstrained("4"));
    }

    void support(InputSupport d, String nodes, int type) {
        Gui.edt(() -> {
            d.tf.setText(nodes);
            d.cbs[type].setState(true);
            // Checkbox.setState fires no listeners, so the ItemEvent is handed to the dialog
            // directly for it to register the chosen type.
            d.itemStateChanged(new ItemEvent(d.cbs[type], ItemEvent.ITEM_STATE_CHANGED,
                d.cbs[type], ItemEvent.SELECTED));
        });
        Gui.press(d, d.wrt);
    }

    @Test
    void addAndEditElement() throws Exception {
        Gui.line(f.mesh, 0, 0, 1, 0, 2, 0);
        Gui.fire(f, f.menu.addEl);
        InputElem d = Gui.last(InputElem.class);
        // Element 5 runs from node 1 to node 2.
        Gui.fill(d, "5", "1", "2");
        Gui.press(d, d.wrt);
        assertEquals("1-2", elements("5"));

        edit(f.menu.editEl, "5");
        EditElem e = Gui.last(EditElem.class);
        // Changes the end node to 3 and the characteristic to "c".
        Gui.fill(e, null, null, "3", "c");
        Gui.press(e, e.wrt);
        assertEquals("1-3", elements("5"));
        assertSame(f.mesh.characts.byName("c"), f.mesh.elements.byLabel("5").characteristics());

        // the edit moves element 5 in the node-element map from node 2 to node 3
        f.mesh.removeElement("1");
        f.mesh.removeElement("2");
        Remover r = remove(f.menu.removeNd, "3");
        assertEquals("You must remove elements 5", Gui.error(r, r.rem));
        r = remove(f.menu.removeNd, "2");
        Gui.press(r, r.rem);
        assertEquals("-", nodes("2"));
    }

    @Test
    void generateElements() throws Exception {
        Gui.line(f.mesh, 0, 0, 1, 0, 2, 0, 3, 0);
        Gui.fire(f, f.menu.genEls);
        GenerateElems d = Gui.last(GenerateElems.class);
        // Three elements from label 11 with label step 2, starting at nodes 1 and 2 and stepping
        // each by 1, give 11, 13 and 15.
        Gui.fill(d, "3", "11", "1", "2", "2", "1", "1");
        Gui.press(d, d.wrt);
        assertEquals("1-2 2-3 3-4", elements("11", "13", "15"));
    }

    /**
     * Types the label on the event thread but leaves the button press to the caller, who may
     * expect an error or a success.
     */
    Remover remove(MenuItem item, String label) {
        Gui.fire(f, item);
        Remover d = Gui.last(Remover.class);
        Gui.edt(() -> d.tf.setText(label));
        return d;
    }

    @Test
    void removeSupportElementAndNode() throws Exception {
        Gui.portal(f.mesh);
        // A prescribed displacement on node 1, to show that removing the node removes it too.
        f.mesh.addDisplacement("1", new Displacement2D(0, -0.01, 0));
        Remover d = remove(f.menu.removeSp, "1");
        Gui.press(d, d.rem);
        assertFalse(f.mesh.constrs.isConstrained("1"));

        d = remove(f.menu.removeNd, "2");
        // Node 2 is still used by elements 1 and 2, so it is refused and stays at 0,4.
        assertEquals("You must remove elements 1 2", Gui.error(d, d.rem));
        assertEquals("0.0,4.0", nodes("2"));

        d = remove(f.menu.removeEl, "1");
        Gui.press(d, d.rem);
        assertNull(f.mesh.elements.byLabel("1"));
        d = remove(f.menu.removeNd, "1");
        Gui.press(d, d.rem);
        assertEquals("-", nodes("1"));
        assertNull(f.mesh.displacements.byNode("1"));
    }
}
