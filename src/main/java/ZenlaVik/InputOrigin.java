/*
 * Opens a small window whose horizontal and vertical scrollbars move the integer origin of the
 * parent's viewport. The bars start at the viewport's current origin. Each adjustment sends both
 * coordinates to the viewport and redraws the canvas when drawing is on. The launching menu item
 * stays disabled while this window is open and is re-enabled by Close or by closing the window.
 */
package ZenlaVik;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Container;
import java.awt.Frame;
import java.awt.MenuItem;
import java.awt.Panel;
import java.awt.Scrollbar;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

class InputOrigin 
    extends Frame
    implements WindowListener, ActionListener, AdjustmentListener{

    protected MenuItem launch;
    protected Button cl;

    protected Scrollbar hb, vb;

    protected int hght,wdth;
    protected int w,h;
    protected int x0,y0;

    DiMMainFrame parent;

    /**
     * Builds the frame and adds components to it.
     */
    InputOrigin(MenuItem launch, DiMMainFrame parent){
        this.parent=parent;
        addWindowListener(this);
        this.launch=launch;
        this.launch.setEnabled(false);
        setLayout(new BorderLayout());

        w=this.parent.vp.width; h=this.parent.vp.height;
        x0=this.parent.vp.vt.x0; y0=this.parent.vp.vt.y0;

        Container bp=new Panel();
        bp.setLayout(new BorderLayout());
        // With a visible amount of 1, AWT lets the value reach the maximum minus 1, so for a
        // viewport 400 pixels wide the origin x ranges from 0 to 399.
        hb=new Scrollbar(Scrollbar.HORIZONTAL,x0,1,0,w);
        vb=new Scrollbar(Scrollbar.VERTICAL,y0,1,0,h);
        hb.addAdjustmentListener(this);
        vb.addAdjustmentListener(this);
        bp.add(hb,BorderLayout.SOUTH);
        bp.add(vb,BorderLayout.EAST);
        add(bp,BorderLayout.CENTER);

        Container bp1=new Panel();
        cl=new Button("Close");
        cl.addActionListener(this);
        bp1.add(cl);
        add(bp1,BorderLayout.SOUTH);

        setSize(250,250);
        setVisible(true);
    }

    /**
     * Only the coordinate of the moved bar changes, and the other keeps its last value, so both
     * are always passed together.
     */
    public void adjustmentValueChanged(AdjustmentEvent event){
        if (event.getSource()==hb) x0=event.getValue();
        if (event.getSource()==vb) y0=event.getValue();
        parent.vp.newIntOrigin(x0,y0);
        // The origin is updated even when nothing is drawn. It is the repaint that waits for
        // isDraw.
        if (parent.isDraw){
            parent.canvas.repaint();
            parent.validate();
        }
    }

    /**
     * The Close button is the only component registered with this listener, so any action closes
     * the window.
     */
    public void actionPerformed(ActionEvent e) {
        launch.setEnabled(true);
        dispose();
    }
    
    public void windowOpened(WindowEvent e) {}
    public void windowClosing(WindowEvent e) {
        launch.setEnabled(true);
        dispose();
    }
    public void windowClosed(WindowEvent e) {}
    public void windowIconified(WindowEvent e) {}
    public void windowDeiconified(WindowEvent e) {}
    public void windowActivated(WindowEvent e) {}
    public void windowDeactivated(WindowEvent e) {}
}
