/*
 * Exercises the output menus on a portal frame that gets a force at node 2 and a uniform load on
 * element 2 before each test. The flags isDraw, isTxt and isIDTxt on f tell which view is shown.
 * The line helper parses the printed input-data text. New load case and new analysis clear
 * different parts of the model.
 */
package ZenlaVik;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import DiM.Force2D;
import DiM.UniformLoad2D;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Results, input data, new load case, new analysis and close (jobs 26, 27, 28, 30). */
class OutputTest extends Gui {

    @BeforeEach
    void portal() throws Exception {
        Gui.portal(f.mesh);
        f.mesh.addNodalForce("2", new Force2D(10, 0, 0));
        f.mesh.addElementLoad("2", new UniformLoad2D(0, -5));
    }

    @Test
    void resultsShowTheTextAgain() {
        // The analysis writes its results into f.ta; struct then switches to the drawing, and
        // results must bring back the same text with ta placed in f again.
        Gui.fire(f, f.menu.doStaticAnalysis);
        String text = f.ta.getText();
        Gui.fire(f, f.menu.struct);
        assertTrue(f.isDraw && !f.isTxt);
        Gui.fire(f, f.menu.results);
        assertTrue(f.isTxt && f.ta.getParent() == f);
        assertEquals(text, f.ta.getText());
    }

    /** The line of the input data text that starts with the label and a tab, split. */
    String[] line(String label) {
        for (String l : f.taID.getText().split("\n"))
            if (l.startsWith("  " + label + "\t")) return l.trim().split("\\s+");
        // The whole text goes into the error so a failing test shows what was printed.
        throw new AssertionError(f.taID.getText());
    }

    @Test
    void inputDataIsPrinted() {
        Gui.fire(f, f.menu.printNd);
        assertTrue(f.isIDTxt);
        // Column 0 holds the label, so node 3 lies at x 6, y 4.
        assertEquals(6.0, Double.parseDouble(line("3")[1]));
        assertEquals(4.0, Double.parseDouble(line("3")[2]));
        Gui.fire(f, f.menu.printEl);
        // Element 2 runs from node 2 to node 3 with characteristic c.
        assertEquals("2 2 3 c", String.join(" ", line("2")));
        Gui.fire(f, f.menu.printCh);
        assertEquals(Gui.E, Double.parseDouble(line("c")[1]));
    }

    @Test
    void newLoadCaseEmptiesTheLoadsAndKeepsTheModel() {
        Gui.fire(f, f.menu.doStaticAnalysis);
        // Only the loads and the results go: the four nodes, three elements and supports remain,
        // and the moment diagram menu is disabled.
        Gui.fire(f, f.menu.newLoadCase);
        assertEquals(0, f.mesh.nodalForces.numForces());
        assertEquals(0, f.mesh.elementLoads.numLoads());
        assertEquals(4, f.mesh.nodes.numNodes());
        assertEquals(3, f.mesh.elements.numElements());
        assertTrue(f.mesh.constrs.isConstrained("1"));
        assertFalse(f.menu.diagM.isEnabled());
        assertEquals("", f.ta.getText());
    }

    @Test
    void newAnalysisEmptiesEverythingAndRestartsTheCounters() {
        Gui.fire(f, f.menu.addNd);
        InputNode d = Gui.last(InputNode.class);
        Gui.fill(d, null, "0", "0");
        Gui.press(d, d.wrt);
        Gui.press(d, d.cl);
        // The old mesh is kept to show that a new analysis replaces the mesh; the counter then
        // proposes "1" again even though one node was added.
        Object old = f.mesh;
        Gui.fire(f, f.menu.newAnalysis);
        assertNotSame(old, f.mesh);
        assertEquals(0, f.mesh.nodes.numNodes());
        Gui.fire(f, f.menu.addNd);
        assertEquals("1", Gui.last(InputNode.class).tfs[0].getText());
    }

    @Test
    void closeDisposesTheMainWindow() {
        Gui.fire(f, f.menu.close);
        assertFalse(f.isDisplayable());
    }
}
