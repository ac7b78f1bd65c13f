/*
 * Edits the four numeric properties of one named element characteristic (E, rho, A and Iz) in an
 * input frame whose Record, Next and Close buttons come from InputFrame. Record parses all four
 * fields and writes them back only if every one is a valid number. The nested RectReadFrame
 * computes A and Iz from a rectangle's width b and height h and writes them into this frame's text
 * fields, not into the characteristic. The wasRect flag, shared by both frames, tells
 * windowActivated where to put the input focus while that helper is open and just after it closes.
 */
package ZenlaVik;

import DiM.Arrays2;
import DiM.Frame2DInertiaCharact;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

class EditCharact extends InputFrame {
  Button rect;
  ValidTextField tfs[];
  /**
   * Focus state shared with RectReadFrame: 0 is the normal state, 1 means the rectangle helper is
   * open, and 2 means the helper has just filled A and Iz and put the focus on Record.
   */
  int wasRect;
  /**
   * The characteristic being edited; its fields change only in editCharact.
   */
  Frame2DInertiaCharact ec;

    public EditCharact (String label, DiMMainFrame parent) {
        super (parent.menu.editCh, parent);
        setTitle ("Element characteristics");
        // The cast throws ClassCastException if the name belongs to a characteristic of any other
        // type.
        ec = (Frame2DInertiaCharact) mesh.characts.byName (label);
       	wasRect = 0;

       	setLayout (new BorderLayout ());

       	add (new Panel (), "North");
       	add (new Panel (), "West");
       	add (new Panel (), "East");

       	Panel container = new Panel ();

       	Label[] lb = new Label[5];	// Надписи
       	lb[0] = new Label ("Label:", Label.LEFT);
       	lb[1] = new Label ("E:", Label.LEFT);
       	lb[2] = new Label ("rho:", Label.LEFT);
       	lb[3] = new Label ("A:", Label.LEFT);
       	lb[4] = new Label ("Iz:", Label.LEFT);
       	for (int i = 0 ; i < 5; i++) {
            lb[i].setFont (new Font ("Sanserif", Font.PLAIN, 14));
       	}

       	tfs = new ValidTextField[5];
       	// The label is the lookup key of the characteristic, so it is shown read-only.
       	tfs[0] = new ValidTextField (10, new StringValidator ());
       	tfs[0].setText (label);
       	tfs[0].setEditable (false);

       	tfs[1] = new ValidTextField (12, new DoubleValidator ());
       	tfs[1].setText (String.valueOf (ec.E));

       	tfs[2] = new ValidTextField (12, new DoubleValidator ());
       	tfs[2].setText (String.valueOf (ec.rho));

       	tfs[3] = new ValidTextField (12, new DoubleValidator ());
       	tfs[3].setText (String.valueOf (ec.A));

       	tfs[4] = new ValidTextField (12, new DoubleValidator ());
       	// The Iz field shows and later sets the characteristic's Ix member.
       	tfs[4].setText (String.valueOf (ec.Ix));

       	for (int i = 0 ; i < 5 ; i++) {
            tfs[i].addKeyListener (this);
            tfs[i].setFont (new Font ("Sanserif", Font.PLAIN, 12));
       	}

       	rect = new Button ("Rect. cross section > ");
       	rect.addActionListener (this);
       	rect.addKeyListener (this);
       	rect.setCursor (Cursor.getPredefinedCursor (Cursor.HAND_CURSOR));
       	rect.setFont (new Font ("Sanserif", Font.PLAIN, 14));

       	GridBagLayout grid = new GridBagLayout();
       	GridBagConstraints c = new GridBagConstraints();

       	container.setLayout (grid);

        // Ограничения по умолчанию
       	c.weightx = 1.0;	// Горизонтальная прибавка
       	c.weighty = 1.0;	// Вертикальная прибавка
       	c.anchor = GridBagConstraints.NORTHWEST;

       	// Each label sits in a single cell and its text field takes the REMAINDER of the row,
       	// which puts one label and field pair on each row.
       	for(int i = 0; i < 5; i++) {
            c.gridwidth = 1;
            c.fill = GridBagConstraints.HORIZONTAL;

            grid.setConstraints (lb[i], c);
            container.add (lb[i]);

            c.fill = GridBagConstraints.VERTICAL;
            c.gridwidth = GridBagConstraints.REMAINDER;

            grid.setConstraints (tfs[i], c);
            container.add (tfs[i]);

       	}

        // Размещаем кнопку отдельно
        Panel empty1 = new Panel ();
        Panel empty2 = new Panel ();


        // The empty panels above and below the button each take a whole row to space the button
        // away from the fields.
        c.fill = GridBagConstraints.NONE;
        c.gridwidth = GridBagConstraints.REMAINDER;

        grid.setConstraints (empty1, c);
        container.add (empty1);

        grid.setConstraints (rect, c);
        container.add (rect);

        grid.setConstraints (empty2, c);
        container.add (empty2);

       	add (container, "Center");
       	add (new InputButtons (wrt, next, cl), "South");

       	int fsize = lb[0].getFont().getSize();	// Высота шрифта

       	// With 14-point labels this gives (int)(5*45.5) = 227, plus 42 and then 40, for a height
       	// of 309.
       	hght = (int) (5*(3.25*fsize));
       	wdth = 250;
       	hght += 3*fsize;
       	hght += 1 * 40;

       	setSize (wdth, hght);	// Размеры интерфейсного фрейма
       	pack();
       	setVisible (true);
    }

    /**
     * Enter walks the focus through E, rho, A and Iz to Record; on a button it runs the same
     * action as a click.
     */
    public void keyPressed (KeyEvent e) {
	if (e.getKeyCode() == KeyEvent.VK_ENTER) {
	    if (e.getSource () == tfs[0]) tfs[1].requestFocus();
	    if (e.getSource () == tfs[1]) tfs[2].requestFocus();
	    if (e.getSource () == tfs[2]) tfs[3].requestFocus();
	    if (e.getSource () == tfs[3]) tfs[4].requestFocus();
	    if (e.getSource () == tfs[4]) wrt.requestFocus();
	    if (e.getSource () == rect) readRect (rect);
	    if (e.getSource () == wrt) editCharact ();
	    if (e.getSource () == next) nextCharact ();
	    if (e.getSource () == cl) {
		launch.setEnabled (true);
		dispose ();
	    }
        }
    }

    public void actionPerformed (ActionEvent e) {
	if (e.getSource () == rect) readRect (rect);
	if (e.getSource () == wrt) editCharact ();
	if (e.getSource () == next) nextCharact ();
	if (e.getSource () == cl) {
	    launch.setEnabled (true);
	    dispose ();
	}
    }

    public void windowOpened (WindowEvent e) {
    	tfs[1].requestFocus();	// Инициализация фокуса ввода
    }

    /**
     * While the helper is open, focus goes to rho. After calcGeom (wasRect 2) the flag is reset to
     * 0 without any focus request, so the focus it placed on Record is kept.
     */
    public void windowActivated(WindowEvent windowEvent) {
	if (wasRect == 0)
	    tfs[1].requestFocus();
	else if (wasRect == 1)
            tfs[2].requestFocus();
	else wasRect = 0;
    }

    /**
     * Each field is parsed in its own nested try, so a NumberFormatException puts the focus back
     * on the first field that failed. For example, if E parses but rho is "abc", the focus goes to
     * the rho field and nothing is stored.
     */
    void editCharact () {
	double valE, valRho, valA, valIz;
	try {
	    valE = DoubleReader.valueOf (tfs[1]);
	try {
	    valRho = DoubleReader.valueOf (tfs[2]);
	try {
	    valA = DoubleReader.valueOf (tfs[3]);
	try {
	    valIz = DoubleReader.valueOf (tfs[4]);
	    // These assignments run only after all four values have parsed, so the characteristic is
	    // never partly updated.
	    ec.E = valE;
	    ec.rho = valRho;
	    ec.A = valA;
	    ec.Ix = valIz;
	    System.out.println (mesh.characts);
	    next.requestFocus();
	}
	catch (NumberFormatException nfe) {	// Проблема с Iz
	    tfs[4].requestFocus();
	}
	}
	catch (NumberFormatException nfe) {	// Проблема с A
	    tfs[3].requestFocus();
	}
	}
	catch (NumberFormatException nfe) {	// Проблема с rho
		tfs[2].requestFocus();
	}
	}
	catch (NumberFormatException nfe) { // Проблема с E
	    tfs[1].requestFocus();
	}
    }

    /**
     * Opens a fresh label prompt for the next characteristic and closes this frame.
     */
    void nextCharact () {
	new EditLnch (parent.menu.editCh, parent);
	dispose();	// Закрываем текущий фрейм
    }

    /**
     * The button is disabled so that only one rectangle helper can be open at a time; the helper
     * enables it again when it closes or after a successful calculation.
     */
    void readRect (Button bt) {
	bt.setEnabled(false);
	new RectReadFrame (this, bt);
    }

    /**
     * Small frame that asks for the width b and height h of a rectangular cross section and fills
     * in the owner's A and Iz fields.
     */
    static class RectReadFrame extends Frame
    implements ActionListener, WindowListener, KeyListener {
	    private Button launch;
	    private Button iwrt;
            ValidTextField itfs[];

            private final EditCharact owner;

    RectReadFrame (EditCharact parent, Button launch) {
        super ("Rectangular cross section");
        owner = parent;
        addWindowListener (this);
        // Sets the owner's wasRect to 1 so that activating the owner sends the focus to its rho
        // field.
        owner.wasRect = 1;
        this.launch = launch;

        // Unlabelled labels act as spacers in the first and last column of each row.
        Label[] lb = new Label[4];
        for(int i = 0; i < 4; i++) lb [i] = new Label ();

        Label[] lbsize = new Label[2];	// Параметры геометрии
        lbsize[0] = new Label ("b: ");
        lbsize[1] = new Label ("h: ");
        for (int i = 0 ; i < 2; i++) lbsize[i].setFont(new Font("Sanserif", Font.PLAIN, 14));

        itfs = new ValidTextField[3];
        itfs[0] = new ValidTextField (9, new DoubleValidator ());
        itfs[1] = new ValidTextField (9, new DoubleValidator ());

        for (int i = 0 ; i < 2 ; i++) {
            itfs[i].addKeyListener (this);
            itfs[i].setFont(new Font ("Sanserif", Font.PLAIN, 12));
        }

        GridBagLayout grid = new GridBagLayout();
        GridBagConstraints c = new GridBagConstraints();

        setLayout (grid);

        // Ограничения по умолчанию
        c.weightx = 1.0;	// Горизонтальная прибавка
        c.weighty = 1.0;	// Вертикальная прибавка
        c.anchor = GridBagConstraints.WEST;

        // Each row is a spacer, the b or h caption, the input field, and a spacer that ends the
        // row with REMAINDER.
        for(int i = 0; i < 2; i++) {
            c.gridwidth = 1;
            c.fill = GridBagConstraints.NONE;

            grid.setConstraints (lb[i], c);
            add (lb[i]);

            grid.setConstraints (lbsize[i], c);
            add (lbsize[i]);

            c.fill = GridBagConstraints.NONE;

            grid.setConstraints (itfs[i], c);
            add (itfs[i]);

            c.gridwidth = GridBagConstraints.REMAINDER;
            c.fill = GridBagConstraints.NONE;

            grid.setConstraints (lb[i+2], c);
            add (lb[i+2]);
        }

        iwrt = new Button ("Record");
        iwrt.addActionListener (this);
        iwrt.addKeyListener (this);
        iwrt.setCursor (Cursor.getPredefinedCursor (Cursor.HAND_CURSOR));
        iwrt.setFont (new Font ("Sanserif", Font.PLAIN, 14));

        c.fill = GridBagConstraints.NONE;
        c.gridwidth = GridBagConstraints.REMAINDER;
        c.anchor = GridBagConstraints.SOUTH;

        grid.setConstraints (iwrt, c);
        add (iwrt);

        pack();
        setVisible (true);
    }

	public void keyPressed (KeyEvent e) {
	    if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            if (e.getSource () == itfs[0]) itfs[1].requestFocus();
            if (e.getSource () == itfs[1]) iwrt.requestFocus();
            if (e.getSource () == iwrt) calcGeom ();
	    }
    	}
    	public void keyReleased (KeyEvent e){}
    	public void keyTyped (KeyEvent e){}

    	public void actionPerformed (ActionEvent e) {
	    if (e.getSource () == iwrt) calcGeom ();
    	}

    	public void windowOpened (WindowEvent e) {
    	    itfs[0].requestFocus();	// Инициализация фокуса ввода
    	}

    	/**
    	 * Closing the window re-enables the owner's rectangle button, which readRect disabled.
    	 */
    	public void windowClosing (WindowEvent e) {
    	    launch.setEnabled (true);
    	    dispose ();
    	}

    	public void windowClosed (WindowEvent e) {}
    	public void windowIconified (WindowEvent e) {}
    	public void windowDeiconified (WindowEvent e) {}

    	public void windowActivated(WindowEvent windowEvent) {
    	    itfs[0].requestFocus();
    	}

    	public void windowDeactivated (WindowEvent windowEvent) {}

    	/**
    	 * Area = b*h and Iz = Area*h*h/12, which is b*h³/12. For example, b = 0.2 and h = 0.4 give
    	 * A = 0.08 and Iz = 0.08*0.16/12 ≈ 0.0010667. A bad b or h puts the focus back on that
    	 * field.
    	 */
    	public void calcGeom () {
    	    double b = 0.;
    	    double h = 0.;
    	    String value = new String();

    	    try {
    	        b = DoubleReader.valueOf (itfs[0]);
    		try {
    		    h = DoubleReader.valueOf (itfs[1]);
    		    double Area = b * h;

    		    value = Arrays2.sprintf (Area);
    		    // Only the owner's text fields change here; the characteristic itself is updated
    		    // when Record is pressed in the owner.
    		    owner.tfs[3].setText (value);
    		    value = Arrays2.sprintf (Area*h*h/12.);
    		    owner.tfs[4].setText (value);

    		    // Marks the calculation as finished before focusing Record, so the owner's next
    		    // activation leaves the focus on Record.
    		    owner.wasRect = 2;
                    launch.setEnabled (true);
    		    owner.wrt.requestFocus();
     		    dispose ();
    		}
    		catch (NumberFormatException nfe) {	// Проблема с h
	            itfs[1].requestFocus();
	        }
            }
            catch (NumberFormatException nfe) {	// Проблема с b
	        itfs[0].requestFocus();
	    }
	}
    }
}
