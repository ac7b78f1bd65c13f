/*
 * Applies a uniform load, given by its components qxl and qyl in each element's local coordinate
 * system, to the elements listed in the form, storing it as a UniformLoad2D in the mesh reached
 * through the inherited mesh field. The constructor lays out three label-field rows above the
 * shared buttons and shows the frame. keyPressed walks focus down the fields with Enter and treats
 * Enter on a button like a click. inputLoad reads the components, expands the element list into
 * labels and ranges, adds one load per element and redraws. nextLoad clears the form for the next
 * entry.
 */
package ZenlaVik;

import DiM.NotFoundException;
import DiM.UniformLoad2D;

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

/*--------------------------------------------------------------------*
 * class InputULoadL: Load input in l. c. s.                          *
 *--------------------------------------------------------------------*/
class InputULoadL extends InputFrame {

  /**
   * Index 0 is the element list and indexes 1 and 2 are the local x and y components; the
   * listeners and inputLoad depend on this order.
   */
  ValidTextField[] tfs;

  public InputULoadL(MenuItem loadMenuItem, DiMMainFrame par) {
    super(loadMenuItem, par);
    setTitle(LocalLabels.unifL2M);
    setLayout(new BorderLayout());
    add(new Panel(), BorderLayout.NORTH);
    Panel numbers = new Panel();
    Label[] lbls = new Label[3];
    lbls[0] =
      new Label("   " + LocalLabels.elemLabel2 + ":",
		Label.LEFT);
    lbls[1] = new Label("   qxl:", Label.LEFT);
    lbls[2] = new Label("   qyl:", Label.LEFT);
    int i;
    for (i = 0; i < 3; i++) {
      lbls[i].setFont(new Font("Sanserif", Font.PLAIN, 14));
    }
    tfs = new ValidTextField[3];
    tfs[0] =
      new ValidTextField(15, new StringValidator());
    tfs[1] = 
      new ValidTextField(9, new DoubleEmptyValidator());
    tfs[2] = 
      new ValidTextField(9, new DoubleEmptyValidator());
    for (i = 0; i < 3; i++) {
      tfs[i].addKeyListener(this);
      tfs[i].setFont(new Font("Sanserif", Font.PLAIN, 12));
    }
    GridBagLayout gb = new GridBagLayout();
    GridBagConstraints gbc = new GridBagConstraints();
    numbers.setLayout(gb);
    gbc.weightx = 1.0;
    gbc.weighty = 1.0;
    gbc.anchor = GridBagConstraints.WEST;
    for (i = 0; i < 3; i++) {
      gbc.gridwidth = 1;
      gbc.fill = GridBagConstraints.HORIZONTAL;
      gb.setConstraints(lbls[i], gbc);
      numbers.add(lbls[i]);
      gbc.fill = GridBagConstraints.BOTH;
      gbc.gridwidth = GridBagConstraints.REMAINDER;
      gb.setConstraints(tfs[i], gbc);
      numbers.add(tfs[i]);
    }
    add(numbers, BorderLayout.CENTER);
    add(new InputButtons(wrt, next, cl), BorderLayout.SOUTH);
    int ts = lbls[0].getFont().getSize();
    // The labels use 14-point type, so ts is 14 and the height comes to 147 + 42 + 10 = 199 pixels
    // beside a width of 270, before pack() sets the preferred size.
    hght = (int)(3.0 * 3.5 * ts);
    wdth = 270;
    hght += 3 * ts;
    hght += 10;
    setSize(wdth, hght);
    pack();
    setVisible(true);
  }

  /*------------*
   * listeners  *
   *------------*/

  public void keyPressed(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER) {
      if (e.getSource() == tfs[0]) {
	tfs[1].requestFocus();
      }
      if (e.getSource() == tfs[1]) {
	tfs[2].requestFocus();
      }
      if (e.getSource() == tfs[2]) {
	wrt.requestFocus();
      } 
      // A button that has focus reacts to Enter exactly as actionPerformed reacts to its click.
      if (e.getSource() == wrt) {
	inputLoad();
      }
      if (e.getSource() == next) {
	nextLoad();
      }
      if (e.getSource() == cl) {
	launch.setEnabled(true);
	dispose();
      }
    }
  }
  public void actionPerformed(ActionEvent e) {
    if (e.getSource() == wrt) {
      inputLoad();
    }
    if (e.getSource() == next) {
      nextLoad();
    }
    if (e.getSource() == cl) {
      launch.setEnabled(true);
      dispose();
    }
  }
  /**
   * Opening or reactivating the frame always puts the cursor back in the element field.
   */
  public void windowOpened(WindowEvent e) {
    tfs[0].requestFocus();
  }
  public void windowActivated(WindowEvent e) {
    tfs[0].requestFocus();
  }

  /*-------------------*
   * class methods     *
   *-------------------*/

  void inputLoad() {
    // A blank element list or a bad range jumps to the outer catch and refocuses the element
    // field; entries handled before the failure keep their loads.
    try {
      String strEl = StringReader.valueOf(tfs[0]);
      if (strEl.length() == 0) {
	throw new NumberFormatException();
      }
      // If reading a component throws NumberFormatException, that component keeps the value 0.
      double qx = 0; double qy = 0;
      try {
	qx = DoubleReader.valueOf(tfs[1]);
      }
      catch (NumberFormatException ex1) {
      }
      try {
	qy = DoubleReader.valueOf(tfs[2]);
      }
      catch (NumberFormatException ex1) {
      }
      // Entries are separated by blanks, commas, semicolons, tabs or newlines; an entry with no
      // ':' or '-' is one label looked up by its text, otherwise its pieces are first, last and an
      // optional step.
      StringTokenizer toks = new StringTokenizer(strEl, " ,;\n\t");
      while (toks.hasMoreTokens()) {
	String elToks = toks.nextToken();
	StringTokenizer tokst = new StringTokenizer(elToks, ":-");
	if (tokst.countTokens() == 1) {
	  String elem = StringReader.valueOf(tokst.nextToken());
	  try {
	    mesh.addElementLoad(elem, new UniformLoad2D(qx, qy));
	  }
	  catch (NotFoundException e) {
	    String msg = LocalLabels.elemLabelV + " " + e.label + " " +
	      LocalLabels.noSomething;
	    new ErrorDialog(this, msg);
	  }
	  System.out.println(mesh.elementLoads);
	} else {
	  // a separator alone, as in "1 - 3", is no range
	  if (tokst.countTokens() == 0) throw new NumberFormatException();
	  // Example: "1:9:4" loads elements 1, 5 and 9; "3-6" loads 3 to 6; a range with first greater
	  // than last adds nothing, and a fourth piece leaves the step at 1.
	  int first = IntReader.valueOf(tokst.nextToken());
	  int last = IntReader.valueOf(tokst.nextToken());
	  int step = 1;
	  if (tokst.countTokens() == 1) {
	    step = IntReader.valueOf(tokst.nextToken());
	  }
	  // A step of zero or less would never end the loop, so the entry is refused.
	  if (step <= 0) throw new NumberFormatException();
	  for (int i = first; i <= last; i = i + step) {
	    try {
	      mesh.addElementLoad(i, new UniformLoad2D(qx, qy));
	    }
	    catch (NotFoundException e) {
	      // A missing element only costs a dialog; the remaining numbers of the range are still
	      // loaded.
	      String msg = LocalLabels.elemLabelV + " " + e.label + " " +
		LocalLabels.noSomething;
	      new ErrorDialog(this, msg);
	    }
	  }
	  System.out.println(mesh.elementLoads);
	}
	parent.picture.repaint();
      }
      // Reached only when every entry parsed, moving focus so that Enter on next resets the form.
      next.requestFocus();
    }
    catch (NumberFormatException e) {
      tfs[0].requestFocus();
    }
  }

  /**
   * Empties the form only; loads already stored in the mesh remain.
   */
  void nextLoad() {
    int i;
    for (i = 0; i < 3; i++) {
      tfs[i].setText("");
    }
    tfs[0].requestFocus();
  }
}
