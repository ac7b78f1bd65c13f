/*
 * Shows a form for editing the coordinates of one node found by its label, with the label
 * read-only and x and y entered in validated fields. Enter steps focus from x to y to the write
 * button. Writing parses both values and only then stores them in the node and repaints the
 * picture. The next button hands over to a new EditLnch for another label, and the close button
 * re-enables launch; both dispose this frame.
 */
package ZenlaVik;

import DiM.Node;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;

class EditNode extends InputFrame {
    ValidTextField[] tfs;
    Node node;

    public EditNode (String label, DiMMainFrame parent) {
        super (parent.menu.editNd, parent);
        setTitle ("Nodes");
        node = mesh.nodes.byLabel (label);

    	setLayout(new BorderLayout());

    	add (new Panel (), "North");

    	Panel container = new Panel();

    	int nlb = 3;
    	Label[] lb = new Label[nlb];
    	lb[0] = new Label ("   Label:", Label.LEFT);
    	lb[1] = new Label ("   x:", Label.LEFT);
    	lb[2] = new Label ("   y:", Label.LEFT);

    	tfs = new ValidTextField[nlb];
    	tfs[0] = new ValidTextField (8, new StringValidator ());
    	tfs[0].setText (node.label ());
    	tfs[0].setEditable (false);
    	// Field i shows coordinate i − 1, so tfs[1] holds x and tfs[2] holds y.
    	for (int i = 1; i < nlb; i++) {
            tfs[i] = new ValidTextField (9, new DoubleValidator ());
            tfs[i].setText (String.valueOf (node.coord (i - 1)));
        }

    	GridBagLayout grid = new GridBagLayout();
    	GridBagConstraints c = new GridBagConstraints();

    	container.setLayout (grid);

    	c.weightx = 1.0;
    	c.weighty = 1.0;
    	c.anchor = GridBagConstraints.WEST;

    	for(int i = 0; i < nlb; i++) {
            lb[i].setFont (new Font ("Sanserif", Font.PLAIN, 14));
            tfs[i].addKeyListener (this);
            tfs[i].setFont (new Font ("Sanserif", Font.PLAIN, 12));

            c.gridwidth = 1;
            c.fill = GridBagConstraints.HORIZONTAL;
            grid.setConstraints (lb[i], c);
            container.add (lb[i]);

            c.fill = GridBagConstraints.VERTICAL;
            // REMAINDER ends the row, so each label and its field form one grid row.
            c.gridwidth = GridBagConstraints.REMAINDER;
            grid.setConstraints (tfs[i], c);
            container.add(tfs[i]);
        }

    	add (container, "Center");
    	add (new InputButtons (wrt, next, cl), "South");

    	int fsize = lb[0].getFont().getSize();

    	// With 14-point labels this is 3 × 49 = 147, and adding 3 × 14 = 42 and then 10 gives 199
    	// pixels.
    	hght = (int) (nlb * (3.5*fsize));
    	wdth = 270;
    	hght += 3*fsize;
    	hght += 1 * 10;

    	setSize (wdth, hght);
    	pack();
    	setVisible (true);
    }

    public void keyPressed (KeyEvent e) {
	// Enter on the write or next button acts like a click, so the whole form works from the
	// keyboard.
	if (e.getKeyCode() == KeyEvent.VK_ENTER) {
	    if (e.getSource () == tfs[1]) tfs[2].requestFocus();
	    if (e.getSource () == tfs[2]) wrt.requestFocus();
	    if (e.getSource () == wrt) editNode ();
	    if (e.getSource () == next) nextNode ();
	    if (e.getSource () == cl) {
		launch.setEnabled (true);
		dispose ();
	    }
        }
    }

    public void actionPerformed (ActionEvent e) {
	if (e.getSource () == wrt) editNode ();
	if (e.getSource () == next) nextNode ();
	if (e.getSource () == cl) {
	    launch.setEnabled (true);
	    dispose ();
	}
    }

    public void windowOpened (WindowEvent e) {
    	tfs[1].requestFocus();
    }

    public void windowActivated(WindowEvent windowEvent) {
	tfs[1].requestFocus();
    }

    void editNode () {
	try {
	    double x = DoubleReader.valueOf (tfs[1]);
	    // The nested tries set nothing unless both x and y parse, and they send focus back to the
	    // field that failed.
	    try {
		double y = DoubleReader.valueOf (tfs[2]);
		node.coord (0, x);
		node.coord (1, y);
		parent.picture.repaint ();
		System.out.println (mesh.nodes);
		next.requestFocus();
	    }
	    catch (NumberFormatException nfe) {
		tfs[2].requestFocus();
	    }
	}
	catch (NumberFormatException nfe) {
	    tfs[1].requestFocus();
	}
    }

    void nextNode () {
	new EditLnch (parent.menu.editNd, parent);
	dispose();
    }
}
