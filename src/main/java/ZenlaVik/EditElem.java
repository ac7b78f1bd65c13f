/*
 * Edits one mesh element: its two end nodes and its characteristic, each entered by label. When
 * Record is pressed, editElem resolves the node labels against the mesh and moves the element
 * between the node-to-element lists. It then assigns the named characteristic, repaints the
 * picture and prints the element list. Any lookup failure opens an ErrorDialog and sets
 * errorInput, which stops windowActivated from moving the focus away from the field in error.
 */
package ZenlaVik;

import DiM.ElemCharact;
import DiM.Element;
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

class EditElem extends InputFrame {
    ValidTextField[] tfs;
    Element elem;

    /**
     * Set to true when an error dialog is shown. Only a successful change of both nodes sets it
     * back to false.
     */
    protected boolean errorInput;

    public EditElem (String label, DiMMainFrame parent) {
        super (parent.menu.editEl, parent);
        setTitle ("Elements");
        elem = mesh.elements.byLabel (label);
        errorInput = false;

    	setLayout(new BorderLayout());

    	add (new Panel (), "North");

    	Panel container = new Panel();

    	int nlb = 4;	// Количество надписей и атрибутов
    	Label[] lb = new Label[nlb];	// Надписи
    	lb[0] = new Label ("  Label:", Label.LEFT);
    	lb[1] = new Label ("  1st node:", Label.LEFT);
    	lb[2] = new Label ("  2nd node:", Label.LEFT);
    	lb[3] = new Label ("  Charact.", Label.LEFT);
    	for (int i = 0; i < nlb; i++) {
            lb[i].setFont (new Font ("Sanserif", Font.PLAIN, 14));
        }

    	tfs = new ValidTextField[nlb];
    	tfs[0] = new ValidTextField (7, new StringValidator ());
    	tfs[0].setText (elem.label ());
    	tfs[0].setEditable (false);

    	tfs[1] = new ValidTextField (7, new StringValidator ());
    	String lab = elem.node (0).label ();
    	tfs[1].setText (lab);

    	tfs[2] = new ValidTextField (7, new StringValidator ());
    	lab = elem.node (1).label ();
    	tfs[2].setText (lab);

    	tfs[3] = new ValidTextField (10, new StringValidator ());
    	ElemCharact ec = elem.characteristics ();
    	// An element with no characteristic leaves this field empty.
    	if (ec != null) tfs[3].setText (ec.name ());

    	for (int i = 0 ; i < nlb ; i++) {
            tfs[i].addKeyListener (this);
            tfs[i].setFont (new Font ("Sanserif", Font.PLAIN, 12));
        }

    	GridBagLayout grid = new GridBagLayout();
    	GridBagConstraints c = new GridBagConstraints();

    	container.setLayout (grid);

    	c.fill = GridBagConstraints.HORIZONTAL;

    	c.weightx = 1.0; // Горизонтальная прибавка
    	c.weighty = 1.0; // Вертикальная прибавка
    	c.anchor = GridBagConstraints.WEST;

    	for(int i = 0; i < nlb; i++) {
            c.gridwidth = 1;
            c.fill = GridBagConstraints.HORIZONTAL;

            grid.setConstraints (lb[i], c); // Задаем ограничения для надписи
            container.add (lb[i]);  // и включаем ее в блок

            c.fill = GridBagConstraints.VERTICAL;
            c.gridwidth = GridBagConstraints.REMAINDER;

            grid.setConstraints (tfs[i], c);
            container.add(tfs[i]);
        }

    	add (container, "Center");
    	add (new InputButtons (wrt, next, cl), "South");

    	int fsize = lb[0].getFont().getSize();	// Высота шрифта

    	// With 14-point labels this gives 4*49 = 196, plus 42 and then 10, for a height of 248.
    	hght = (int) (nlb * (3.5*fsize));
    	wdth = 205;
    	hght += 3*fsize;
    	hght += 1 * 10;

    	setSize (wdth, hght);	// Размеры интерфейсного фрейма
    	pack();
    	setVisible (true);
    }

    public void keyPressed (KeyEvent e) {
	if (e.getKeyCode() == KeyEvent.VK_ENTER) {
	    if (e.getSource () == tfs[0]) tfs[1].requestFocus();
	    if (e.getSource () == tfs[1]) tfs[2].requestFocus();
	    if (e.getSource () == tfs[2]) tfs[3].requestFocus();
	    if (e.getSource () == tfs[3]) wrt.requestFocus();
	    if (e.getSource () == wrt) editElem ();
	    if (e.getSource () == next) nextElem ();
	    if (e.getSource () == cl) {
		launch.setEnabled (true);
		dispose ();
	    }
        }
    }

    public void actionPerformed (ActionEvent e) {
	if (e.getSource () == wrt) editElem ();
	if (e.getSource () == next) nextElem ();
	if (e.getSource () == cl) {
	    launch.setEnabled (true);
	    dispose ();
	}
    }

    public void windowOpened (WindowEvent e) {
    	tfs[1].requestFocus();	// Инициализация фокуса ввода
    }

    /**
     * After an error the focus is left on the field that editElem chose instead of returning to
     * the first node.
     */
    public void windowActivated(WindowEvent windowEvent) {
	if (!errorInput)
		tfs[1].requestFocus();
    }

    /**
     * An empty node label is turned into a NumberFormatException; the outer catch handles the
     * first node and the inner catch handles the second. An unknown first node does not stop
     * processing: the second node and the characteristic are still checked and assigned.
     */
    void editElem () {
	try {
	    String labelNd = StringReader.valueOf(tfs[1]);
	    if (labelNd.length() == 0) {
                throw new NumberFormatException();
	    }
	    Node nd1 = mesh.nodes.byLabel (labelNd);
	    if (nd1 == null) {
	        String errorMessage = "Node"+" "+labelNd+" "+"does not exist";
	        errorInput = true;
	        new ErrorDialog (this, errorMessage);
	        tfs[1].requestFocus();
	    }
	    try {
		String labelNd2 = StringReader.valueOf (tfs[2]);
	        if (labelNd2.length() == 0) throw new NumberFormatException();
		// Both ends of an element cannot be the same node, so equal labels are rejected before any
		// lookup.
		if (labelNd2.compareTo (labelNd)==0) {
		    String errorMessage = "Both node labels are equal";
		    errorInput = true;
		    new ErrorDialog (this, errorMessage);
		    tfs[2].requestFocus();
		}
		else {
		    Node nd2 = mesh.nodes.byLabel (labelNd2);
		    if (nd2 == null) {
			String errorMessage = "Node"+" "+labelNd2+" "+"does not exist";
			errorInput = true;
			new ErrorDialog (this, errorMessage);
			tfs[2].requestFocus();
		    }
		    else if (nd1 != null) {
			// The element must be removed from its old nodes' lists while elem.node still returns
			// those old nodes; after the reassignment they could no longer be found.
			mesh.nem.byNode (elem.node (0)).remove (elem);
			mesh.nem.byNode (elem.node (1)).remove (elem);
			elem.node (0, nd1);
			elem.node (1, nd2);
			mesh.nem.insert (nd1, elem);
			mesh.nem.insert (nd2, elem);
			errorInput = false;
		    }
		}
	    String labelEC = StringReader.valueOf (tfs[3]);
	    // An empty characteristic field keeps the current characteristic.
	    if (labelEC.length() ==0) { if (!errorInput) next.requestFocus(); }
	    else {
	        ElemCharact elCh = mesh.characts.byName (labelEC);
	        if (elCh != null) {
	            elem.characteristics (elCh);
		    if (!errorInput) next.requestFocus();
		}
		else {
		    String errorMessage = "Charact."+" "+labelEC+" "+"does not exist";
		    errorInput = true;
		    new ErrorDialog (this, errorMessage);
		    tfs[3].requestFocus();
		}
	    }
	    // Repaints and prints even after an error, so any change that did succeed is shown.
	    parent.picture.repaint ();
	    System.out.println (mesh.elements);
	}
	catch (NumberFormatException nfe) {	// Проблема с 2-м узлом
	    tfs[2].requestFocus();
	}
	}
	catch (NumberFormatException nfe) {	// Проблема с 1-м узлом
	    tfs[1].requestFocus();
	}
    }

    /**
     * Reopens the label prompt for elements and closes this editor.
     */
    void nextElem () {
	new EditLnch(parent.menu.editEl, parent);
	dispose();	// Закрываем текущий фрейм
    }
}
