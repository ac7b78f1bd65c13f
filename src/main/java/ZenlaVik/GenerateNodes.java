/*
 * Shows a window of seven fields that describe a run of mesh nodes: the count, the first label,
 * the first x and y, and steps for the label, x and y. The values are read into a Node2DGenerator
 * and passed to the inherited mesh's generateNodes, and then the picture is repainted and the node
 * list printed. The Enter key moves focus through the fields to the write button and, on a button,
 * triggers it. The counter passed in is set to -1 when the window is built.
 */
package ZenlaVik;

import DiM.Node2DGenerator;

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

class GenerateNodes extends InputFrame {
  /**
   * Fields in label order; index 4 is the label step, which next() resets to 1.
   */
  ValidTextField[] tfs;

  public GenerateNodes(MenuItem launch, DiMMainFrame parent, Counter cnt) {
    super(launch, parent);
    setTitle("Nodes");
    cnt.setValue(-1);

    setLayout(new BorderLayout());
    
    Panel g0 = new Panel();
    add(g0, "North");
    
    int num_labels = 7;
    Panel g1 = new Panel();
    Label[] labels = new Label[num_labels];
  
    labels[0] = new Label("  Num. of nodes:", Label.LEFT);
    labels[1] = new Label("  1st node label:", Label.LEFT);
    labels[2] = new Label("  x1:", Label.LEFT);
    labels[3] = new Label("  y1:", Label.LEFT);
    labels[4] = new Label("  Label step:", Label.LEFT);
    labels[5] = new Label("  dx:", Label.LEFT);
    labels[6] = new Label("  dy:", Label.LEFT);
  
    for (int i = 0; i < num_labels; i++)
      labels[i].setFont(new Font("Sanserif", Font.PLAIN, 14));

    tfs = new ValidTextField[num_labels];
    // text fields
    tfs[0] = new ValidTextField(7, new IntValidator());
    tfs[1] = new ValidTextField(7, new IntValidator());
    tfs[2] = new ValidTextField(9, new DoubleValidator());
    tfs[3] = new ValidTextField(9, new DoubleValidator());
    tfs[4] = new ValidTextField(7, new IntValidator());
    // label step is initialized
    tfs[4].setText("1");
    // dx and dy use DoubleEmptyValidator and are later read with DoubleEmptyReader, unlike x1 and
    // y1.
    tfs[5] = new ValidTextField(9, new DoubleEmptyValidator());
    tfs[6] = new ValidTextField(9, new DoubleEmptyValidator());
    for (int i = 0; i < num_labels; i++) {
      tfs[i].addKeyListener(this);
      tfs[i].setFont(new Font("Sanserif", Font.PLAIN, 12));
    }

    GridBagLayout gridbag = new GridBagLayout();
    GridBagConstraints c = new GridBagConstraints();
    g1.setLayout(gridbag);
    c.weightx = 1.0;
    c.weighty = 1.0;
    c.anchor = GridBagConstraints.WEST;

    for (int i = 0; i < num_labels; i++) {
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

    // With a 14-point label font the height is 308+45+10=363; pack() then replaces it with the
    // layout's preferred size.
    hght = (int)(num_labels*(l_height*3.15));
    wdth = 290;
    hght += (int)(3.25*l_height);
    hght += 10;
    setSize(wdth, hght);
    pack();
    setVisible(true);
  }

  public void keyPressed(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER) {
      // Each source matches at most one branch: Enter on a field moves focus to the next field,
      // and on a button runs that button's action.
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
      // Closing re-enables the launching menu item before the window is disposed.
      if (e.getSource() == cl) {
        launch.setEnabled(true);
        dispose();
      }
    }
  }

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
   * Reads the fields in order; a NumberFormatException from any of them returns focus to that
   * field, and generateNodes is not called.
   */
  void generate() {
    int num_n, l_i1, dl;
    double x1, y1, dx, dy;
    try {
      num_n = IntReader.valueOf(tfs[0]);
      try {
        l_i1 = IntReader.valueOf(tfs[1]);
        try {
          x1 = DoubleReader.valueOf(tfs[2]);
          try {
            y1 = DoubleReader.valueOf(tfs[3]);
            try {
              dl = IntReader.valueOf(tfs[4]);
              try {
                dx = DoubleEmptyReader.valueOf(tfs[5]);
                try {
                dy = DoubleEmptyReader.valueOf(tfs[6]);

                Node2DGenerator ng = new 
                              Node2DGenerator(num_n,
                                              l_i1, x1, y1,
                                              dl, dx, dy);
                // Only NumberFormatException is caught around this call.
                mesh.generateNodes(ng);
                parent.picture.repaint();
                System.out.println(mesh.nodes);
                // After success, focus moves to the next button so that Enter clears the form.
                next.requestFocus();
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
   * Clears all seven fields, including dx and dy, then restores the label step to 1 and returns
   * focus to the first field.
   */
  void next() {
    for (int i = 0; i < 7; i++)
      tfs[i].setText("");
    tfs[4].setText("1");
    tfs[0].requestFocus();
  }
}
