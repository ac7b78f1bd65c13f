/*
 * Small window that removes one node, support or element by label; the kind is fixed by which of
 * the parent's three menu items opened it. That menu item stays disabled while the window is open
 * and is re-enabled when the window is closed. Remove checks that the label exists in the matching
 * mesh collection, shows an ErrorDialog if not, and otherwise calls the matching Mesh removal,
 * prints the affected collections and repaints the parent's picture. Next clears the field, and
 * Enter on a focused control acts like clicking it.
 */
package ZenlaVik;

import DiM.Element;
import DiM.Mesh;
import DiM.NodeElemException;
import DiM.NodeElemList;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Container;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Label;
import java.awt.MenuItem;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.Enumeration;

class Remover extends Frame
              implements WindowListener, ActionListener, KeyListener {
    protected MenuItem launch;
    protected Button rem, next, cl;
    ValidTextField tf;
    DiMMainFrame parent;
    Mesh mesh;

    Remover(MenuItem menuIt, DiMMainFrame parent) {
        super();
        // If the menu item matches none of the three, the title stays empty.
        String type="";
        if (menuIt==parent.menu.removeNd) type="Nodes";
        if (menuIt==parent.menu.removeSp) type="Supports";
        if (menuIt==parent.menu.removeEl) type="Elements";
        setTitle(type);
        addWindowListener(this);
        this.parent = parent;
        mesh = this.parent.mesh;
        launch = menuIt;
        // Disabling the item prevents opening a second window of the same kind; windowClosing and
        // both Close paths re-enable it.
        launch.setEnabled(false); //relaunch not enabled
		setLayout(new BorderLayout());
		Container buttonPanel;
		add(new Panel(),BorderLayout.NORTH);
	    Label lbl;
	    Panel panel = new Panel();
        lbl = new Label("  Label:",Label.LEFT);
        lbl.setFont(new Font("Sanserif", Font.PLAIN, 14));
        tf = new ValidTextField(8,new StringValidator());
        tf.addKeyListener(this);
        tf.setFont(new Font("Sanserif", Font.PLAIN, 12));
        panel.add(lbl);
        panel.add(tf);
        add(panel,BorderLayout.CENTER);
        rem = new Button("Remove");
        rem.addActionListener(this);
        rem.addKeyListener(this);
        next = new Button("Next");
        next.addActionListener(this);
        next.addKeyListener(this);
        cl = new Button("Close");
        cl.addActionListener(this);
        cl.addKeyListener(this);
        buttonPanel = new Panel();
        buttonPanel.add(rem);
        buttonPanel.add(next);
        buttonPanel.add(cl);
        add(buttonPanel, BorderLayout.SOUTH);
        // Rough height from the label font, e.g. 14pt gives 3.5*14=49, plus 42, plus 10, so 101 by
        // 275; pack() then resizes the frame to the layout's preferred size.
        int pixels = lbl.getFont().getSize();
        int hght = (int) (3.5 * pixels);
        int wdth = 275;
        hght += 3 * pixels;
        hght += 10;
        setSize(wdth, hght);
		pack();
		setVisible(true);
    } //Remover

	public void windowOpened(WindowEvent e) {tf.requestFocus();}
	public void windowActivated(WindowEvent e) {tf.requestFocus();}
	public void windowClosing(WindowEvent e)
		{launch.setEnabled(true); dispose(); }
	public void windowClosed(WindowEvent e) {}
	public void windowIconified(WindowEvent e) {}
	public void windowDeiconified(WindowEvent e) {}
	public void windowDeactivated(WindowEvent e) {}

	public void keyPressed(KeyEvent k) {
		if (k.getKeyCode() == KeyEvent.VK_ENTER ) {
    	    // Enter in the field only moves focus to Remove, so a second Enter performs the
    	    // removal.
    	    if (k.getSource() == tf)  rem.requestFocus();
    	    if (k.getSource() == rem) remove();
    	    if (k.getSource() == next) requireNext();
            if (k.getSource() == cl)  {launch.setEnabled(true); dispose();}
    	}
    }
	public void keyReleased(KeyEvent k) {}
    public void keyTyped(KeyEvent k) {}

  	public void actionPerformed(ActionEvent ae) {
    	if (ae.getSource() == rem)  remove();
    	if (ae.getSource() == next) requireNext();
        if (ae.getSource() == cl)  {launch.setEnabled(true); dispose();}
  	} //action

  	void remove() {
       String num;
       try {
       num = StringReader.valueOf(tf);
   	   // An empty label is routed to the NumberFormatException handler, which just refocuses the
   	   // field without a dialog.
   	   if (num.length()==0) throw new NumberFormatException();
       boolean exists=false;
       if ( (launch==parent.menu.removeNd) &&
             (mesh.nodes.indexOf(num) != -1 )) exists=true;
       // Supports are matched by node label through isConstrained rather than by index lookup.
       if (launch==parent.menu.removeSp)
             exists = mesh.constrs.isConstrained(num);
       if ( (launch==parent.menu.removeEl) &&
             (mesh.elements.indexOf(num) != -1 )) exists=true;
       if (!exists) {
           String type="";
           if (launch==parent.menu.removeNd) type="Node";
           if (launch==parent.menu.removeSp) type="Support at";
           if (launch==parent.menu.removeEl) type="Element";
           String str = type+" "+num+" "+"does not exist";
           new ErrorDialog(this,str);
           tf.requestFocus();
       } else {
           if (launch==parent.menu.removeNd) {
               try {mesh.removeNode(num);
               } catch (NodeElemException e) {  //Catch NE problem
                   // If removing the node fails, the dialog lists the labels of the elements still
                   // attached to it, taken from mesh.nem.
                   NodeElemList nel = mesh.nem.byNode(num);
                   String str = "You must remove elements";
                   Enumeration en = nel.iterator();
                   while (en.hasMoreElements())
                       str = str+" "+((Element)en.nextElement()).label();
                   new ErrorDialog(this,str);
               }
               //Check
               System.out.println(mesh.nodes);
               System.out.println(mesh.hinges);
           }
           if (launch==parent.menu.removeSp) {
               mesh.removeConstraint(num);
               //Check
               System.out.println(mesh.constrs);
           }
           if (launch==parent.menu.removeEl) {
               mesh.removeElement(num);
               //Check
               System.out.println(mesh.elements);
               System.out.println(mesh.releases);
           }
           // Repaints after every existing label, including a node removal that failed with the
           // dialog above.
           parent.picture.repaint();
           // Focus moves to Next so pressing Enter again clears the field for another label.
           next.requestFocus();
       }
       } catch (NumberFormatException ex) {
        tf.requestFocus();}
    } //remove

	void requireNext() {
        tf.setText(""); tf.requestFocus();
    } //requireNext
} //Remover
