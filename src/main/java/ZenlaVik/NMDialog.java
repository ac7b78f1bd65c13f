/*
 * A window for picking one natural mode of the main frame's mesh by number and then showing it in
 * one of three ways. Values writes the mode's period, frequency and normalised nodal coefficients
 * into the main frame's text panel. Graph swaps the mode diagram into the drawing area, and
 * Animate starts a new animator. Each of these actions first stops any running animation, then
 * parses the field, checks the number and stores it zero-based in numNM. Next, Close and window
 * closing also stop the animation, and Enter on a button acts like a click.
 */
package ZenlaVik;

import DiM.Arrays2;
import DiM.DynamicMesh;
import DiM.Node;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.Enumeration;

class NMDialog extends Frame
                implements WindowListener, ActionListener, KeyListener {
/* Creates the Natural mode window.
   Writes the Natural mode values in the text panel.
   Launches the Diagram window displaying the Natural mode selected.
   Animates the Natural mode selected.
*/

		  protected Button cl, next, txt, gr, anim;
		  /**
		   * Holds the typed mode number; each action reads it again, and it is cleared when the
		   * number is rejected or Next is pressed.
		   */
		  protected ValidTextField tf;
		  protected int hght, wdth;

		  /**
		   * One-based while parsed, then decremented to the zero-based index passed to the mesh
		   * calls.
		   */
		  int      numNM;       //NM number
		  TextArea text;        //NM Text panel reference
	DiMMainFrame dmf;           //Main frame reference
    DynamicMesh mesh;           //Mesh reference
         NMDiagram diagNM;      //Natural mode diagram
           	/**
           	 * Starts as the main frame's animator; animNMode replaces it with each new NMAnim so
           	 * stopAnim reaches the latest one.
           	 */
           	NMAnim  animNM=null; //Natural mode animator

	NMDialog(DiMMainFrame dmf)
	{	super();
		addWindowListener(this);
        this.dmf = dmf;
        // These references are copied once, so the dialog keeps the mesh, text area and diagram
        // the main frame held at construction.
        mesh     = this.dmf.mesh;
        text     = this.dmf.taNM;
        diagNM   = this.dmf.diagNM;
        animNM   = this.dmf.animNM;

        setTitle("Natural mode");
		setLayout(new BorderLayout());
		Container cb;

		//Center panel
		add(new Panel(),BorderLayout.NORTH);
		cb = new Panel();
		Label lbl;
        lbl=new Label("   Mode number:",Label.LEFT);
        lbl.setFont(new Font("Sanserif", Font.PLAIN, 14));
        tf = new ValidTextField(5, new IntValidator());
        // Listening for Enter on the field lets a number be confirmed without the mouse (see
        // keyPressed).
        tf.addKeyListener(this);
        tf.setFont(new Font("Sanserif", Font.PLAIN, 12));
        GridBagLayout gridBag = new GridBagLayout();
        GridBagConstraints gbc = new GridBagConstraints();
        cb.setLayout(gridBag);
        gbc.weightx = 1.0; gbc.weighty = 1.0;
        gbc.gridwidth = 1; gbc.anchor = GridBagConstraints.WEST;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gridBag.setConstraints(lbl,gbc);
        cb.add(lbl);
        // The label stretches horizontally, while the field ends the row with REMAINDER and keeps
        // its five-column width.
        gbc.fill = GridBagConstraints.VERTICAL;
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gridBag.setConstraints(tf,gbc);
        cb.add(tf);
		add(cb,BorderLayout.CENTER);

		//South panel
        cb=new Panel();
        txt = new Button("Values");
		txt.addActionListener(this);
		txt.addKeyListener(this);
        txt.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        txt.setFont(new Font("Sanserif", Font.PLAIN, 12));
		cb.add(txt);
		gr  = new Button("Graph");
		gr.addActionListener(this);
		gr.addKeyListener(this);
        gr.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        gr.setFont(new Font("Sanserif", Font.PLAIN, 12));
		cb.add(gr);
		anim= new Button("Animate");
		anim.addActionListener(this);
		anim.addKeyListener(this);
        anim.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        anim.setFont(new Font("Sanserif", Font.PLAIN, 12));
		cb.add(anim);
		next= new Button("Next");
		next.addActionListener(this);
		next.addKeyListener(this);
        next.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        next.setFont(new Font("Sanserif", Font.PLAIN, 12));
		cb.add(next);
		cl  = new Button("Close");
		cl.addActionListener(this);
		cl.addKeyListener(this);
        cl.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        cl.setFont(new Font("Sanserif", Font.PLAIN, 12));
		cb.add(cl);
		add(cb,BorderLayout.SOUTH);

        //Dimensioning
        int pixels = lbl.getFont().getSize();
        // With the 14-point label font: 3.5*14 = 49, plus 3*14 = 42, plus 10 gives a height of 101
        // at width 270.
        hght = (int) (3.5 * pixels);
        wdth = 270;
        hght += 3 * pixels;
        hght += 10;
        setSize(wdth, hght);
		// pack then resizes the frame to the layout's preferred size, so the setSize values hold
		// only until here.
		pack();
		setVisible(true);
	}

	void writeNMode() {
    /*  Writes the eigenvectors and nodal NM values in text panel.
    */
        stopAnim();
        try {
        numNM = IntReader.valueOf(tf);
        // Valid numbers run from 1 to numModes; with 4 modes, 0 or 5 is rejected and the field
        // cleared, while 4 becomes index 3.
        if ((numNM <= 0) || (numNM > mesh.numModes() )) {
              System.out.println("\nMode number out of range!\n");
              tf.setText("");
              tf.requestFocus();
        } else {
          //Prints NM numbers
          numNM--;
          double freq, per;
          freq = mesh.frequency(numNM);
          per  = mesh.period   (numNM);
          text.setText("");
          // The main frame is switched to the text panel before it is filled.
          dmf.switchOtherToNMText();
          String st;
          int i0=0;
          st = new String("\n\n");
          // The heading shows the one-based number by adding 1 back.
          st = st + "Natural mode" + (numNM+1) + "\n";
          text.append(st);
          i0 += st.length();
          st = "\nPeriod: " + Arrays2.sprintf(per);
          st = st + "\nFrequency: " + Arrays2.sprintf(freq) + "\n\n";
          text.append(st);
          i0 += st.length();
          //Prints eigenvector
          double[] NM = mesh.mode(numNM);
          // The raw eigenvector and each node's unnormalised coefficients go only to the console;
          // the text panel gets the normalised values below.
          System.out.println();
          System.out.println("Eigenvector "+numNM+":");
          System.out.println();
          System.out.println(Arrays2.arrayToString(NM));
          System.out.println();
          Enumeration en = mesh.nodes.iterator();
          while (en.hasMoreElements()) {
          	Node node = (Node)(en.nextElement());
          	System.out.print(node.label()+": ");
          	System.out.println(Arrays2.sprintf(mesh.extractNodalNMCoeffs(numNM,node)));
          }
          //Prints table header
          st = "  nd \tu_i \t\tv_i \t\tphi_i\n";
          // A rule of 56 dashes under the column headings.
          for (int j=0; j<56; j++) st += "-";
          st += "\n";
          text.append(st);
          i0 += st.length();
          //Prints nodal values
          mesh.maxNodalNMCoeff(numNM);
          /* Sets display normalisation factor */
          System.out.println();
          // The factor comes from the maxNodalNMCoeff call just before, which runs ahead of the
          // normalised extraction below.
          System.out.println("normalisation factor: "+mesh.maxNMCoeff);
          System.out.println();
          en = mesh.nodes.iterator();
          while (en.hasMoreElements()) {
          	Node node = (Node)en.nextElement();
          	// Each row is the node label followed by its normalised coefficients, tab-separated
          	// under u_i, v_i and phi_i.
          	st = "  "+node.label()+": "+
          		Arrays2.sprintfWTab2(mesh.extractNodalNMCoeffsNormalised(numNM,node))+"\n";
          	text.append(st);
          	i0 += st.length();
          }
          st = "\n";
          text.append(st);
          i0 += st.length();
        } //numNM swich
        } catch (NumberFormatException ex) {  //Catch invalid code
        // A number that fails to parse changes nothing besides the stopped animation and returns
        // focus to the field.
        tf.requestFocus();}
    } //writeNMode

	void drawNMode() {
    /*
        Selects NMDiagram panel.
    */
        stopAnim();
        try {
        numNM = IntReader.valueOf(tf);
        if ((numNM <= 0) || (numNM > mesh.numModes() )) {
              System.out.println("\nMode number out of range!\n");
              tf.setText("");
              tf.requestFocus();
        } else {
          //selects NMDiagram panel
          numNM--;
          mesh.maxNodalNMCoeff(numNM);
          /* Sets display normalisation factor */
          diagNM.setNumNM(numNM);
          // The current canvas is removed while dmf.canvas still refers to it, then the mode
          // diagram takes its place.
          dmf.drawingA.remove(dmf.canvas);
          dmf.canvas = diagNM;
          dmf.drawingA.add(dmf.canvas);
          dmf.switchOtherToDrawing();
        } //numNM swich
        } catch (NumberFormatException ex) {  //Catch invalid code
        tf.requestFocus();}
    } //drawNMode

    void animNMode() {
    /*
        Launch animation.
    */
        stopAnim();
        try {
        numNM = IntReader.valueOf(tf);
        if ((numNM <= 0) || (numNM > mesh.numModes() )) {
              System.out.println("\nMode number out of range!\n");
              tf.setText("");
              tf.requestFocus();
        } else {
          //launch animation
          numNM--;
          mesh.maxNodalNMCoeff(numNM);
          /* Sets display normalisation factor */
          dmf.switchOtherToAnim();
          animNM = new NMAnim(dmf, mesh, numNM);
        } //numNM swich
        } catch (NumberFormatException ex) {  //Catch invalid code
        tf.requestFocus();}
    } //animNMode

    void nextMode() {
        stopAnim();
        // Next only clears and refocuses the field; the following mode number must be typed.
        tf.setText("");
        tf.requestFocus();
    } //nextMode

    void stopAnim() {
    //Stops the anim thread
        if (animNM != null)  animNM.t = null;
    } //stopAnim

	// WindowListener methods
	public void windowOpened(WindowEvent e) {tf.requestFocus();}
	/**
	 * Closing the window stops the animation before disposing, as the Close button does.
	 */
	public void windowClosing(WindowEvent e) {stopAnim(); dispose();}
	public void windowClosed(WindowEvent e) {}
	public void windowIconified(WindowEvent e) {}
	public void windowDeiconified(WindowEvent e) {}
	public void windowActivated(WindowEvent e) {tf.requestFocus();}
	public void windowDeactivated(WindowEvent e) {}

	//Action methods
  	public void actionPerformed(ActionEvent ae) {
    	if (ae.getSource() == txt) writeNMode();
    	if (ae.getSource() == gr)  drawNMode();
    	if (ae.getSource() == anim) animNMode();
    	if (ae.getSource() == next) nextMode();
    	if (ae.getSource() == cl)  {stopAnim(); dispose();}
  	}

	public void keyPressed(KeyEvent k) {
		if (k.getKeyCode() == KeyEvent.VK_ENTER) {
     		// Enter in the field moves focus to Values, so a second Enter writes the mode values.
     		if (k.getSource() == tf) txt.requestFocus();
     		if (k.getSource() == txt) writeNMode();
	   		if (k.getSource() == gr)  drawNMode();
    	    if (k.getSource() == anim) animNMode();
    	   	if (k.getSource() == next) nextMode();
    	   	if (k.getSource() == cl)  {stopAnim(); dispose();}
    	}
    }
    public void keyReleased(KeyEvent k) {}
    public void keyTyped(KeyEvent k) {}
}
