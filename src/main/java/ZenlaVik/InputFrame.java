package ZenlaVik;

import DiM.Mesh;

import java.awt.Button;
import java.awt.Frame;
import java.awt.MenuItem;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

/** InputFrame is an abstract class, an ancestor of user interfaces
* for data input. It contains the "launch" MenuItem, which opened it,
* "cl" omnipresent "Close" button, used to close the window, "wrt" "Record"
* button, used for recording data into the "mesh" and "next" "Next" button,
* used to clear textfields in order to provide entry for a new set of data.
*/
abstract class InputFrame extends Frame implements WindowListener, ActionListener, KeyListener
{
	protected MenuItem launch;
	protected Button cl, wrt, next;
	protected int hght, wdth;
	DiMMainFrame parent;
	Mesh mesh;

	InputFrame(MenuItem launch, DiMMainFrame parent)
	{
		this.addWindowListener(this);

		this.parent = parent;
		this.mesh = this.parent.mesh;

		this.launch = launch;
		this.launch.setEnabled(false);

		cl = new Button("Close"); cl.addActionListener(this); cl.addKeyListener(this);

		wrt = new Button("Record"); wrt.addActionListener(this); wrt.addKeyListener(this);

		next = new Button("Next"); next.addActionListener(this); next.addKeyListener(this);

	};

	public abstract void actionPerformed(ActionEvent e); //subclasses must define

	public void keyPressed(KeyEvent e) {};

	public void keyReleased(KeyEvent e) {};

	public void keyTyped(KeyEvent e) {};

	public void windowOpened(WindowEvent e) {};

	public void windowClosing(WindowEvent e)
	{
		launch.setEnabled(true);
		dispose();
	};

	public void windowClosed(WindowEvent e) {};

	public void windowIconified(WindowEvent e) {};

	public void windowDeiconified(WindowEvent e) {};

	public void windowActivated(WindowEvent e) {};

	public void windowDeactivated(WindowEvent e) {};
};
