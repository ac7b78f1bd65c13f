/*
 * Shows two check boxes for the moment releases at the first and second end of one element found
 * by its label. The boxes are preset from the element's existing Release, or left unchecked when
 * it has none. The write button copies the boxes into DOFs 2 and 5 of that Release, or of a new
 * Release(6), stores it in the mesh and repaints the picture. The next button opens a new EditLnch
 * for another element, and the close button re-enables launch; both dispose this frame.
 */
package ZenlaVik;

import DiM.Element;
import DiM.Release;

import java.awt.BorderLayout;
import java.awt.Checkbox;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;

// The moment releases at the two ends of one element (Release DOFs 2 and 5).

class EndReleases extends InputFrame {
    /**
     * Index i pairs check box i with Release DOF DOFS[i]: box 0 goes with DOF 2 and box 1 with DOF
     * 5.
     */
    static final int[] DOFS = {2, 5};
    ValidTextField tf;
    Checkbox[] cbs;
    Element elem;

    public EndReleases (String label, DiMMainFrame parent) {
        super (parent.menu.endRels, parent);
        setTitle (LocalLabels.endRel);
        elem = mesh.elements.byLabel (label);
        Release r = mesh.releases.byElement (elem);

    	setLayout(new BorderLayout());

    	add (new Panel (), "North");

    	Panel container = new Panel();

    	Label lb = new Label ("  " + LocalLabels.label + ":", Label.LEFT);
    	lb.setFont (new Font ("Sanserif", Font.PLAIN, 14));

    	tf = new ValidTextField (7, new StringValidator ());
    	tf.setText (elem.label ());
    	tf.setEditable (false);
    	tf.addKeyListener (this);
    	tf.setFont (new Font ("Sanserif", Font.PLAIN, 12));

    	String[] ends = {LocalLabels.firstLbl, LocalLabels.secondLbl};
    	cbs = new Checkbox[ends.length];
    	for (int i = 0; i < ends.length; i++) {
            // r is null when the element has no release yet, and then both boxes start unchecked.
            cbs[i] = new Checkbox (ends[i] + " " + LocalLabels.nodeLabel,
                                   r != null && r.release (DOFS[i]));
            cbs[i].setFont (new Font ("Sanserif", Font.PLAIN, 12));
            cbs[i].addKeyListener (this);
        }

    	GridBagLayout grid = new GridBagLayout();
    	GridBagConstraints c = new GridBagConstraints();

    	container.setLayout (grid);

    	c.weightx = 1.0;
    	c.weighty = 1.0;
    	c.anchor = GridBagConstraints.WEST;

    	c.gridwidth = 1;
    	c.fill = GridBagConstraints.HORIZONTAL;
    	grid.setConstraints (lb, c);
    	container.add (lb);

    	c.fill = GridBagConstraints.VERTICAL;
    	c.gridwidth = GridBagConstraints.REMAINDER;
    	grid.setConstraints (tf, c);
    	container.add (tf);

    	// The label and its field fill the first row, and the two boxes share the second.
    	c.gridwidth = 1;
    	grid.setConstraints (cbs[0], c);
    	container.add (cbs[0]);
    	c.gridwidth = GridBagConstraints.REMAINDER;
    	grid.setConstraints (cbs[1], c);
    	container.add (cbs[1]);

    	add (container, "Center");
    	add (new InputButtons (wrt, next, cl), "South");

    	int fsize = lb.getFont().getSize();

    	// Two rows at 3.5 × 14 = 49 pixels give 98, and adding 42 and 10 gives 150.
    	hght = (int) (2 * (3.5*fsize));
    	wdth = 270;
    	hght += 3*fsize;
    	hght += 1 * 10;

    	setSize (wdth, hght);
    	pack();
    	setVisible (true);
    }

    public void keyPressed (KeyEvent e) {
	if (e.getKeyCode() == KeyEvent.VK_ENTER) {
	    // Focus runs from the first box to the second box to the write button, and Enter on write
	    // or next acts as a click.
	    if (e.getSource () == cbs[0]) cbs[1].requestFocus();
	    if (e.getSource () == cbs[1]) wrt.requestFocus();
	    if (e.getSource () == wrt) editReleases ();
	    if (e.getSource () == next) nextElem ();
	    if (e.getSource () == cl) {
		launch.setEnabled (true);
		dispose ();
	    }
        }
    }

    public void actionPerformed (ActionEvent e) {
	if (e.getSource () == wrt) editReleases ();
	if (e.getSource () == next) nextElem ();
	if (e.getSource () == cl) {
	    launch.setEnabled (true);
	    dispose ();
	}
    }

    public void windowOpened (WindowEvent e) {
    	cbs[0].requestFocus();
    }

    public void windowActivated(WindowEvent windowEvent) {
	cbs[0].requestFocus();
    }

    void editReleases () {
	Release r = mesh.releases.byElement (elem);
	// An existing release is always written back, even with both boxes cleared, but a new one is
	// added only when at least one box is checked, so no all-false release is created.
	boolean isNew = (r == null);
	if (isNew) r = new Release (6);
	for (int i = 0; i < DOFS.length; i++)
	    r.release (DOFS[i], cbs[i].getState ());
	if (!isNew) mesh.editRelease (elem, r);
	else if (cbs[0].getState () || cbs[1].getState ()) mesh.addRelease (elem, r);
	parent.picture.repaint ();
	System.out.println (mesh.releases);
	next.requestFocus();
    }

    void nextElem () {
	new EditLnch (parent.menu.endRels, parent);
	dispose();
    }
}
