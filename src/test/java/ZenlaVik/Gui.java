package ZenlaVik;

import DiM.Frame2D;
import DiM.Frame2DConstraint;
import DiM.Frame2DInertia;
import DiM.Frame2DInertiaCharact;
import DiM.Mesh;
import DiM.Node2D;

import java.awt.EventQueue;
import java.awt.GraphicsEnvironment;
import java.awt.MenuItem;
import java.awt.TextField;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

/**
 * Drives the program as a user does: menu items, dialog fields and buttons, on the event thread.
 * Each test opens its main window f and closes all windows after.
 */
abstract class Gui {
    DiMMainFrame f;

    @BeforeEach
    void openMainWindow() {
        // Each test gets a fresh main window, and no model is carried over between tests.
        f = open();
    }

    @AfterEach
    void closeWindows() {
        closeAll();
    }

    static {
        // load the fonts before the toolkit starts: on some JDKs the two threads that
        // would load them at once (event thread and X11 toolkit) deadlock
        GraphicsEnvironment.getLocalGraphicsEnvironment().getAllFonts();
    }

    static void edt(Runnable r) {
        try {
            // invokeAndWait throws when called on the event thread, so edt must never be nested.
            // Checked exceptions are wrapped so that lambdas can call it.
            EventQueue.invokeAndWait(r);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    static DiMMainFrame open() {
        // The array is a holder, because a lambda cannot assign a local variable.
        DiMMainFrame[] f = new DiMMainFrame[1];
        edt(() -> f[0] = new DiMMainFrame("DiM"));
        return f[0];
    }

    static void closeAll() {
        edt(() -> {
            for (Window w : Window.getWindows()) w.dispose();
        });
    }

    static void fire(DiMMainFrame f, MenuItem mi) {
        // DiMMainFrame is passed as the ActionListener, so its actionPerformed dispatches on the
        // menu item given as the source.
        press(f, mi);
    }

    static void press(ActionListener l, Object source) {
        // The action command is empty, so listeners have to go by the event source.
        edt(() -> l.actionPerformed(new ActionEvent(source, ActionEvent.ACTION_PERFORMED, "")));
    }

    /** A menu item that opens EditLnch, then EditLnch with the label. */
    void edit(MenuItem item, String label) {
        fire(f, item);
        EditLnch l = last(EditLnch.class);
        edt(() -> {
            l.tf.setText(label);
            // Calls the launcher directly, as if its edit button had been pressed.
            l.launchEditOrError();
        });
    }

    /** The newest visible window of that type. */
    static <T extends Window> T last(Class<T> type) {
        T found = null;
        for (Window w : Window.getWindows())
            if (type.isInstance(w) && w.isVisible()) found = type.cast(w);
        return found;
    }

    /** Fills the dialog's text fields (its "tfs") in order; null leaves one as it is. */
    static void fill(Object dialog, String... values) {
        try {
            // getDeclaredField finds only fields declared in the dialog's own class, not inherited
            // ones.
            java.lang.reflect.Field f = dialog.getClass().getDeclaredField("tfs");
            f.setAccessible(true);
            TextField[] tfs = (TextField[]) f.get(dialog);
            edt(() -> {
                // With fewer values than fields, the remaining fields keep their text.
                for (int i = 0; i < values.length; i++)
                    if (values[i] != null) tfs[i].setText(values[i]);
            });
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /** Presses a button that opens an ErrorDialog; closes it and returns its message. */
    static String error(ActionListener l, Object source) throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        // invokeLater keeps the test thread free to find and close the dialog while
        // actionPerformed has not yet returned.
        EventQueue.invokeLater(() -> {
            try {
                l.actionPerformed(new ActionEvent(source, ActionEvent.ACTION_PERFORMED, ""));
            } finally {
                done.countDown();
            }
        });
        ErrorDialog d = null;
        // Polls up to 100 times 50 ms, that is 5 s, for the dialog to appear.
        for (int i = 0; i < 100 && d == null; i++) {
            Thread.sleep(50);
            d = last(ErrorDialog.class);
        }
        if (d == null) return null;
        String message = d.message.getText();
        ErrorDialog shown = d;
        EventQueue.invokeLater(shown::dispose);
        // Waits at most 5 s for actionPerformed to return after the dialog is closed.
        done.await(5, TimeUnit.SECONDS);
        return message;
    }

    /** The numbers of the text's line "  label: ..." in the section that starts with header. */
    static double[] row(String text, String header, String label) {
        // If the header is missing, indexOf gives -1 and substring throws.
        String rest = text.substring(text.indexOf(header));
        // The first matching line after the header wins, even if it lies in a later section.
        for (String line : rest.split("\n"))
            if (line.startsWith("  " + label + ": ")) {
                // Skips the two spaces, the label and ": ". For example, "  3: 0.1 -2" yields
                // {0.1, -2}.
                String[] s = line.substring(label.length() + 4).trim().split("\\s+");
                double[] v = new double[s.length];
                for (int i = 0; i < s.length; i++) v[i] = Double.parseDouble(s[i]);
                return v;
            }
        throw new AssertionError("no row " + label + " under " + header + " in\n" + text);
    }

    /**
     * The expected values in the tests are computed from these four shared values.
     */
    static final double E = 2.1e8, RHO = 7.85, A = 0.01, I = 1e-4;

    /** Elements i from node i to node i+1 with one characteristic, over the nodes given as x, y pairs. */
    static void line(Mesh m, double... xy) throws Exception {
        Frame2DInertiaCharact c = new Frame2DInertiaCharact("c", E, RHO, A, I);
        m.addCharact(c);
        for (int i = 0; i < xy.length / 2; i++)
            m.addNode(new Node2D(String.valueOf(i + 1), xy[2 * i], xy[2 * i + 1]));
        // n nodes give n - 1 elements, and element i joins node i to node i + 1.
        for (int i = 1; i < xy.length / 2; i++) {
            Frame2DInertia e = new Frame2DInertia(new Frame2D(i));
            e.characteristics(c);
            m.addElement(e, new String[] {String.valueOf(i), String.valueOf(i + 1)});
        }
    }

    /** A portal frame: nodes 1 (0,0), 2 (0,4), 3 (6,4), 4 (6,0), elements 1 to 3, fixed feet. */
    static void portal(Mesh m) throws Exception {
        line(m, 0, 0, 0, 4, 6, 4, 6, 0);
        m.addConstraint("1", Frame2DConstraint.Fixed());
        m.addConstraint("4", Frame2DConstraint.Fixed());
    }
}
