/*
 * Applet showing one button; every click opens a new DiMMainFrame, so repeated clicks create
 * several independent windows.
 */
import ZenlaVik.DiMMainFrame;

import java.applet.Applet;
import java.awt.Button;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class DiMRun extends Applet 
    implements ActionListener {
    
    Button b;

    public void init() {
        b = new Button("Click me!");
        b.setFont(new Font("Monospace", Font.PLAIN, 16));
        b.addActionListener(this);
        add(b);
    }
 
    public void actionPerformed(ActionEvent e) {
        new DiMMainFrame("DiM (Displacement Method - Metoda pomaka)");
    }
}
