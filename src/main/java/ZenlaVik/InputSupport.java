/*
 * Builds a dialog that attaches support constraints to mesh nodes. A text field takes node labels
 * or ranges, and two selectors pick which directions are fixed: a radio group of preset support
 * types and three x, y and phi checkboxes. itemStateChanged keeps the two selectors in step.
 * inputSupport turns the ticked checkboxes into 0/1 flags, builds a Frame2DConstraint for each
 * listed node, passes it to mesh.addConstraint and repaints the parent picture. nextSupport clears
 * every control for the next entry.
 */
package ZenlaVik;

import DiM.Frame2DConstraint;
import DiM.NotFoundException;

import java.awt.BorderLayout;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.MenuItem;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.util.StringTokenizer;

// En esta clase agregamos soportes: x, y, phi.

class InputSupport extends InputFrame implements ItemListener {

	/**
	 * Node list typed by the user; inputSupport reads it again on every call.
	 */
	ValidTextField tf;
	/**
	 * Radio group for the preset checkboxes in cbs; setting it to null leaves no preset selected.
	 */
	CheckboxGroup cbg;
	/**
	 * One checkbox per entry in LocalLabels.supportLabels; itemStateChanged reads indices 0 to 3
	 * as the presets.
	 */
	Checkbox cbs[];
	/**
	 * Independent x, y and phi checkboxes; their states are the constraint flags that inputSupport
	 * sends to the mesh.
	 */
	Checkbox cbs2[];

	public InputSupport(MenuItem launch1, DiMMainFrame parent) {

		super(launch1, parent);
		setTitle("Supports");

		this.setLayout(new BorderLayout());
		// Empty panels on three sides act as margins around the centre grid.
		this.add(new Panel(), BorderLayout.NORTH);
		this.add(new Panel(), BorderLayout.WEST);
		this.add(new Panel(), BorderLayout.EAST);

		Container cdt = new Panel();

		Label l = new Label("Node(s):", Label.LEFT);
		l.setFont(new Font("Sanserif", Font.PLAIN, 14));

		tf = new ValidTextField(12, new StringValidator());
		tf.addKeyListener(this);
		tf.setFont(new Font("Sanserif", Font.PLAIN, 12));

		GridBagLayout gbl = new GridBagLayout();
		GridBagConstraints gbc = new GridBagConstraints();

		cdt.setLayout(gbl);

		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbl.setConstraints(l, gbc);
		cdt.add(l);

		gbc.fill = GridBagConstraints.VERTICAL;
		// From here on gridwidth stays REMAINDER, so every later component in cdt takes a row of
		// its own.
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.anchor = GridBagConstraints.WEST;
		gbl.setConstraints(tf, gbc);
		cdt.add(tf);

		// The empty REMAINDER panels between rows act as vertical spacers.
		Panel secondColumn = new Panel();
		gbl.setConstraints(secondColumn, gbc);
		cdt.add(secondColumn);

		String choice[] = LocalLabels.supportLabels;
		int num = choice.length;

		Container csp = new Panel();
		// One row, with one column per preset label.
		csp.setLayout(new GridLayout(1, num));
		cbg = new CheckboxGroup();

		cbs = new Checkbox[num];
		for (int i = 0; i < num; i++) {
			cbs[i] = new Checkbox(choice[i], false, cbg);
			cbs[i].setFont(new Font("Sanserif", Font.PLAIN, 12));
			cbs[i].addItemListener(this);
			csp.add(cbs[i]);
		}

		gbc.fill = GridBagConstraints.BOTH;
		gbc.gridwidth = GridBagConstraints.REMAINDER;
		gbc.anchor = GridBagConstraints.WEST;
		gbl.setConstraints(csp, gbc);
		cdt.add(csp);

		Panel firstColumn3 = new Panel();
		gbl.setConstraints(firstColumn3, gbc);
		cdt.add(firstColumn3);

		Container cdt2 = new Panel();
		cdt2.setLayout(new GridLayout(1, 3));

		cbs2 = new Checkbox[3];

		cbs2[0] = new Checkbox("x");
		cbs2[1] = new Checkbox("y");
		cbs2[2] = new Checkbox("phi");

		for (int i = 0; i < 3; i++) {
			cbs2[i].setFont(new Font("Sanserif", Font.PLAIN, 12));
			cbs2[i].addItemListener(this);
			cdt2.add(cbs2[i]);
		}

		gbl.setConstraints(cdt2, gbc);
		cdt.add(cdt2);

		Panel fistColumn2 = new Panel();
		gbl.setConstraints(fistColumn2, gbc);
		cdt.add(fistColumn2);

		this.add(cdt, BorderLayout.CENTER);

		InputButtons ibt = new InputButtons(wrt, next, cl);
		this.add(ibt, BorderLayout.SOUTH);

		int labelHeight = l.getFont().getSize();
		// With the 14-point label this is (int)(14 * 3.25 * 3) = 136, and the two additions below
		// bring it to 136 + 42 + 35 = 213.
		hght = (int) ((labelHeight * 3.25) * 3);

		wdth = 400; /* static value */
		hght += 3 * labelHeight;
		hght += 35; /* static value */

		this.setSize(wdth, hght);
		this.pack();
		this.setVisible(true);
	}

	/**
	 * Setting checkbox states or the group selection from code fires no AWT item events, so the
	 * preset branches and the checkbox branch do not trigger each other.
	 */
	public void itemStateChanged(ItemEvent e) {

		// In order, the presets tick x+y+phi, x+y, y only and x only.
		if (e.getItemSelectable() == cbs[0]) {
			cbs2[0].setState(true);
			cbs2[1].setState(true);
			cbs2[2].setState(true);
		}
		if (e.getItemSelectable() == cbs[1]) {
			cbs2[0].setState(true);
			cbs2[1].setState(true);
			cbs2[2].setState(false);
		}
		if (e.getItemSelectable() == cbs[2]) {
			cbs2[0].setState(false);
			cbs2[1].setState(true);
			cbs2[2].setState(false);
		}
		if (e.getItemSelectable() == cbs[3]) {
			cbs2[0].setState(true);
			cbs2[1].setState(false);
			cbs2[2].setState(false);
		}

		if (e.getItemSelectable() == cbs2[0]
				|| e.getItemSelectable() == cbs2[1]
				|| e.getItemSelectable() == cbs2[2]) {

			boolean xSelected = cbs2[0].getState();
			boolean ySelected = cbs2[1].getState();
			boolean phiSelected = cbs2[2].getState();

			// Branches are tried in order, so each later test already knows the earlier ones
			// failed. For example, x and y without phi reach cbs[1] and y alone reaches cbs[2].
			// Phi without both x and y, or nothing ticked, matches no preset and clears the group.
			if (xSelected && ySelected && phiSelected)
				cbg.setSelectedCheckbox(cbs[0]);
			else if (xSelected && ySelected)
				cbg.setSelectedCheckbox(cbs[1]);
			else if (ySelected && !phiSelected)
				cbg.setSelectedCheckbox(cbs[2]);
			else if (xSelected && !phiSelected)
				cbg.setSelectedCheckbox(cbs[3]);
			else
				cbg.setSelectedCheckbox(null);
		}
	}

	// Eventos
	public void keyPressed(KeyEvent e) {
		// Enter in the node field moves focus to wrt; Enter on wrt, next or cl runs the same
		// action as a click on it in actionPerformed.
		if (e.getKeyCode() == KeyEvent.VK_ENTER) {
			if (e.getSource() == this.tf)
				wrt.requestFocus();
			if (e.getSource() == wrt)
				inputSupport();
			if (e.getSource() == next)
				nextSupport();
			if (e.getSource() == cl) {
				// launch is re-enabled before dispose, so it can be used again once this window is
				// gone.
				launch.setEnabled(true);
				dispose();
			}
		}
	}

	// Eventos
	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == wrt)
			inputSupport();
		if (e.getSource() == next) {
			nextSupport();
			tf.requestFocus();
		}
		if (e.getSource() == cl) {
			launch.setEnabled(true);
			dispose();
		}
	}

	public void windowOpened(WindowEvent e) {
		tf.requestFocus();
	}

	/**
	 * Every activation, not only the first opening, puts focus back in the node field.
	 */
	public void windowActivated(WindowEvent e) {
		tf.requestFocus();
	}

	void inputSupport() {

		// Each flag stays 0 unless its direction is ticked, in which case it becomes 1.
		int x = 0, y = 0, phi = 0;
		try {
			String vertex = StringReader.valueOf(tf);

			// An empty node field goes to the catch below, which only returns focus to the field;
			// nothing is added.
			if (vertex.length() == 0)
				throw new NumberFormatException();

			boolean xs = cbs2[0].getState();
			boolean ys = cbs2[1].getState();
			boolean phis = cbs2[2].getState();

			if (xs)
				x = 1;
			if (ys)
				y = 1;
			if (phis)
				phi = 1;

			// With no direction ticked, no token is parsed and nothing is added, yet focus still
			// moves to next.
			if (xs || ys || phis) {

				// Tokens split on space, comma, semicolon, newline or tab; each token is then
				// split on ':' or '-' into a single label or a range.
				StringTokenizer st = new StringTokenizer(vertex, " ,;\n\t");

				while (st.hasMoreTokens()) {
					String token = st.nextToken();
					StringTokenizer st2 = new StringTokenizer(token, ":-");

					// One part means one label, e.g. "5"; "5-" also lands here, because
					// StringTokenizer skips the trailing separator.
					if (st2.countTokens() == 1) {
						vertex = StringReader.valueOf(st2.nextToken());

						try {
							// A new Frame2DConstraint is built for each node, not shared between
							// nodes.
							Frame2DConstraint c = new Frame2DConstraint(x, y,
									phi);
							mesh.addConstraint(vertex, c);
						} catch (NotFoundException e) {
							new ErrorDialog(this, "Node " + e.label
									+ " does not exist");
						}

						System.out.println(mesh.constrs);
					} else {
						// range "from-to" or "from-to-step"; a separator alone is none
						if (st2.countTokens() == 0)
							throw new NumberFormatException();
						// If IntReader throws NumberFormatException, the outer catch skips the
						// remaining tokens, while nodes added by earlier tokens stay added.
						int from = IntReader.valueOf(st2.nextToken());
						int to = IntReader.valueOf(st2.nextToken());

						int by = 1;

						if (st2.countTokens() == 1)
							by = IntReader.valueOf(st2.nextToken());
						if (by <= 0)
							throw new NumberFormatException();

						// The range is inclusive and stepped: "1-10-3" adds nodes 1, 4, 7 and 10,
						// and a range whose from exceeds its to adds nothing.
						for (int i = from; i <= to; i += by) {

							try {
								Frame2DConstraint c = new Frame2DConstraint(x,
										y, phi);
								mesh.addConstraint(i, c);
							} catch (NotFoundException e) {
								new ErrorDialog(this, "Node " + e.label
										+ " does not exist");
							}
						}

						System.out.println(mesh.constrs);
					}

					// The repaint runs once per token, after that token's nodes are added.
					parent.picture.repaint();
				}
			}

			next.requestFocus();
		} catch (NumberFormatException e) {
			tf.requestFocus();
		}
	}

	/**
	 * Clears the text, the preset and all three checkboxes; setSelectedCheckbox(null) deselects
	 * the whole radio group.
	 */
	void nextSupport() {
		tf.setText("");
		cbg.setSelectedCheckbox(null);
		cbs2[0].setState(false);
		cbs2[1].setState(false);
		cbs2[2].setState(false);
		tf.requestFocus();
	}
}
