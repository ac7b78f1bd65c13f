/*
 * Adds or removes a hinge at a mesh node chosen by its label. The constructor builds a one-field
 * form with Add, Remove, Next and Close buttons, disables the menu item that opened it, and
 * registers the window as its own window, action and key listener. Clicks and Enter presses are
 * sent to inputHinge, removeHinge or next; Enter in the text field only moves focus to Add, so a
 * second Enter adds the hinge. Both edit methods look the label up in the parent's mesh, change
 * it, repaint the parent's picture and move focus to Next.
 */
package ZenlaVik;

import DiM.Mesh;
import DiM.Node;
import DiM.NotFoundException;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.MenuItem;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

/** InputHinge allows user to add and remove hinges at nodes. */

class InputHinge extends Frame implements WindowListener, ActionListener, KeyListener
{

	protected MenuItem launch;
	protected Button cl, wrt, rem, next;
	protected int hght, wdth;
	DiMMainFrame parent;
	/**
	 * Same Mesh object as parent.mesh, so edits made here are what parent.picture draws when
	 * repainted.
	 */
	Mesh mesh;
	ValidTextField tf;

	public InputHinge(MenuItem launch, DiMMainFrame parent)
	{

		setTitle("Hinges");
		addWindowListener(this);

		this.parent = parent;
		this.mesh = this.parent.mesh;

		this.launch = launch;
		// Stays disabled while this window is open; the Close button (clicked or Enter) and
		// windowClosing both re-enable it before dispose().
		this.launch.setEnabled(false);

		setLayout(new BorderLayout());

		Panel p1 = new Panel(); add(p1, BorderLayout.NORTH);

		Panel p2 = new Panel();
		Label l = new Label("   Node:", Label.LEFT);
		l.setFont(new Font("Sanserif",Font.PLAIN,14));
		tf=new ValidTextField(8, new StringValidator());
		tf.addKeyListener(this);
		tf.setFont(new Font("Sanserif",Font.PLAIN,12));
		p2.setLayout(new GridLayout(1,2));
		p2.add(l);
		p2.add(tf);
		add(p2, BorderLayout.CENTER);

		cl = new Button("Close"); cl.addActionListener(this); cl.addKeyListener(this);
		cl.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		cl.setFont(new Font("Sanserif",Font.PLAIN,12));

		wrt = new Button("Add"); wrt.addActionListener(this); wrt.addKeyListener(this);
		wrt.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		wrt.setFont(new Font("Sanserif",Font.PLAIN,12));

		rem = new Button("Remove"); rem.addActionListener(this); rem.addKeyListener(this);
		rem.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		rem.setFont(new Font("Sanserif",Font.PLAIN,12));

		next = new Button("Next"); next.addActionListener(this); next.addKeyListener(this);
		next.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		next.setFont(new Font("Sanserif",Font.PLAIN,12));

		Panel p3 = new Panel();
		p3.add(wrt); p3.add(rem); p3.add(next); p3.add(cl); add(p3, BorderLayout.SOUTH);

		int fh=l.getFont().getSize();
		// For the 14-point label font: (int)(3.75*14)=52, plus 42, plus 10 gives 104 by 300;
		// pack() below then resizes the frame to the preferred size of its components.
		hght = (int) (3.75*fh); wdth=300; hght+=3*fh; hght+=10;
		setSize(wdth,hght);

		pack();
		setVisible(true);


	};

	public void keyPressed(KeyEvent e)
	{
		// Only Enter is handled, and each button does the same as in actionPerformed, so the form
		// can be used from the keyboard alone.
		if (e.getKeyCode()==KeyEvent.VK_ENTER) {
			if (e.getSource()==tf) wrt.requestFocus();
			if (e.getSource()==wrt) inputHinge();
			if (e.getSource()==rem) removeHinge();
			if (e.getSource()==next) next();
			if (e.getSource()==cl) {
				launch.setEnabled(true);
				dispose();
			}
		};
	};

	public void keyReleased(KeyEvent e) {};

	public void keyTyped(KeyEvent e) {};

	public void actionPerformed(ActionEvent e)
	{
		if (e.getSource()==wrt) inputHinge();
		if (e.getSource()==rem) removeHinge();
		if (e.getSource()==next) next();
		if (e.getSource()==cl) {
			launch.setEnabled(true);
			dispose();
		}
	};

	/**
	 * Focus returns to the node field whenever the window opens or is activated again.
	 */
	public void windowOpened(WindowEvent e) {tf.requestFocus();};

	public void windowActivated(WindowEvent e) {tf.requestFocus();};

	public void windowClosing(WindowEvent e)
	{
		launch.setEnabled(true);
		dispose();
	};

	public void windowClosed(WindowEvent e) {};

	public void windowIconified(WindowEvent e) {};

	public void windowDeiconified(WindowEvent e) {};

	public void windowDeactivated(WindowEvent e) {};

	/** Adds a hinge to the node with the label entered. */
	void inputHinge()
	{
		try {
			String nodeLabel=StringReader.valueOf(tf);
			// An empty label takes the NumberFormatException path, which only refocuses the field
			// and shows no dialog.
			if (nodeLabel.length()==0) throw new NumberFormatException();
			try {
				Node n=mesh.nodes.byLabel(nodeLabel);
				// A failed lookup becomes a NotFoundException so that the catch below shows an
				// error dialog naming the label and returns focus to the field for correction.
				if (n==null) throw new NotFoundException(nodeLabel);
				// Hinges and releases are printed to standard output after each change.
				mesh.addHingeAndReleases(n);
				parent.picture.repaint();
				System.out.println(mesh.hinges);
				System.out.println(mesh.releases);
				next.requestFocus();
			} catch (NotFoundException nfe) {
				String errorMessage="Node" + " " + nfe.label + " " + "does not exist";
				new ErrorDialog(this, errorMessage);
				tf.requestFocus();
			};
		} catch (NumberFormatException e) {
			tf.requestFocus();
		};
	}

	/** Removes a hinge at the node with the label entered. */
	void removeHinge()
	{
		try {
			String nodeLabel=StringReader.valueOf(tf);
			if (nodeLabel.length()==0) throw new NumberFormatException();
			try {
				Node node=mesh.nodes.byLabel(nodeLabel);
				if (node==null) throw new NotFoundException(nodeLabel);
				// Same lookup and error handling as inputHinge, but takes the hinge away.
				mesh.removeHingeAndReleases(node);
				parent.picture.repaint();
				System.out.println(mesh.hinges);
				System.out.println(mesh.releases);
				next.requestFocus();
			} catch (NotFoundException nfe) {
				String errorMessage="Node" + " " + nfe.label + " " + "does not exist";
				new ErrorDialog(this, errorMessage);
				tf.requestFocus();
			};
		} catch (NumberFormatException e) {
			tf.requestFocus();
		};
	}

	/** Clears textfield. */
	void next()
	{
		// Only the text field is cleared; the mesh is left as it is.
		tf.setText("");
		tf.requestFocus();
	};
};
