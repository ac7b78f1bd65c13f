/*
 * Stand-in for an applet host (a browser plug-in or appletviewer, which the
 * JDK no longer ships): loads the applet class named by the first argument,
 * puts it in a Frame, calls init() and start(), shows it, and ends the JVM
 * when that window is closed.
 */

import java.applet.Applet;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class AppletHost {

  public static void main(String[] args) throws Exception {
    // fonts first: on some JDKs the event thread and the X11 toolkit thread
    // deadlock when both load them at once
    GraphicsEnvironment.getLocalGraphicsEnvironment().getAllFonts();
    Applet applet = (Applet) Class.forName(args[0])
        .getDeclaredConstructor().newInstance();
    EventQueue.invokeAndWait(() -> show(applet, args[0]));
  }

  // on the event thread, as a browser does it
  static void show(Applet applet, String name) {
    Frame frame = new Frame(name);
    frame.add(applet);
    frame.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        System.exit(0);
      }
    });
    applet.init();
    applet.start();
    frame.setSize(300, 120);
    frame.setVisible(true);
  }
}
