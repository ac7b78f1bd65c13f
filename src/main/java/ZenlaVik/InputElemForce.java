package ZenlaVik;

import DiM.ConcentratedForce2D;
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
import java.util.StringTokenizer;

/** InputElemForce is a user interface for input of concentrated element loads
* (forces and moment) in the local coordinate system.
* As every InputFrame, it has three buttons: "Close", "Record" and "Next".
* "Record" records the last valid set of forces and moments, entered into
* textfields, into InputFrame.mesh. "Next" clears these textfields allowing
* the user to input another set of forces and moments. "Close" closes the window.
*/

class InputElemForce extends InputFrame
{
	/**
	 * Fields in order: element list, Fxl, Fyl, M, a/l.
	 */
	ValidTextField tfs[];

	public InputElemForce(MenuItem launch, DiMMainFrame parent)
	{

		super(launch, parent);

		setTitle("Concentrated (local c. s.)");
		setLayout(new BorderLayout());

		Panel p1 = new Panel(); add(p1, BorderLayout.NORTH);

		Panel p2 = new Panel();
		Label l[] = new Label[5];
		l[0] = new Label("   Element(s):", Label.LEFT);
		l[1] = new Label("   Fxl:", Label.LEFT);
		l[2] = new Label("   Fyl:", Label.LEFT);
		l[3] = new Label("   M:", Label.LEFT);
		l[4] = new Label("   a/l:", Label.LEFT);
		for (int i=0; i<5; i++) l[i].setFont(new Font("Sanserif",Font.PLAIN,14));

		tfs = new ValidTextField[5];
		tfs[0] = new ValidTextField(15, new StringValidator());
		tfs[1] = new ValidTextField(9, new DoubleEmptyValidator());
		tfs[2] = new ValidTextField(9, new DoubleEmptyValidator());
		tfs[3] = new ValidTextField(9, new DoubleEmptyValidator());
		tfs[4] = new ValidTextField(9, new DoubleValidator());
		for (int i=0; i<5; i++) {
			tfs[i].addKeyListener(this);
			tfs[i].setFont(new Font("Sanserif",Font.PLAIN,12));
		};

		GridBagLayout gbl=new GridBagLayout(); GridBagConstraints cr=new GridBagConstraints();
		p2.setLayout(gbl);
		cr.weightx = 1.0; cr.weighty = 1.0; cr.anchor=GridBagConstraints.WEST;
		for (int i=0; i<5; i++) {
			cr.gridwidth=1; cr.fill=GridBagConstraints.HORIZONTAL;
			gbl.setConstraints(l[i],cr); p2.add(l[i]);
			cr.fill=GridBagConstraints.VERTICAL; cr.gridwidth=GridBagConstraints.REMAINDER;
			gbl.setConstraints(tfs[i],cr); p2.add(tfs[i]);
		};
		add(p2, BorderLayout.CENTER);

		Panel p3 = new InputButtons(wrt,next,cl); add(p3, BorderLayout.SOUTH);

		int fh=l[0].getFont().getSize();
		// With font size 14 this gives 220, then 265 (the int sum drops the .5), then 275.
		hght = (int) (5*(3.15*fh)); wdth=270; hght+=3.25*fh; hght+=10;
		setSize(wdth,hght);

		pack();
		setVisible(true);


	};

	/**
	 * Enter walks through the fields in order, then to "Record"; on a button it acts like a click.
	 */
	public void keyPressed(KeyEvent e)
	{
		if (e.getKeyCode()==KeyEvent.VK_ENTER) {
			if (e.getSource()==tfs[0]) tfs[1].requestFocus();
			if (e.getSource()==tfs[1]) tfs[2].requestFocus();
			if (e.getSource()==tfs[2]) tfs[3].requestFocus();
			if (e.getSource()==tfs[3]) tfs[4].requestFocus();
			if (e.getSource()==tfs[4]) wrt.requestFocus();
			if (e.getSource()==wrt) inputForce();
			if (e.getSource()==next) nextForce();
			if (e.getSource()==cl) {
				launch.setEnabled(true);
				dispose();
			}
		};
	};

	public void actionPerformed(ActionEvent e)
	{
		if (e.getSource()==wrt) inputForce();
		if (e.getSource()==next) nextForce();
		if (e.getSource()==cl) {
			launch.setEnabled(true);
			dispose();
		}
	};

	public void windowOpened(WindowEvent e) {tfs[0].requestFocus();};

	public void windowActivated(WindowEvent e) {tfs[0].requestFocus();};

	/** Reads valid forces and moment from tfs[] and adds them
	* to the listed elements of the mesh as element loads. */
	void inputForce()
	{
		try {
			String els=StringReader.valueOf(tfs[0]);
			// An empty element list records nothing and only returns focus to the element field.
			if (els.length()==0) throw new NumberFormatException();
			double Fx = 0; double Fy = 0; double M = 0; double a = 0;
			// A blank or unparsable force, moment or a/l field counts as 0 instead of stopping the
			// input.
			try { Fx = DoubleReader.valueOf(tfs[1]); } catch(NumberFormatException e) {};
			try { Fy = DoubleReader.valueOf(tfs[2]); } catch(NumberFormatException e) {};
			try { M = DoubleReader.valueOf(tfs[3]); } catch(NumberFormatException e) {};
			try { a = DoubleReader.valueOf(tfs[4]); } catch(NumberFormatException e) {};
			// Element tokens may be separated by spaces, commas, semicolons, tabs or newlines.
			StringTokenizer st=new StringTokenizer(els," ,;\t\n");
			while (st.hasMoreTokens()) {
				String token=st.nextToken();
				// a range is written as from-to or from-to-step (':' may be used instead of '-')
				StringTokenizer wtr=new StringTokenizer(token,":-");
				if (wtr.countTokens()!=1) {
					if (wtr.countTokens()==0) throw new NumberFormatException(); // a separator alone
					// A part that is not an integer ends the whole input, but loads already added
					// for earlier tokens stay in the mesh.
					int from=IntReader.valueOf(wtr.nextToken());
					int to=IntReader.valueOf(wtr.nextToken());
					int bywhat=1;
					// After "from" and "to" are read, one part left is the step: "2-10-3" records
					// loads on elements 2, 5 and 8. With more parts, the step stays 1 and the rest
					// are ignored.
					if (wtr.countTokens()==1) bywhat=IntReader.valueOf(wtr.nextToken());
					// A step of zero or less is rejected because the loop below would never pass
					// "to" and would run without end.
					if (bywhat<=0) throw new NumberFormatException();
					// When "from" is greater than "to", nothing is added for this token.
					for (int i=from; i<=to; i=i+bywhat) {
						try {
							// A missing element only shows a dialog; the loop goes on with the
							// remaining numbers of the range.
							mesh.addElementLoad(i, new ConcentratedForce2D(Fx, Fy, M, a));
						} catch (NotFoundException nfe) {
							String errorMessage="Element" + " " + nfe.label + " " + "does not exist";
							new ErrorDialog(this, errorMessage);
						};
					};
					System.out.println(mesh.elementLoads);
				} else {
					//add forces to elements with the labels listed:
					String el=StringReader.valueOf(wtr.nextToken());
					try {
						mesh.addElementLoad(el, new ConcentratedForce2D(Fx, Fy, M, a));
					} catch (NotFoundException nfe) {
						String errorMessage="Element" + " " + nfe.label + " " + "does not exist";
						new ErrorDialog(this, errorMessage);
					};
					System.out.println(mesh.elementLoads);
				};
				parent.picture.repaint();
			};
			// Focus moves to "Next" after a record, so a second Enter clears the fields.
			next.requestFocus();
		} catch (NumberFormatException e) {
			tfs[0].requestFocus();
		};
	};

	/** Clears textfields. */
	void nextForce()
	{
		for (int i=0; i<5; i++) tfs[i].setText("");
		tfs[0].requestFocus();
	};
};
