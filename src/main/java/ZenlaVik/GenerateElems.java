/*
 * Shows a window of seven integer fields that describe a run of mesh elements: the count, the
 * first element's label and its two nodes, and a step for each of the last three. Those values go
 * into a Frame2DInGenerator, which is passed to the inherited mesh's generateElements. The Enter
 * key moves focus from field to field, then to the write button, and on a button it acts as a
 * click. A failed generation shows an error dialog and still repaints and clears the form.
 */
package ZenlaVik;

import DiM.EqualNodesException;
import DiM.Frame2DInGenerator;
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

class GenerateElems extends InputFrame {
  /**
   * Fields in label order; next() clears indices 0 to 3 and resets the steps at 4 to 6 to 1.
   */
  ValidTextField[] tfs;

  public GenerateElems(MenuItem launch, DiMMainFrame parent, Counter cnt) {
    super(launch, parent);
    setTitle("Elements");
    // Sets the passed-in counter to -1 each time this window is built.
    cnt.setValue(-1);

    setLayout(new BorderLayout());

    // This North panel stays empty and only adds space above the form.
    Panel g0 = new Panel();
    add(g0, "North");

    // layout
    int num_labels = 7;
    Panel g1 = new Panel();
    Label[] labels = new Label[num_labels];
  
    labels[0] = new Label("  Num. of elements:", Label.LEFT);
    labels[1] = new Label("  1st elem. label:", Label.LEFT);
    labels[2] = new Label("  1st node of 1st el.:", Label.LEFT);
    labels[3] = new Label("  2nd node of 1st el.:", Label.LEFT);
    labels[4] = new Label("  Label step:", Label.LEFT);
    labels[5] = new Label("  1st node step:", Label.LEFT);
    labels[6] = new Label("  2nd node step:", Label.LEFT);
  
    for (int i = 0; i < num_labels; i++)
      labels[i].setFont(new Font("Sanserif", Font.PLAIN, 14));

    tfs = new ValidTextField[num_labels];

    // text fields
    for (int i = 0; i < num_labels; i++) {
      // Each field is 7 columns wide and checked by IntValidator; the frame listens to its keys to
      // drive the Enter navigation.
      tfs[i] = new ValidTextField(7, new IntValidator());
      tfs[i].addKeyListener(this);
      tfs[i].setFont(new Font("Sanserif", Font.PLAIN, 12));
    }
    
    // initial values
    tfs[4].setText("1");
    tfs[5].setText("1");
    tfs[6].setText("1");
    
    GridBagLayout gridbag = new GridBagLayout();
    GridBagConstraints c = new GridBagConstraints();
    g1.setLayout(gridbag);
    c.weightx = 1.0;
    c.weighty = 1.0;
    c.anchor = GridBagConstraints.WEST;

    for (int i = 0; i < num_labels; i++) {
      // Each label fills one cell and its field ends the row through REMAINDER, which gives seven
      // rows of two columns.
      c.gridwidth = 1; c.fill = GridBagConstraints.HORIZONTAL; 
      gridbag.setConstraints(labels[i], c);
      g1.add(labels[i]);
      c.fill = GridBagConstraints.VERTICAL; c.gridwidth = GridBagConstraints.REMAINDER;
      gridbag.setConstraints(tfs[i], c);
      g1.add(tfs[i]);
    }
  
    add(g1, "Center");
    add(new InputButtons(wrt, next, cl), "South");
  
    int l_height = labels[0].getFont().getSize();

    // With a 14-point label font this is (int)(7*44.1)=308, then +45 and +10, so 363; pack() then
    // resizes the window to the layout's preferred size.
    hght = (int)(num_labels*(l_height*3.15));
    wdth = 280;
    hght += (int)(3.25*l_height);
    hght += 10;
    setSize(wdth, hght);
    pack();
    setVisible(true);
  }

  // keys management
  public void keyPressed(KeyEvent e) {
    // Only one source can match, so the chain of ifs works like a switch: fields 0 to 6 pass focus
    // along, and the buttons run their actions.
    if (e.getKeyCode() == KeyEvent.VK_ENTER) {
      if (e.getSource() == tfs[0])
        tfs[1].requestFocus();
      if (e.getSource() == tfs[1])
        tfs[2].requestFocus();
      if (e.getSource() == tfs[2])
        tfs[3].requestFocus();
      if (e.getSource() == tfs[3])
        tfs[4].requestFocus();
      if (e.getSource() == tfs[4])
        tfs[5].requestFocus();
      if (e.getSource() == tfs[5])
        tfs[6].requestFocus();
      if (e.getSource() == tfs[6])
        wrt.requestFocus();
      if (e.getSource() == wrt)
        generate();
      if (e.getSource() == next)
        next();
      // Closing enables the menu item that opened this window again, so the window can be
      // reopened.
      if (e.getSource() == cl) {
        launch.setEnabled(true);
        dispose();
      }
    }
  }
  
  // action manager
  public void actionPerformed(ActionEvent e) {
    if (e.getSource() == wrt)
      generate();
    if (e.getSource() == next)
      next();
    if (e.getSource() == cl) {
      launch.setEnabled(true);
      dispose();
    }
  }

  // forces to focus on tfs[0];
  public void windowOpened(WindowEvent e) {
    tfs[0].requestFocus();
  }
  public void windowActivated(WindowEvent e) {
    tfs[0].requestFocus();
  }
  
  /**
   * Reads the fields in order through nested try blocks; the first one that throws
   * NumberFormatException gets focus, and nothing is generated.
   */
  void generate() {
    int num_el, l_i1, n1_i1, n2_i1, dl, dn1, dn2;
    try {
      num_el = IntReader.valueOf(tfs[0]);
      try {
        l_i1 = IntReader.valueOf(tfs[1]);
        try {
          n1_i1 = IntReader.valueOf(tfs[2]);
          try {
            n2_i1 = IntReader.valueOf(tfs[3]);
            try {
              dl = IntReader.valueOf(tfs[4]);
              try {
                dn1 = IntReader.valueOf(tfs[5]);
                try {
                  dn2 = IntReader.valueOf(tfs[6]);

                  Frame2DInGenerator eg = new 
                                Frame2DInGenerator(num_el,
                                                   l_i1, n1_i1, n2_i1,
                                                   dl, dn1, dn2);
                  try {
                    mesh.generateElements(eg);
                    parent.picture.repaint();
                    System.out.println(mesh.elements);
                    // After success, focus moves to the next button so that Enter clears the form
                    // for another run.
                    next.requestFocus();
                  } catch (EqualNodesException enex) {
                    // On either mesh exception the picture is still repainted and the element list
                    // printed, and next() clears the form.
                    new ErrorDialog(this, enex.getMessage());
                    parent.picture.repaint();
                    System.out.println(mesh.elements);
                    next();
                  } catch (NotFoundException nf) {
                    // The message names the node label that the exception carries.
                    String m = "Node" + " " + nf.label + " " + "does not exist";
                    new ErrorDialog(this, m);
                    parent.picture.repaint();
                    System.out.println(mesh.elements);
                    next();
                  }
                } catch (NumberFormatException ex) {
                    tfs[6].requestFocus();
                }
              } catch (NumberFormatException ex) {
                tfs[5].requestFocus();
              }
            } catch (NumberFormatException ex) {
              tfs[4].requestFocus();
            }
          } catch (NumberFormatException ex) {
            tfs[3].requestFocus();
          }
        } catch (NumberFormatException ex) {
          tfs[2].requestFocus();
        }
      } catch (NumberFormatException ex) {
        tfs[1].requestFocus();
      }
    } catch (NumberFormatException ex) {
      tfs[0].requestFocus();
    }
  }
  
  /**
   * Clears the count, first label and first two nodes, restores the steps to 1 and returns focus
   * to the first field.
   */
  void next() {
    for (int i = 0; i < 4; i++)
      tfs[i].setText("");
    tfs[4].setText("1");
    tfs[5].setText("1");
    tfs[6].setText("1");
    tfs[0].requestFocus();
  }
}
