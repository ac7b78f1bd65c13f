/*
 * Builds a dialog that applies a temperature load to one or more mesh elements. The element list
 * is read together with four numeric fields labelled t (-h/2), t (+h/2), h and alpha. inputTemp
 * parses the list into single labels or stepped ranges and adds a new Temperature2D, built from
 * the field values, to each listed element through mesh.addElementLoad. Enter moves focus down the
 * fields to wrt, and nextTemp resets the form with alpha refilled with its preset text.
 */
package ZenlaVik;

import DiM.NotFoundException;
import DiM.Temperature2D;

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
import java.util.StringTokenizer;

class InputTempL extends InputFrame {

	/**
	 * Fields in label order: element list, lower temperature, upper temperature, h and alpha.
	 */
	ValidTextField tfs[];

	public InputTempL(MenuItem launch1, DiMMainFrame parent) {

		super(launch1, parent);
		setTitle("Temperature");

		this.setLayout(new BorderLayout());
		this.add(new Panel(), BorderLayout.NORTH);

		Container cdt = new Panel();

		Label l[] = new Label[5];
		l[0] = new Label("   Element(s):", Label.LEFT);
		l[1] = new Label("   t (-h/2):", Label.LEFT);
		l[2] = new Label("   t (+h/2):", Label.LEFT);
		l[3] = new Label("   h:", Label.LEFT);
		l[4] = new Label("   alpha:", Label.LEFT);

		for (int i = 0; i < 5; ++i)
			l[i].setFont(new Font("Sanserif", Font.PLAIN, 14));

		tfs = new ValidTextField[5];
		tfs[0] = new ValidTextField(15, new StringValidator());
		tfs[1] = new ValidTextField(9, new DoubleEmptyValidator());
		tfs[2] = new ValidTextField(9, new DoubleEmptyValidator());
		tfs[3] = new ValidTextField(9, new DoubleEmptyValidator());
		tfs[4] = new ValidTextField(9, new DoubleEmptyValidator());
		// Alpha starts filled with 1e-5, and nextTemp restores this text.
		tfs[4].setText("1e-5");

		for (int i = 0; i < 5; ++i) {
			tfs[i].addKeyListener(this);
			tfs[i].setFont(new Font("Sanserif", Font.PLAIN, 12));
		}

		GridBagLayout gbl = new GridBagLayout();
		GridBagConstraints gbc = new GridBagConstraints();

		cdt.setLayout(gbl);

		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.anchor = GridBagConstraints.WEST;

		// Each pass puts one label (width 1) and its field (REMAINDER) on a row.
		for (int i = 0; i < 5; ++i) {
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
		// 14 * 3.15 * 5 gives 220; the two additions below add 45.5 and 10.
		hght = (int) (labelHeight * 3.15 * 5);

		wdth = 270; /* static value */
		hght += labelHeight * 3.25;
		hght += 10; /* static value */

		this.setSize(wdth, hght);
		this.pack();
		this.setVisible(true);
	}

	// Eventos
	public void keyPressed(KeyEvent e) {
		// The ifs are independent, but moving focus does not change e.getSource(), so one Enter
		// moves focus only one step down the chain.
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
				wrt.requestFocus();
			if (e.getSource() == wrt)
				inputTemp();
			if (e.getSource() == next)
				nextTemp();
			if (e.getSource() == cl) {
				launch.setEnabled(true);
				dispose();
			}
		}
	}

	// Eventos
	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == wrt)
			inputTemp();
		if (e.getSource() == next)
			nextTemp();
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

	void inputTemp() {
		try {
			String element = StringReader.valueOf(tfs[0]);

			if (element.length() == 0)
				throw new NumberFormatException();

			// These defaults are used when a numeric field cannot be read: both temperatures 0, h
			// 1 and alpha 0.
			double t1 = 0, t2 = 0;
			double h = 1;
			double alpha = 0;

			// Each numeric read is caught on its own, so a failing field keeps its default without
			// stopping the other reads or the element loop.
			try {
				t1 = DoubleReader.valueOf(tfs[1]);
			} catch (NumberFormatException e) {
			}
			try {
				t2 = DoubleReader.valueOf(tfs[2]);
			} catch (NumberFormatException e) {
			}
			try {
				h = DoubleReader.valueOf(tfs[3]);
			} catch (NumberFormatException e) {
			}
			try {
				alpha = DoubleReader.valueOf(tfs[4]);
			} catch (NumberFormatException e) {
			}

			// Tokens and ranges follow the node-list rules: "2:4" loads elements 2, 3 and 4, and
			// "1-9-4" loads 1, 5 and 9.
			StringTokenizer st = new StringTokenizer(element, " ,;\n\t");
			while (st.hasMoreTokens()) {
				String token = st.nextToken();
				StringTokenizer st2 = new StringTokenizer(token, ":-");

				if (st2.countTokens() == 1) {
					element = StringReader.valueOf(st2.nextToken());

					try {
						// Each element gets its own Temperature2D built from the same four values.
						mesh.addElementLoad(element, new Temperature2D(t1, t2,
								h, alpha));
					} catch (NotFoundException e) {
						new ErrorDialog(this, "Element" + " " + e.label + " "
								+ "does not exist");
					}

					System.out.println(mesh.elementLoads);
				}

				else {
					// range "from-to" or "from-to-step"; a separator alone is none
					if (st2.countTokens() == 0)
						throw new NumberFormatException();
					// If IntReader throws NumberFormatException, the outer catch ends the
					// remaining tokens; elements loaded before that stay loaded.
					int from = IntReader.valueOf(st2.nextToken());
					int to = IntReader.valueOf(st2.nextToken());
					int by = 1;

					if (st2.countTokens() == 1)
						by = IntReader.valueOf(st2.nextToken());
					if (by <= 0)
						throw new NumberFormatException();

					for (int i = from; i <= to; i += by) {

						try {
							mesh.addElementLoad(i, new Temperature2D(t1, t2, h,
									alpha));
						} catch (NotFoundException e) {
							new ErrorDialog(this, "Element" + " " + e.label
									+ " " + "does not exist");
						}
					}

					System.out.println(mesh.elementLoads);
				}
				parent.picture.repaint();
			}

			next.requestFocus();
		} catch (NumberFormatException e) {
			tfs[0].requestFocus();
		}
	}

	/**
	 * Clears the element list and the three numeric fields t (-h/2), t (+h/2) and h; alpha is
	 * refilled with 1e-5 rather than cleared.
	 */
	void nextTemp() {
		for (int i = 0; i < 4; ++i) {
			tfs[i].setText("");
		}
		tfs[4].setText("1e-5");
		tfs[0].requestFocus();
	}
}
