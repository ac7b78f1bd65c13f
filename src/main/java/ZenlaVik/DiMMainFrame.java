/*
 * Main AWT window that holds one DynamicMesh and lets menu commands edit it, run static, buckling
 * or frequency analyses on it, and show the model, result diagrams or text reports. Five panels
 * can fill the frame: a drawing area whose single canvas is swapped among the picture and the
 * diagrams, a results text area, a natural mode text area, an input data text area and an
 * animation area. Five flags record which panel is added. actionPerformed sends each menu item to
 * an input dialog, a zoom change, a panel switch or an analysis, and each analysis result decides
 * which diagram menu items are enabled.
 */
package ZenlaVik;

import DiM.DynamicMesh;

import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.MenuItem;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

/**
 *
 * Simple Structural Mechanics Analysis
 *
 */

public class DiMMainFrame extends Frame
                                implements WindowListener, ActionListener {

  /**
   * Menu bar whose items actionPerformed compares, by identity, with each event source.
   */
  MenuPanel menu;

  TextArea ta;   // text area

  DrawingArea drawingA; // drawing area

  /**
   * The one canvas currently inside the drawing area, either the picture or a diagram; it must be
   * removed from the drawing area before this field is reassigned.
   */
  Canvas canvas;

  /**
   * Passed to the picture and every diagram when they are built, so replacing it means rebuilding
   * all of them.
   */
  ViewPort vp;

  Picture picture;

  MDiagram diagM;

  TDiagram diagT;

  NDiagram diagN;

  DisplacementDiag diagDisp;

  EVDiagram diagEV;

  NMDiagram diagNM;

  AnimArea animA;

  NMAnim animNM;

  TextArea taNM;

  TextArea taID;

  IDPrinter pID;

  /**
   * Each flag is true exactly while its panel is added to the frame; the switch methods keep at
   * most one of them true.
   */
  boolean isTxt;
  boolean isDraw;
  boolean isNMTxt;
  boolean isIDTxt; // ID printer text window
  boolean isAnim;  // shape animation canvas

  // data to be analyzed.
  DynamicMesh mesh;

  // node and element counters for automatic naming of new nodes and elems
  Counter nodeCnt;
  Counter elCnt;

  /**
   *  Constructor with a string parameter.
   *
   */
  public DiMMainFrame(String title) {

    super(title);

    // The frame handles its own window events; closing it disposes the frame.
    addWindowListener(this);

    //Menu
    menu = new MenuPanel(this);
    this.setMenuBar(menu);

    // data to be analyzed ...
    mesh = new DynamicMesh(10, 10);

    // Must run before any input dialog is given the counters.
    initCounts(); // we can start naming of nodes and elements.

    // ok, now we can draw ...
    drawingA = new DrawingArea();
    // Viewport
    vp = new ViewPort(SZ.dw, SZ.dh, 15.0, 2.5, 2.5);
    // mesh picture
    picture = new Picture(vp, mesh);

    // The picture is the first canvas shown; the diagrams built below are only swapped in later
    // from the View menu.
    canvas = picture;
    drawingA.add(canvas);
    add(drawingA);

    // Only the drawing area has been added so far, so only its flag starts true.
    isDraw = true;  // drawing is on ...
    isTxt = false;
    isNMTxt = false;
    isIDTxt = false;
    isAnim = false;

    // diagrams
    // moment
    diagM = new MDiagram(vp, mesh);

    // shear
    diagT = new TDiagram(vp, mesh);

    // axial forces
    diagN = new NDiagram(vp, mesh);

    // displacements
    diagDisp = new DisplacementDiag(vp, mesh);

    // buckl. shape
    diagEV = new EVDiagram(vp, mesh);

    // nat. mode canvas
    diagNM = new NMDiagram(vp, mesh);

    // TextArea initialisation
    ta = new TextArea("", 0, 0, TextArea.SCROLLBARS_VERTICAL_ONLY);
    ta.setFont(new Font("Sanserif", Font.BOLD, 11));
    ta.setEditable(false);

    // Every text area is read-only and scrolls vertically only; only the switch methods add them
    // to the frame.
    taNM = new TextArea("", 0, 0, TextArea.SCROLLBARS_VERTICAL_ONLY);
    taNM.setFont(new Font("Sanserif", Font.BOLD, 11));
    taNM.setEditable(false);

    taID = new TextArea("", 0, 0, TextArea.SCROLLBARS_VERTICAL_ONLY);
    taID.setFont(new Font("Sanserif", Font.BOLD, 11));
    taID.setEditable(false);

    pID = new IDPrinter(this); // for printing input data ...

    // initialisation of animation area
    animA = new AnimArea();

    // pack sizes the frame from getPreferredSize before it is shown.
    pack();
    validate();
    setVisible(true);
  }

  /**
   * Restarts node and element numbering with new Counter objects, at startup and for a new
   * analysis; later dialogs receive these new objects.
   */
  void initCounts() {
    nodeCnt = new Counter(1);
    elCnt = new Counter(1);
  }

  /**
   * Removes whichever panel is shown and adds the results text area; checking each flag first
   * avoids removing a panel that is not in the frame or adding the target twice. The other switch
   * methods follow the same pattern for their own panel.
   */
  void switchOtherToText() {
    // draw
    if (isDraw) {
      remove(drawingA);
      isDraw = false;
    }
    // Ndiag
    if (isNMTxt) {
      remove(taNM);
      isNMTxt = false;
    }
    // ID prints
    if (isIDTxt) {
      remove(taID);
      isIDTxt = false;
    }
    // animation...
    if (isAnim) {
      remove(animA);
      isAnim = false;
    }

    if (!isTxt) {
      add(ta);
      isTxt = true;
    }

    validate();
  }

  /**
   * Unlike the other switches, this one repaints the canvas, so a diagram just swapped into the
   * drawing area gets drawn.
   */
  void switchOtherToDrawing() {
    // text
    if (isTxt) {
      remove(ta);
      isTxt = false;
    }
    // Ndiag
    if (isNMTxt) {
      remove(taNM);
      isNMTxt = false;
    }
    // ID prints
    if (isIDTxt) {
      remove(taID);
      isIDTxt = false;
    }
    // animation...
    if (isAnim) {
      remove(animA);
      isAnim = false;
    }

    if (!isDraw) {
      add(drawingA);
      isDraw = true;
    }

    canvas.repaint();
    validate();
  }

  void switchOtherToNMText() {
    // text
    if (isTxt) {
      remove(ta);
      isTxt = false;
    }
    // ID prints
    if (isIDTxt) {
      remove(taID);
      isIDTxt = false;
    }
    // draw
    if (isDraw) {
      remove(drawingA);
      isDraw = false;
    }
    // animation...
    if (isAnim) {
      remove(animA);
      isAnim = false;
    }

    if (!isNMTxt) {
      add(taNM);
      isNMTxt = true;
    }

    validate();
  }

  void switchOtherToIDText() {
    // text
    if (isTxt) {
      remove(ta);
      isTxt = false;
    }
    // Ndiag
    if (isNMTxt) {
      remove(taNM);
      isNMTxt = false;
    }
    // draw
    if (isDraw) {
      remove(drawingA);
      isDraw = false;
    }
    // animation...
    if (isAnim) {
      remove(animA);
      isAnim = false;
    }

    if (!isIDTxt) {
      add(taID);
      isIDTxt = true;
    }

    validate();
  }

  /**
   * Shows the animation area in place of any other panel.
   */
  void switchOtherToAnim() {
    // text
    if (isTxt) {
      remove(ta);
      isTxt = false;
    }
    // draw
    if (isDraw) {
      remove(drawingA);
      isDraw = false;
    }
    // Ndiag
    if (isNMTxt) {
      remove(taNM);
      isNMTxt = false;
    }
    // ID prints
    if (isIDTxt) {
      remove(taID);
      isIDTxt = false;
    }
    // add animation
    if (!isAnim) {
      add(animA);
      isAnim = true;
    }
    validate();
  }

  /**
   *  Menu command processing.
   *
   */
  public void actionPerformed(ActionEvent ae) {
    // Only MenuItem sources are handled. The tests are separate ifs rather than else-if, each
    // comparing the item by identity, so every branch whose item matches runs.
    if (ae.getSource() instanceof MenuItem) {
      MenuItem mi = (MenuItem) ae.getSource();

      // Input...
      // Nodes
      if (mi == menu.addNd) {
        // The node and element creators also get the counters used for numbering new items.
        new InputNode(mi, this, nodeCnt);
      }

      if (mi == menu.genNds) {
        new GenerateNodes(mi, this, nodeCnt);
      }

      if (mi == menu.hinge) {
        new InputHinge(mi, this);
      }

      if (mi == menu.editNd) {
        // EditLnch and Remover serve several menu items and are passed the item that was chosen.
        new EditLnch(mi, this);
      }

      if (mi == menu.removeNd) {
        new Remover(mi, this);
      }

      if (mi == menu.addSp) {
        new InputSupport(mi, this);
      }

      if (mi == menu.editSp) {
        new EditLnch(mi, this);
      }

      if (mi == menu.removeSp) {
        new Remover(mi, this);
      }

      if (mi == menu.addEl) {
        new InputElem(mi, this, elCnt);
      }

      if (mi == menu.genEls) {
        new GenerateElems(mi, this, elCnt);
      }

      if (mi == menu.endRels) {
        new EditLnch(mi, this);
      }

      if (mi == menu.editEl) {
        new EditLnch(mi, this);
      }

      if (mi == menu.removeEl) {
        new Remover(mi, this);
      }

      if (mi == menu.addCh) {
        new InputCharact(mi, this);
      }

      if (mi == menu.editCh) {
        new EditLnch(mi, this);
      }

      if (mi == menu.assignCh) {
        new EditLnch(mi, this);
      }

      if (mi == menu.ndConcF) {
        new InputNdForce(mi, this);
      }

      if (mi == menu.ndDispl) {
        new InputNdDispl(mi, this);
      }

      if (mi == menu.uniformLL) {
        new InputULoadL(mi, this);
      }

      if (mi == menu.unifGL) {
        new InputULoadG(mi, this);
      }

      if (mi == menu.elemCF) {
        new InputElemForce(mi, this);
      }

      if (mi == menu.elemCFG) {
        new InputElemGlobForce(mi, this);
      }

      if (mi == menu.trapL) {
        new InputTrapezoidalL(mi, this);
      }

      if (mi == menu.tempL) {
        new InputTempL(mi, this);
      }

      if (mi == menu.origin) {
        new InputOrigin(mi, this);
      }
      // end Input
      ///////////////////////////////////////

      // View (Zoom)
      if (mi == menu.l05) {
        // loads and reactions ...
        vp.newScale(0.5);
        // and diagrams ...
        setScaleF(2);
        // and mode shape ...
        setScaleD(2);
      }
      // Each view zoom scales the viewport by k and the force and mode shape diagrams by 1/k; for
      // example 0.75 gives a diagram factor of 1/0.75, about 1.333, and 1.25 gives 0.8.
      if (mi == menu.l075) {
        vp.newScale(0.75);
        setScaleF(1./0.75);
        setScaleD(1./0.75);
      }
      if (mi == menu.l125) {
        vp.newScale(1.25);
        setScaleF(0.8);
        setScaleD(0.8);
      }
      if (mi == menu.l15) {
        vp.newScale(1.5);
        setScaleF(1./1.5);
        setScaleD(1./1.5);
      }
      if (mi == menu.l2) {
        vp.newScale(2);
        setScaleF(0.5);
        setScaleD(0.5);
      }
      // reset scale according to the original window size ...
      if (mi == menu.lreset) {
        // Ratio of the default range 15.0 to the current range, taken before lx is reset; if
        // zooming had left lx at 30, the diagrams are scaled by 15/30 = 0.5.
        double lScale = 15.0/vp.lx; // reset scale factor ..
        vp.width = SZ.dw;
        vp.height = SZ.dh;
        vp.lx = 15.0; // default window range
        vp.calcLY();
        vp.xOffset = 2.5;
        vp.yOffset = 2.5;
        // reset Viewport Transform object
        vp.vt = new ViewTransform(vp);
        setScaleF(lScale);
        setScaleD(lScale);
      }

      // Zooms for diagrams
      if (mi == menu.f05) {
        // Diagram zooms change only the moment, shear and axial diagrams and leave the viewport
        // alone.
        setScaleF(0.5);
      }
      if (mi == menu.f075) {
        setScaleF(0.75);
      }
      if (mi == menu.f125) {
        setScaleF(1.25);
      }
      if (mi == menu.f15) {
        setScaleF(1.5);
      }
      if (mi == menu.f2) {
        setScaleF(2);
      }
      if (mi == menu.f5) {
        setScaleF(5);
      }
      if (mi == menu.freset) {
        resetScaleF();
      }
    // Buckling mode shape ..
      if (mi == menu.d02) {
        // Mode shape zooms scale the displacement, buckling and natural mode diagrams together.
        setScaleD(0.2);
      }
      if (mi == menu.d05) {
        setScaleD(0.5);
      }
      if (mi == menu.d15) {
        setScaleD(1.5);
      }
      if (mi == menu.d2) {
        setScaleD(2);
      }
      if (mi == menu.d5) {
        setScaleD(5);
      }
      if (mi == menu.d10) {
        setScaleD(10);
      }
      if (mi == menu.dreset) {
        resetScaleD();
      }

      // View -- diagrams

      if (mi == menu.struct) {
        // The current canvas leaves the drawing area before the field points at the new one, so
        // only the new canvas stays in the area.
        drawingA.remove(canvas);
        canvas = picture;
        drawingA.add(canvas);
        switchOtherToDrawing();
      }

      if (mi == menu.diagM) {
        drawingA.remove(canvas);
        canvas = diagM;
        drawingA.add(canvas);
        switchOtherToDrawing();
      }

      if (mi == menu.diagT) {
        drawingA.remove(canvas);
        canvas = diagT;
        drawingA.add(canvas);
        switchOtherToDrawing();
      }

      if (mi == menu.diagN) {
        drawingA.remove(canvas);
        canvas = diagN;
        drawingA.add(canvas);
        switchOtherToDrawing();
      }

      if (mi == menu.diagDisp) {
        drawingA.remove(canvas);
        canvas = diagDisp;
        drawingA.add(canvas);
        switchOtherToDrawing();
      }

      if (mi == menu.diagEV) {
        drawingA.remove(canvas);
        canvas = diagEV;
        drawingA.add(canvas);
        switchOtherToDrawing();
      }

      // Natural Modes...
      if (mi == menu.diagNM) {
        // The text view is shown before the natural mode dialog opens.
        switchOtherToText();
        new NMDialog(this);
      }

      // Results...
      if (mi == menu.results) {
        switchOtherToText();
      }

      if (mi == menu.printNd) {
        pID.printNodes();
      }

      if (mi == menu.printEl) {
        pID.printElements();
      }

      if (mi == menu.printCh) {
        pID.printCharacteristics();
      }

      // static analysis
      if (mi == menu.doStaticAnalysis) {
        // Old results are cleared and the text view shown before the analysis appends its report;
        // its done flag then picks which diagram menu items to enable.
        ta.setText("");
        switchOtherToText();
        if (new Analysis(ta, mesh).done) enableMTNDiags();
        else disableDiags();
      }

      // buckling analysis
      if (mi == menu.doBucklingAnalysis) {
        ta.setText("");
        switchOtherToText();
        if (new BucklingAnalysis(ta, mesh).done) enableEVDiag();
        else disableDiags();
      }
      // frequency analysis, con. M
      if (mi == menu.doFAConsistentM) {
        // The natural mode text is cleared as well, as in the lumped mass run below.
        ta.setText("");
        taNM.setText("");
        switchOtherToText();
        if (new FrequencyAnalysis(ta, mesh).done) enableFreq();
        else disableDiags();
      }
      // frequency analysis, lumped M
      if (mi == menu.doFALumpedM) {
        ta.setText("");
        taNM.setText("");
        switchOtherToText();
        if (new FrequencyAnalysisLumped(ta, mesh).done) enableFreq();
        else disableDiags();
      }

      // Load Cases
      if (mi == menu.newLoadCase) {
        // Keeps the mesh and viewport but rebuilds the picture and every diagram, disables the
        // result menu items and clears all text, so nothing from the previous load case stays
        // shown.
        mesh.newLoadCase();
        // reset diagrams

        // picture
        picture = new Picture(vp, mesh);
        drawingA.remove(canvas);
        canvas = picture;
        drawingA.add(canvas);

        diagM = new MDiagram(vp, mesh);
        diagT = new TDiagram(vp, mesh);
        diagN = new NDiagram(vp, mesh);
        diagDisp = new DisplacementDiag(vp, mesh);
        diagEV = new EVDiagram(vp, mesh);
        diagNM = new NMDiagram(vp, mesh);

        disableDiags();

        ta.setText("");
        taNM.setText("");
        taID.setText("");

        switchOtherToDrawing();
      }

      // Analysis
      if (mi == menu.newAnalysis) {
        // reset data
        mesh = new DynamicMesh(10, 10);
        // A new analysis replaces the mesh, counters, viewport and input data printer, so
        // everything built on the old ones is rebuilt below.
        initCounts();
        // picture
        // Viewport
        vp = new ViewPort(SZ.dw, SZ.dh, 15.0, 2.5, 2.5);
        picture = new Picture(vp, mesh);
        drawingA.remove(canvas);
        canvas = picture;
        drawingA.add(canvas);
        // other drawings
        diagM = new MDiagram(vp, mesh);
        diagT = new TDiagram(vp, mesh);
        diagN = new NDiagram(vp, mesh);
        diagDisp = new DisplacementDiag(vp, mesh);
        diagEV = new EVDiagram(vp, mesh);
        diagNM = new NMDiagram(vp, mesh);

        disableDiags();

        ta.setText("");
        taNM.setText("");
        taID.setText("");

        // available printers ...
        pID = new IDPrinter(this); // for printing of input data ...

        switchOtherToDrawing();
      }

      // exit
      if (mi == menu.close) {
        dispose();
      }

    }
  }

  /**
   * Applies one factor to the moment, shear and axial diagrams; the canvas is repainted only while
   * the drawing area is in the frame.
   */
  void setScaleF(double scale) {
    diagM.setScale(scale);
    diagT.setScale(scale);
    diagN.setScale(scale);
    if (isDraw) {
      canvas.repaint();
      validate();
    }
  }

  /**
   * Same for the displacement, buckling and natural mode diagrams, used by both the view zooms and
   * the mode shape zooms.
   */
  void setScaleD(double scale) {
    diagDisp.setScale(scale);
    diagEV.setScale(scale);
    diagNM.setScale(scale);
    if (isDraw) {
      canvas.repaint();
      validate();
    }
  }

  /**
   * Returns the three force diagrams to their default scale, repainting only while the drawing
   * area is shown.
   */
  void resetScaleF() {
    diagM.resetScale();
    diagT.resetScale();
    diagN.resetScale();
    if (isDraw) {
      canvas.repaint();
      validate();
    }
  }

  void resetScaleD() {
    diagDisp.resetScale();
    diagEV.resetScale();
    diagNM.resetScale();
    if (isDraw) {
      canvas.repaint();
      validate();
    }
  }

  //  Window Event Handlers ...

  public void windowOpened(WindowEvent ev) {}
  /**
   * Closing the window disposes the frame; the other window events are ignored.
   */
  public void windowClosing(WindowEvent ev) {
    dispose();
  }
  public void windowClosed(WindowEvent ev) {}

  public void windowIconified(WindowEvent ev) {}
  public void windowDeiconified(WindowEvent ev) {}
  public void windowActivated(WindowEvent ev) {}
  public void windowDeactivated(WindowEvent ev) {}

  public Dimension getMaximumSize() {
    return new Dimension(1600, 1200);
  }

  public Dimension getMinimumSize() {
    return new Dimension(SZ.fwMin, SZ.fhMin);
  }

  public Dimension getPreferredSize() {
    return new Dimension(SZ.fw, SZ.fh);
  }

  ///////////////////////////////////////
  // private helper methods ..
  // enable/disable menu diags ...
  // m, t, n enabled, ev disabled
  private void enableMTNDiags() {
    // After a static analysis the displacement diagram is enabled too, and the natural mode item
    // is disabled.
    menu.diagM.setEnabled(true);
    menu.diagT.setEnabled(true);
    menu.diagN.setEnabled(true);
    menu.diagDisp.setEnabled(true);
    menu.diagEV.setEnabled(false);
    menu.diagNM.setEnabled(false);
  }

  //   m, t, n disabled, ev enabled
  private void enableEVDiag() {
    // After a buckling analysis only the buckling shape diagram can be chosen.
    menu.diagM.setEnabled(false);
    menu.diagT.setEnabled(false);
    menu.diagN.setEnabled(false);
    menu.diagDisp.setEnabled(false);
    menu.diagEV.setEnabled(true);
    menu.diagNM.setEnabled(false);
  }

  //  all disabled, freq enabled
  private void enableFreq() {
    // After a frequency analysis only the natural mode item is enabled.
    menu.diagM.setEnabled(false);
    menu.diagT.setEnabled(false);
    menu.diagN.setEnabled(false);
    menu.diagDisp.setEnabled(false);
    menu.diagEV.setEnabled(false);
    menu.diagNM.setEnabled(true);
  }

  // all disabled
  private void disableDiags() {
    // Used when an analysis fails or the model is reset; the structure view item is not touched,
    // so the model can still be shown.
    menu.diagM.setEnabled(false);
    menu.diagT.setEnabled(false);
    menu.diagN.setEnabled(false);
    menu.diagDisp.setEnabled(false);
    menu.diagEV.setEnabled(false);
    menu.diagNM.setEnabled(false);
  }
  //*********** end of private helper methods

} // End of Class declaration
