/*
 * Provides a window for entering a section characteristic (label, E, rho, A and Iz) and assigning
 * it to a list of mesh elements. inputCharact works in two stages: it first builds and stores the
 * characteristic, then applies it to each element named in the bottom text field. The written flag
 * links those two stages. The nested RectReadFrame dialog computes A and Iz from a rectangle's
 * width and height and writes them back into this window's fields. Both windows use the shared
 * wasRect value to decide where focus lands when this window is reactivated.
 */
package ZenlaVik;

import DiM.Arrays2;
import DiM.ElemCharact;
import DiM.Element;
import DiM.Frame2DInertiaCharact;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.MenuItem;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.StringTokenizer;

class InputCharact extends InputFrame {
    Button rect;
    ValidTextField tfs[]; // text fields for numeric data
    TextField ta;         // text field for element labels

    /**
     * Set true once the current characteristic is stored in the mesh, and reset only by
     * nextCharact. While it stays true, Record skips re-reading the numeric fields and only
     * applies the characteristic to the listed elements again.
     */
    boolean written; // has characteristics been written?

       // value of wasRect: 0 Cursor over character data input
       //                   1 Cursor over rectangular cross-section data input
       //                   2 Returning from rectangular cross section dialog
    int wasRect;

    /**
     * Builds the layout, wires this window as the key and action listener for every input and
     * button, and then shows the window. After the constructor runs, wasRect is 0 and written is
     * false.
     */
    public InputCharact(MenuItem mb, DiMMainFrame start) {
        super(mb,start);
        
        setTitle("Element characteristics");
        written = false;
        wasRect = 0;

        // the top, east, and west panels are empty so that the window looks
        // symmetric with respect to the horizontal
        setLayout(new BorderLayout());
        add(new Panel(),"North");
        add(new Panel(),"West");
        add(new Panel(),"East");

       Panel p = new Panel();

	// 5 text labels + element labels text field
       Label labels[] = new Label[6];

       labels[0] = new Label("Label:",Label.LEFT);
       labels[1] = new Label("E:",Label.LEFT);
       labels[2] = new Label("rho:",Label.LEFT);
       labels[3] = new Label("A:",Label.LEFT);
       labels[4] = new Label("Iz:",Label.LEFT);
       labels[5] = new Label("Element(s):",Label.LEFT);
	   
	   for (int i=0; i<6; i++)
	   	labels[i].setFont(new Font("Sanserif",Font.PLAIN,14));
	   
	// Index order matters elsewhere: 0 is the label, 1 is E, 2 is rho, 3 is A and 4 is Iz.
	// RectReadFrame.calcGeom writes into indices 3 and 4 directly.
	tfs = new ValidTextField[5];

	   tfs[0] = new ValidTextField(10,new StringValidator());
	   tfs[0].setText("");
	   tfs[1] = new ValidTextField(12,new DoubleValidator());
	   tfs[1].setText("3.0e7");  // default value
	   tfs[2] = new ValidTextField(12,new DoubleValidator());
	   tfs[2].setText("2.50");   // default value
	   tfs[3] = new ValidTextField(12,new DoubleValidator());
	   tfs[4] = new ValidTextField(12,new DoubleValidator());


    // Registering this window as key listener on each field lets keyPressed chain focus forward on
    // Enter.
    for (int i=0; i<5; i++) {
        tfs[i].addKeyListener(this);
		tfs[i].setFont(new Font("Sanserif",Font.PLAIN,12));
    }

       // button for entering rectangular cross sections
	   
       rect = new Button("Rect. cross section > ");
       // The button gets both listeners, so a click and Enter while it has focus each open the
       // rectangle dialog.
       rect.addActionListener(this);
       rect.addKeyListener(this);
       rect.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
	   rect.setFont(new Font("Sanserif",Font.PLAIN,14));
	   
        GridBagLayout gbl = new GridBagLayout();
        GridBagConstraints gbc = new GridBagConstraints();

        p.setLayout(gbl);
        gbc.weightx = 1.0;
        gbc.weighty = 1.0;
        gbc.anchor = GridBagConstraints.NORTHWEST;

       // Each pass adds one row: a label in a cell of width 1, then its field with REMAINDER so
       // the field closes the row. This gives the label, E and rho rows.
       for (int i=0;i<3;i++) {
	      gbc.gridwidth = 1;
               gbc.fill = GridBagConstraints.HORIZONTAL;
           gbl.setConstraints(labels[i],gbc);
           p.add(labels[i]);
	   
           gbc.fill = GridBagConstraints.BOTH;
           gbc.gridwidth = GridBagConstraints.REMAINDER;
               gbl.setConstraints(tfs[i],gbc);
           p.add(tfs[i]);
       }
       // The empty panels take whole rows of their own, framing the rectangle button between the
       // rho row and the A row.
       Panel pSep1 = new Panel();  // separator
       Panel pSep2 = new Panel();
        gbc.fill = GridBagConstraints.NONE;
        gbc.gridwidth = GridBagConstraints.REMAINDER;
       gbl.setConstraints(pSep1,gbc);
       p.add(pSep1);
       gbl.setConstraints(rect,gbc);
       p.add(rect);
       gbl.setConstraints(pSep2,gbc);
       p.add(pSep2);
       // The A and Iz fields use fill NONE, so they keep their preferred width instead of
       // stretching like the upper fields.
       for (int i=3;i<5;i++) {
	      gbc.gridwidth = 1;
               gbc.fill = GridBagConstraints.HORIZONTAL;
           gbl.setConstraints(labels[i],gbc);
           p.add(labels[i]);
	   
           gbc.fill = GridBagConstraints.NONE;
           gbc.gridwidth = GridBagConstraints.REMAINDER;
               gbl.setConstraints(tfs[i],gbc);
           p.add(tfs[i]);
       }
       Panel pSep3 = new Panel();  // separator
       Panel pSep4 = new Panel();
        gbc.fill = GridBagConstraints.NONE;
        gbc.gridwidth = GridBagConstraints.REMAINDER;
       gbl.setConstraints(pSep3,gbc);
       p.add(pSep3);
	   gbl.setConstraints(pSep4,gbc);
       p.add(pSep4);
       // This field holds the element list read by inputCharact, such as "1 3-9:2 beam5".
       ta = new TextField(15);
       ta.addKeyListener(this);
	   ta.setFont(new Font("Sanserif",Font.PLAIN,12));
       gbc.gridwidth = 1;
        gbc.fill = GridBagConstraints.HORIZONTAL;
       gbl.setConstraints(labels[5],gbc);
       p.add(labels[5]);
	   
        gbc.fill = GridBagConstraints.BOTH;
        gbc.gridwidth = GridBagConstraints.REMAINDER;
       gbl.setConstraints(ta,gbc);
       p.add(ta);

       add(p, BorderLayout.CENTER);
       
       // The Record, Next and Close buttons come from the inherited wrt, next and cl fields, so
       // the listener comparisons below match them.
       InputButtons ib = new InputButtons(wrt,next,cl);
       add(ib,BorderLayout.SOUTH);
	   
       // 6 text labels, 5 text fields:
	   int labelHt = labels[0].getFont().getSize();
       // With the 14-point label font the height is 6*(3.25*14) = 273, then 273 + 42 + 40 = 355
       // pixels.
       hght = (int) (6 * (3.25*labelHt));
       wdth = 250;
	   hght += 3*labelHt;
	   hght += 40;
        setSize(wdth, hght);

       // pack() then resizes the window to the preferred size of its layout.
       pack();
        show();
    }

// Enter moves the focus along the fields and triggers the buttons

    public void keyPressed(KeyEvent e) {

        // Only Enter is handled. On a text field it moves focus to the next input. On a focused
        // button it runs the same action as clicking that button.
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            if (e.getSource() == tfs[0]) tfs[1].requestFocus();
            if (e.getSource() == tfs[1]) tfs[2].requestFocus();
            if (e.getSource() == tfs[2]) tfs[3].requestFocus();
            if (e.getSource() == tfs[3]) tfs[4].requestFocus();
            if (e.getSource() == tfs[4]) ta.requestFocus();
           if (e.getSource() == ta) wrt.requestFocus();
            if (e.getSource() == rect) readRect(rect);
            if (e.getSource() == wrt) inputCharact();
            if (e.getSource() == next) nextCharact();
	        // Closing re-enables the inherited launch control so the window can be opened again.
	        if (e.getSource() == cl) {
                launch.setEnabled(true);
                dispose();
            }
        }
     }

// handle events

    public void actionPerformed(ActionEvent e) {
	
	   if (e.getSource() == rect) readRect(rect);
	   if (e.getSource() == wrt) inputCharact();
       if (e.getSource() == next) nextCharact();
	   if (e.getSource() == cl) {
            launch.setEnabled(true);
	        dispose();
       }
    }

// this is where the focus has to go when the window is opened

    public void windowOpened(WindowEvent e) {
        tfs[0].requestFocus();
    }

// handle the case of returning from readRect()

    public void windowActivated(WindowEvent e) {
        // A return to this window from another window lands here. Case 1 follows a rectangle
        // dialog that was closed without computing, so focus goes back to the A field.
        switch (wasRect) {
            case 0: // cursor over character data
                tfs[0].requestFocus();
                break;
            case 1: // cursor over rectangular cross section data input
                tfs[3].requestFocus();
                break;
            // After a successful calcGeom, focus has already been placed on the element field. The
            // value is only reset to 0 here, so later activations focus the label field again.
            case 2: // returning from rectangular cross section dialog
            default:
                wasRect = 0;
        }
    }

// try to input characteristics

    void inputCharact() {
        // Each nested try parses one field. A NumberFormatException is caught by the handler of
        // the matching depth, which focuses the field that failed. An empty label is forced
        // through the same path.
        if (!written) {
            try{
               String label = StringReader.valueOf(tfs[0]);
               if (label.length() == 0) throw new NumberFormatException();
             try {
                 double E = DoubleReader.valueOf(tfs[1]);
                 try {
                     double rho = DoubleReader.valueOf(tfs[2]);
                     try {
                         double A = DoubleReader.valueOf(tfs[3]);
                         try { 
                             double Iz = DoubleReader.valueOf(tfs[4]);
            
                // The characteristic is stored in the mesh only after all five fields parse.
                // Otherwise nothing is added and written stays false.
                Frame2DInertiaCharact c = new Frame2DInertiaCharact(label,E,rho,A,Iz);
                mesh.addCharact(c);
                written = true;
                System.out.println(mesh.characts);
		  
            } catch(NumberFormatException nfe) { tfs[4].requestFocus(); }
            } catch(NumberFormatException nfe) { tfs[3].requestFocus(); }
            } catch(NumberFormatException nfe) { tfs[2].requestFocus(); ;}
            } catch(NumberFormatException nfe) { tfs[1].requestFocus(); ;}
            } catch(NumberFormatException nfe) { tfs[0].requestFocus(); ;}
	       }

        // This stage runs right after a successful store, and on every later press while written
        // is true.
        if (written) {
            String c_lab = StringReader.valueOf(tfs[0]);
           // The characteristic is looked up again by the text now in the label field, not by the
           // object built above.
           ElemCharact c = mesh.characts.byName(c_lab);
      
       // try to collect and collocate elements
      
            StringTokenizer str = new
                StringTokenizer(StringReader.valueOf(ta)," ,;\n\t");
            // A malformed token stops processing of the remaining tokens. Elements already updated
            // keep the characteristic, and focus returns to the element field without moving to
            // Next.
            try {
            while(str.hasMoreTokens()) {
                String e_str = str.nextToken();
                StringTokenizer e_tok= new StringTokenizer(e_str,":-");
                // Splitting on ':' and '-' separates ranges from plain labels. For example "3-9:2"
                // gives three parts, so elements 3, 5, 7 and 9 are assigned. "beam5" gives one
                // part and is looked up as a label. A lone "-" gives zero parts and is rejected.
                if (e_tok.countTokens() != 1) { // i.e., it appears to be numeric
                    if (e_tok.countTokens() == 0) throw new NumberFormatException(); // a separator alone
                    int elm1 = IntReader.valueOf(e_tok.nextToken());
                    int elm2 = IntReader.valueOf(e_tok.nextToken());
                    int step = 1;
                    // The step is read only when exactly a third part remains after the two
                    // bounds. A fourth part leaves the step at 1. A step of 0 or less is rejected
                    // before the loop runs.
                    if (e_tok.countTokens() == 1) step = IntReader.valueOf(e_tok.nextToken());
                    if (step <= 0) throw new NumberFormatException();
                    // If elm1 is greater than elm2, the loop body never runs.
                    for (int el=elm1; el<=elm2; el+= step) {
                        Element e = mesh.elements.byLabel(el);
                        if (e != null) {
                            System.out.print(el + " ");
                            e.characteristics(c);
                        }
                        else {
                            String err_msg = "Element" + " " + el + " " + "does not exist";
                            
				   // A missing element opens an error dialog but does not stop the loop, so the
				   // rest of the range is still assigned.
				   new ErrorDialog(this,err_msg);
                        }
                    }
                    System.out.println();
                }
                else {
                    // In a one-part token, the part is looked up by its string label rather than
                    // parsed as a number.
                    String elm = StringReader.valueOf(e_tok.nextToken());
                    Element e = mesh.elements.byLabel(elm);
                    if (e != null) {
                        System.out.println(elm);
                        e.characteristics(c);
                    }
                    else { 
			     String err_msg = "Element" + " " + elm + " " + "does not exist";
    new ErrorDialog(this,err_msg);
                    }
                }
                // The drawing is repainted after each token, so the elements updated so far show
                // before a later token fails.
                parent.picture.repaint();
            } 
            // end while str.hasMoreTokens()
            } catch(NumberFormatException nfe) { ta.requestFocus(); return; }
    ;
    } 
    // end if written

// position cursor on next

        next.requestFocus();
    }

// activated when "next" button is hit: re-fill labels and clear char and elem labels

    void nextCharact() {
        // Clears the form for a new characteristic, restoring the E and rho defaults. Resetting
        // written makes the next Record store a new characteristic.
        tfs[0].setText("");
        tfs[1].setText("3.0e7");  // default value
	   tfs[2].setText("2.50");   // default value
	   tfs[3].setText("");
	   tfs[4].setText("");
	   ta.setText("");
        written = false;
        tfs[0].requestFocus();
    }

// read rectangular cross-section dimensions

    void readRect(Button wb) {
	 // The button is disabled so that only one rectangle dialog is open at a time. RectReadFrame
	 // enables it again on close or after a successful computation.
	 wb.setEnabled(false);
	 new RectReadFrame(this,wb);
    }

    /**
     * A small separate window that reads width b and height h, computes A and Iz, and writes them
     * into the outer window's A and Iz fields.
     */
    static class RectReadFrame extends Frame implements ActionListener, WindowListener, KeyListener {
	   ValidTextField itfs[];
	   private Button launch, iwrt;
	   private final InputCharact outer;

        RectReadFrame(InputCharact ob, Button wb) {    // constructor
            super("Rectangular cross section");
		    outer = ob;
            addWindowListener(this);
		    // Setting wasRect to 1 makes the outer window focus its A field if it is reactivated
		    // before a computation succeeds.
		    outer.wasRect = 1;
		    launch = wb;

	   // 4 labels + 2 text labels

            Label labels[] = new Label[4];
        // These empty labels pad the left and right ends of each input row.
        for (int i=0; i<4; i++) { labels[i] =  new Label(); }
        Label ilabels[] = new Label[2];
            ilabels[0] =  new Label("b: ");
            ilabels[1] =  new Label("h: ");
		for (int i=0; i<2; i++) 
               ilabels[i].setFont(new Font("Sanserif",Font.PLAIN,14));
        itfs = new ValidTextField[3];
            itfs[0] = new ValidTextField(9,new DoubleValidator());
            itfs[1] = new ValidTextField(9,new DoubleValidator());
            for (int i=0; i<2; i++) {
                itfs[i].addKeyListener(this);
			itfs[i].setFont(new Font("Sanserif",Font.PLAIN,12));
        }

            GridBagLayout gbl = new GridBagLayout();
            GridBagConstraints gbc = new GridBagConstraints();

            setLayout(gbl);
            gbc.weightx = 1.0;
            gbc.weighty = 1.0;
            gbc.anchor = GridBagConstraints.WEST;

                // Each row is an empty label, the b or h caption, the field, and a trailing empty
                // label with REMAINDER that ends the row.
                for (int i=0;i<2;i++) {
                    gbc.gridwidth = 1;
                    gbc.fill = GridBagConstraints.NONE;
                gbl.setConstraints(labels[i],gbc);
                add(labels[i]);
	            gbl.setConstraints(ilabels[i],gbc);
	            add(ilabels[i]);
                gbc.fill = GridBagConstraints.NONE;
                gbl.setConstraints(itfs[i],gbc);
                add(itfs[i]);
                gbc.gridwidth = GridBagConstraints.REMAINDER;
                gbc.fill = GridBagConstraints.NONE;
	        gbl.setConstraints(labels[i+2],gbc);
                add(labels[i+2]);
            }

	        iwrt = new Button("Record");
            iwrt.addActionListener(this);
            iwrt.addKeyListener(this);
            iwrt.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		    iwrt.setFont(new Font("Sanserif",Font.PLAIN,14));
            gbc.fill = GridBagConstraints.NONE;
            gbc.gridwidth = GridBagConstraints.REMAINDER;
            // With SOUTH anchoring, the Record button sits at the bottom of its row.
            gbc.anchor = GridBagConstraints.SOUTH;
        gbl.setConstraints(iwrt,gbc);
        add(iwrt);

	        pack();
            show();
        }

        public void keyPressed(KeyEvent e) {

            // Enter moves from b to h and then to Record. Enter on Record computes, the same as a
            // click.
            if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                if (e.getSource() == itfs[0]) itfs[1].requestFocus();
                if (e.getSource() == itfs[1]) iwrt.requestFocus();
                if (e.getSource() == iwrt) calcGeom();
            }
         }
        public void keyReleased(KeyEvent e) {};
        public void keyTyped(KeyEvent e) {};

        public void actionPerformed(ActionEvent e) {
        if (e.getSource() == iwrt) calcGeom();
        }

// this is where the focus has to go when the window is activated

        public void windowOpened(WindowEvent e) { itfs[0].requestFocus(); }
        /**
         * Closing without computing re-enables the outer button. wasRect is left at 1.
         */
        public void windowClosing(WindowEvent e) {
            launch.setEnabled(true);
            dispose();
        }
        public void windowClosed(WindowEvent e) {};        
            public void windowIconified(WindowEvent e) {};
            public void windowDeiconified(WindowEvent e) {};
            /**
             * Focus returns to the b field each time this dialog is activated.
             */
            public void windowActivated(WindowEvent e) { itfs[0].requestFocus(); }	 
            public void windowDeactivated(WindowEvent e) {};	

        /**
         * If b fails to parse, focus goes to b. If h fails, focus goes to h. In either case the
         * outer fields stay unchanged.
         */
        public void calcGeom() {
            try {
                 double b = DoubleReader.valueOf(itfs[0]);
                 try { 
                     double h = DoubleReader.valueOf(itfs[1]);
                     // For b=2 and h=6, A = 12 and J = 12*36/12 = 36. This is b*h^3/12, the second
                     // moment of a rectangle about its centroidal axis.
                     double A = b * h;
                     String outA = Arrays2.sprintf(A);
                     outer.tfs[3].setText(outA);
                     double J = A * h * h / 12.0;
                     String outJ = Arrays2.sprintf(J);
                     outer.tfs[4].setText(outJ);
                     // Setting 2 tells the outer windowActivated to leave focus on the element
                     // field that is set just below.
                     outer.wasRect = 2;
                     launch.setEnabled(true);
       // Finally, position the focus back in the labels entry area
                     outer.ta.requestFocus();
                     dispose();
                 } catch(NumberFormatException nfe) { itfs[1].requestFocus(); ;}
           } catch(NumberFormatException nfe) { itfs[0].requestFocus(); ;}
        }
    }
}
