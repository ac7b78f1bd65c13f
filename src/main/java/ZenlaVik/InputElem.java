/*
 * Provides a window for adding frame elements to the mesh by label and two node labels. When the
 * shared counter is not -1, the label field is prefilled with the counter, and the counter
 * advances after each successful add. inputElem validates the three fields in nested tries and
 * turns mesh errors into error dialogs that focus the field at fault. The errorInput flag stops
 * windowActivated from overriding that focus.
 */
package ZenlaVik;

import DiM.EqualNodesException;
import DiM.Frame2D;
import DiM.Frame2DInertia;
import DiM.NotFoundException;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.MenuItem;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;

class InputElem extends InputFrame {
     ValidTextField tfs[];
     Counter elCnt;
    /**
     * True after the last add attempt failed with a node error. In that case the error dialog has
     * already placed focus on the field at fault.
     */
    protected boolean errorInput;

    public InputElem(MenuItem mb, DiMMainFrame start, Counter external_elCnt) {
        super(mb,start);
        setTitle("Elements");
        
        errorInput = false;
        
        // The counter object is held by reference, so steps made here are seen by its owner. The
        // value -1 turns off automatic labels.
        elCnt = external_elCnt;
        // the top panel is empty
        setLayout(new BorderLayout());
        add(new Panel(),"North");

       Panel p = new Panel();

	// 3 text labels + 3 text fields

       Label labels[] = new Label[3];

       labels[0] = new Label("   Label:",Label.LEFT);
       labels[1] = new Label("   1st node:",Label.LEFT);
       labels[2] = new Label("   2nd node:",Label.LEFT);
	   
	   for (int i=0; i<3; i++)
	   	labels[i].setFont(new Font("Sanserif",Font.PLAIN,14));
	   
	tfs = new ValidTextField[3];

	   tfs[0] = new ValidTextField(7,new StringValidator());
	if (elCnt.intValue() != -1 ) 
		tfs[0].setText(elCnt.toString());
	   tfs[1] = new ValidTextField(7,new StringValidator());
	   tfs[2] = new ValidTextField(7,new StringValidator());

    for (int i=0; i<3; i++) {
        tfs[i].addKeyListener(this);
	tfs[i].setFont(new Font("Sanserif",Font.PLAIN,12));
    }

        GridBagLayout gbl = new GridBagLayout();
        GridBagConstraints gbc = new GridBagConstraints();

        p.setLayout(gbl);
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.weightx = 1.0;
        gbc.weighty = 1.0;
        gbc.anchor = GridBagConstraints.WEST;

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

       add(p, BorderLayout.CENTER);
	   
       add(new InputButtons(wrt, next, cl),BorderLayout.SOUTH);
	   
       // 3 text labels, 3 text fields:
	   int labelHt = labels[0].getFont().getSize();
      // With the 14-point font the height is 3*(3.5*14) = 147, then 147 + 42 + 10 = 199 pixels,
      // before pack() resizes the window.
      hght = (int) (3 * (3.5*labelHt));
      wdth = 205;
	   hght += 3*labelHt;
	   hght += 10;
        setSize(wdth, hght);

       pack();
        show();
    }

// Enter moves the focus along the fields and triggers the buttons

    public void keyPressed(KeyEvent e) {

        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            if (e.getSource() == tfs[0]) tfs[1].requestFocus();
            if (e.getSource() == tfs[1]) tfs[2].requestFocus();
            if (e.getSource() == tfs[2]) wrt.requestFocus();
            if (e.getSource() == wrt) inputElem();
            if (e.getSource() == next) nextElem();
            if (e.getSource() == cl) {
                launch.setEnabled(true);
                dispose();
            }
        }
     }


// handle events

    public void actionPerformed(ActionEvent e) {
       if (e.getSource() == wrt) inputElem();
       if (e.getSource() == next) nextElem();
       if (e.getSource() == cl) {
           launch.setEnabled(true);
           dispose();
       }
    }

// this is where the focus has to go when the window is opened

    public void windowOpened(WindowEvent e) {
        tfs[0].requestFocus();
    }

    /**
     * Reactivation after an error dialog leaves focus where the error handler put it. Otherwise
     * focus goes to the label field.
     */
    public void windowActivated(WindowEvent e) {
        if (!errorInput) tfs[0].requestFocus();
    }

// try to input an element

    void inputElem() {

        try {
            String elem = StringReader.valueOf(tfs[0]);
            // An empty field is treated like a parse failure, so the matching catch focuses that
            // field.
            if (elem.length() == 0) throw new NumberFormatException();
        try {
            String nd1 = StringReader.valueOf(tfs[1]);
            if (nd1.length() == 0) throw new NumberFormatException();
        try {
            String nd2 = StringReader.valueOf(tfs[2]);
            if (nd2.length() == 0) throw new NumberFormatException();
        try {
        	// The element is built from its label alone. Its two nodes are resolved by the mesh
        	// from the label strings.
        	Frame2DInertia tempFr2 = new Frame2DInertia(new Frame2D(elem));
        	String nds[] = {nd1,nd2};
            mesh.addElement(tempFr2, nds );
		// The counter advances only after addElement succeeds, so a failed add reuses the same
		// label.
		if (elCnt.intValue() != -1 ) elCnt.step();
            parent.picture.repaint();
            System.out.println(mesh.elements);
		errorInput = false;
		next.requestFocus();
            } catch(EqualNodesException enp) {
			String err_msg = "Both node labels are equal";
			// errorInput is set before the dialog opens, so the activation that follows the dialog
			// does not move focus.
			errorInput = true;
			
				new ErrorDialog(this,err_msg);
			tfs[2].requestFocus(); 
            } catch(NotFoundException nfp) {
			String err_msg = "Node" + " " + nfp.label + " " + "does not exist";
			errorInput = true;
			
				new ErrorDialog(this,err_msg);
			// The failing label is compared with the first node's text. If it matches, the first
			// node field gets focus. Otherwise the second node field does.
			if ((nfp.label).compareTo(nd1) == 0) tfs[1].requestFocus(); 
			else tfs[2].requestFocus();
            }
        } catch(NumberFormatException nfe) { tfs[2].requestFocus(); ;}
        } catch(NumberFormatException nfe) { tfs[1].requestFocus(); ;}
        } catch(NumberFormatException nfe) { tfs[0].requestFocus(); ; }

    }

// activated when "next" button is hit: re-fill labels and clear node label

    void nextElem() {
	 // Since inputElem has already stepped the counter, this shows the next free label. The node
	 // fields are always cleared.
	 if ( elCnt.intValue() != -1 ) tfs[0].setText(elCnt.toString());
    	else tfs[0].setText("");
	 tfs[1].setText("");
	 tfs[2].setText("");
         tfs[0].requestFocus();
    }
}
