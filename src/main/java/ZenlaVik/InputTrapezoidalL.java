/*
 * Builds a dialog that puts one TrapezoidalLoad2D on a single mesh element, taking six numeric
 * fields labelled qx1, qx2, qy1, qy2, a/l and b/l. inputLoad reads the element label as one string
 * and checks it against mesh.elements. It then either adds the load and repaints the parent
 * picture, or shows an error dialog. Enter steps focus through the seven fields to wrt, and
 * nextLoad blanks every field for the next entry.
 */
package ZenlaVik;

import DiM.NotFoundException;
import DiM.TrapezoidalLoad2D;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.MenuItem;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;

class InputTrapezoidalL extends InputFrame {

	/**
	 * Seven fields in label order: the element label, then the six load values.
	 */
	ValidTextField tfs[];

	public InputTrapezoidalL(MenuItem launch1, DiMMainFrame parent) {

		super(launch1, parent);
		setTitle("Trapezoidal load (l. c. s)");

		this.setLayout(new BorderLayout());
		this.add(new Panel(), BorderLayout.NORTH);

		int nlabels = 7;
		Container cdt = new Panel();

		Label[] l = new Label[nlabels];
		l[0] = new Label("   Element:", Label.LEFT);
		l[1] = new Label("   qx1:", Label.LEFT);
		l[2] = new Label("   qx2:", Label.LEFT);
		l[3] = new Label("   qy1:", Label.LEFT);
		l[4] = new Label("   qy2:", Label.LEFT);
		l[5] = new Label("   a/l:", Label.LEFT);
		l[6] = new Label("   b/l:", Label.LEFT);

		for (int i = 0; i < nlabels; i++)
			l[i].setFont(new Font("Sanserif", Font.PLAIN, 14));

		tfs = new ValidTextField[nlabels];
		// The element field holds one label; no list or range is parsed, so "3,4" is looked up as
		// one string.
		tfs[0] = new ValidTextField(7, new StringValidator());
		tfs[1] = new ValidTextField(9, new DoubleEmptyValidator());
		tfs[2] = new ValidTextField(9, new DoubleEmptyValidator());
		tfs[3] = new ValidTextField(9, new DoubleEmptyValidator());
		tfs[4] = new ValidTextField(9, new DoubleEmptyValidator());
		// a/l and b/l use DoubleValidator, while the four load fields use DoubleEmptyValidator.
		tfs[5] = new ValidTextField(9, new DoubleValidator());
		tfs[6] = new ValidTextField(9, new DoubleValidator());

		for (int i = 0; i < nlabels; i++) {
			tfs[i].addKeyListener(this);
			tfs[i].setFont(new Font("Sanserif", Font.PLAIN, 12));
		}

		GridBagLayout gbl = new GridBagLayout();
		GridBagConstraints gbc = new GridBagConstraints();

		cdt.setLayout(gbl);

		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.anchor = GridBagConstraints.WEST;

		for (int i = 0; i < nlabels; ++i) {
			gbc.gridwidth = 1;
			gbc.fill = GridBagConstraints.HORIZONTAL;
			gbl.setConstraints(l[i], gbc);
			cdt.add(l[i]);

			gbc.fill = GridBagConstraints.VERTICAL;
			gbc.gridwidth = GridBagConstraints.REMAINDER;
			gbl.setConstraints(tfs[i], gbc);
			cdt.add(tfs[i]);
		}

		this.add(cdt, BorderLayout.CENTER);

		InputButtons ibt = new InputButtons(wrt, next, cl);
		this.add(ibt, BorderLayout.SOUTH);

		int labelHeight = l[0].getFont().getSize();
		// 14 * 3.15 * 7 gives 308; the additions below add 45.5 and 10.
		hght = (int) (labelHeight * 3.15 * nlabels);

		wdth = 250; /* static value */
		hght += labelHeight * 3.25;
		hght += 10; /* static value */

		this.setSize(wdth, hght);
		this.pack();
		this.setVisible(true);
	}

	// Eventos
	public void keyPressed(KeyEvent e) {
		// Each Enter moves focus one field down, from the element field through b/l to wrt.
		if (e.getKeyCode() == KeyEvent.VK_ENTER) {
			if (e.getSource() == this.tfs[0])
				tfs[1].requestFocus();
			if (e.getSource() == this.tfs[1])
				tfs[2].requestFocus();
			if (e.getSource() == this.tfs[2])
				tfs[3].requestFocus();
			if (e.getSource() == this.tfs[3])
				tfs[4].requestFocus();
			if (e.getSource() == this.tfs[4])
				tfs[5].requestFocus();
			if (e.getSource() == this.tfs[5])
				tfs[6].requestFocus();
			if (e.getSource() == this.tfs[6])
				wrt.requestFocus();
			if (e.getSource() == wrt)
				inputLoad();
			if (e.getSource() == next)
				nextLoad();
			if (e.getSource() == cl) {
				launch.setEnabled(true);
				dispose();
			}
		}
	}

	// Eventos
	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == wrt)
			inputLoad();
		if (e.getSource() == next)
			nextLoad();
		if (e.getSource() == cl) {
			launch.setEnabled(true);
			dispose();
		}
	}

	public void windowOpened(WindowEvent e) {
		tfs[0].requestFocus();
	}

	public void windowActivated(WindowEvent e) {
		tfs[0].requestFocus();
	}

	void inputLoad() {
		try {
			String element = StringReader.valueOf(tfs[0]);

			if (element.length() == 0)
				throw new NumberFormatException();

			// Any field that fails to read stays 0, including a/l and b/l.
			double qx1 = 0, qx2 = 0, qy1 = 0, qy2 = 0, a = 0, b = 0;

			try {
				qx1 = DoubleReader.valueOf(tfs[1]);
			} catch (NumberFormatException e) {
			}
			try {
				qx2 = DoubleReader.valueOf(tfs[2]);
			} catch (NumberFormatException e) {
			}
			try {
				qy1 = DoubleReader.valueOf(tfs[3]);
			} catch (NumberFormatException e) {
			}
			try {
				qy2 = DoubleReader.valueOf(tfs[4]);
			} catch (NumberFormatException e) {
			}
			try {
				a = DoubleReader.valueOf(tfs[5]);
			} catch (NumberFormatException e) {
			}
			try {
				b = DoubleReader.valueOf(tfs[6]);
			} catch (NumberFormatException e) {
			}

			// The element must be in mesh.elements before the load is built; a miss shows a dialog
			// and returns focus to the element field.
			if (mesh.elements.indexOf(element) != -1) {
				try {
					// If addElementLoad still throws NotFoundException, the dialog is shown, and
					// the repaint and the move to next below still run.
					mesh.addElementLoad(element, new TrapezoidalLoad2D(qx1,
							qx2, qy1, qy2, a, b));
				} catch (NotFoundException e) {
					new ErrorDialog(this, "Element" + " " + e.label + " "
							+ "does not exist");
				}
				parent.picture.repaint();
				System.out.println(mesh.elementLoads);
				next.requestFocus();
			}

			else {
				new ErrorDialog(this, "Element" + " " + element + " "
						+ "does not exist");
				tfs[0].requestFocus();
			}
		} catch (NumberFormatException e) {
			tfs[0].requestFocus();
		}
	}

	/**
	 * Clears all seven fields, so a/l and b/l return to blank as well.
	 */
	void nextLoad() {
		for (int i = 0; i < 7; ++i) {
			tfs[i].setText("");
		}
		tfs[0].requestFocus();
	}
}
