/*
 * Runs the applet's init on the event thread, presses its first component, a button labelled
 * "Click me!", and checks that a visible main window with six menus appears; it then disposes
 * every window itself, since this class does not extend Gui.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ZenlaVik.DiMMainFrame;

import java.awt.Button;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.awt.event.ActionEvent;

import org.junit.jupiter.api.Test;

/** The start (job 1): the applet's button opens the main window. */
class DiMRunTest {

    @Test
    void buttonOpensTheMainWindow() throws Exception {
        // The fonts are loaded before the toolkit starts, for the same deadlock reason as in Gui's
        // static block.
        GraphicsEnvironment.getLocalGraphicsEnvironment().getAllFonts();
        DiMRun applet = new DiMRun();
        EventQueue.invokeAndWait(applet::init);
        Button b = (Button) applet.getComponent(0);
        assertEquals("Click me!", b.getLabel());

        EventQueue.invokeAndWait(() -> b.dispatchEvent(
            new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getLabel())));
        DiMMainFrame main = null;
        for (Frame f : Frame.getFrames())
            if (f instanceof DiMMainFrame && f.isVisible()) main = (DiMMainFrame) f;
        assertTrue(main != null && main.getMenuBar().getMenuCount() == 6);
        EventQueue.invokeAndWait(() -> {
            for (Window w : Window.getWindows()) w.dispose();
        });
    }
}
