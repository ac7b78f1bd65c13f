/*
 * Builds the application's AWT menu bar. It has six top-level menus, added left to right as
 * Analysis, Nodes, Supports, Elements, Characteristics and Loads, each holding items and nested
 * submenus. Every leaf MenuItem registers the DiMMainFrame passed to the constructor as its
 * ActionListener, so all command handling goes to that one frame. Many labels repeat, so the frame
 * can tell items apart only through these package-visible fields. Submenu Menu objects get no
 * listener and only group items. The result-diagram items start disabled, and enabling them is
 * left to whatever code holds this panel.
 */
package ZenlaVik;

import java.awt.Font;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;

class MenuPanel extends MenuBar {
    /**
     * Frame that receives every item's action events; it is stored first because each item built
     * below registers it as listener.
     */
    DiMMainFrame parent;

    Menu nodes;
    /**
     * Field order differs from menu order: the Nodes menu shows Add, Generate, Hinges, Edit,
     * Remove.
     */
    MenuItem addNd, genNds, editNd, removeNd, hinge;

    Menu supports;
    MenuItem addSp, editSp, removeSp;

    Menu elems;
    /**
     * The Elements menu shows Add, Generate, End releases, Edit, Remove, in that order.
     */
    MenuItem addEl, genEls, editEl, removeEl, endRels;

    Menu characts;
    MenuItem addCh, editCh, assignCh;

    Menu loads;
    Menu ndForces, elemLoads;
    MenuItem ndConcF, ndDispl;
    /**
     * Element load items; the labels mark a local or global coordinate system, and only the
     * trapezoidal load lacks a global variant.
     */
    MenuItem uniformLL, unifGL, elemCF, elemCFG, trapL, tempL;

    Menu analysis;
    MenuItem doStaticAnalysis, doBucklingAnalysis;
    Menu frequencyAnalysis;
    MenuItem doFAConsistentM, doFALumpedM;
    Menu diags, scale;
    Menu lengthSc, forceSc, dispSc;
    /**
     * The length, force and displacement groups share labels such as x 0.5 and reset, so only the
     * item reference identifies which scale a click targets.
     */
    MenuItem origin, l05, l075, l125, l15, l2, lreset;
    MenuItem f05, f075, f125, f15, f2, f5, freset;
    /**
     * Displacement factors run from 0.2 to 10.0, a wider range than the length factors, which run
     * from 0.5 to 2.0.
     */
    MenuItem d02, d05, d15, d2, d5, d10, dreset;
    MenuItem struct, diagM, diagT, diagN, diagDisp, diagEV, diagNM;
    MenuItem results, newAnalysis, newLoadCase;
    Menu inputData;
    MenuItem printNd, printEl, printCh;
    MenuItem close;

    /**
     * Each menu is filled and then attached to the bar, and the bar shows menus in the order they
     * are added.
     */
    public MenuPanel(DiMMainFrame parent) {
        this.parent = parent;
        setFont(new Font("Sanserif", Font.PLAIN, 12));

// Analysis
// 	Analyse
        analysis = new Menu("Analysis");
        // New and New load case head the Analysis menu, above a separator and the solver commands.
        newAnalysis = new MenuItem("New");
        newAnalysis.addActionListener(this.parent);
        analysis.add(newAnalysis);
        newLoadCase = new MenuItem("New load case");
        newLoadCase.addActionListener(this.parent);
        analysis.add(newLoadCase);
        analysis.addSeparator();
        doStaticAnalysis = new MenuItem("Static analysis");
        doStaticAnalysis.addActionListener(this.parent);
        analysis.add(doStaticAnalysis);
        doBucklingAnalysis = new MenuItem("Buckling analysis");
        doBucklingAnalysis.addActionListener(this.parent);
        analysis.add(doBucklingAnalysis);
        // Frequency analysis is a nested Menu rather than an item, so it fires nothing itself;
        // only its two mass-matrix choices reach the listener.
        frequencyAnalysis = new Menu("Frequency analysis");
        doFAConsistentM = new MenuItem("Consistent mass matrix");
        doFAConsistentM.addActionListener(this.parent);
        frequencyAnalysis.add(doFAConsistentM);
        doFALumpedM = new MenuItem("Diagonal mass matrix");
        doFALumpedM.addActionListener(this.parent);
        frequencyAnalysis.add(doFALumpedM);
        analysis.add(frequencyAnalysis);
        analysis.addSeparator();

// 	Diagrams ->
        diags = new Menu("Diagrams");
        // Scale holds the Origin item plus three factor submenus for lengths, forces and
        // displacements.
        scale = new Menu("Scale");
        origin = new MenuItem("Origin");
        origin.addActionListener(this.parent);
        scale.add(origin);
        lengthSc = new Menu("Lengths");
        l05 = new MenuItem("x 0.5");
        l05.addActionListener(this.parent);
        lengthSc.add(l05);
        l075 = new MenuItem("x 0.75");
        l075.addActionListener(this.parent);
        lengthSc.add(l075);
        l125 = new MenuItem("x 1.25");
        l125.addActionListener(this.parent);
        lengthSc.add(l125);
        l15 = new MenuItem("x 1.5");
        l15.addActionListener(this.parent);
        lengthSc.add(l15);
        l2 = new MenuItem("x 2.0");
        l2.addActionListener(this.parent);
        lengthSc.add(l2);
        lreset = new MenuItem("reset");
        lreset.addActionListener(this.parent);
        lengthSc.add(lreset);
        scale.add(lengthSc);
        // Forces offers one factor more than Lengths, x 5.0, before its reset item.
        forceSc = new Menu("Forces and moments ");
        f05 = new MenuItem("x 0.5");
        f05.addActionListener(this.parent);
        forceSc.add(f05);
        f075 = new MenuItem("x 0.75");
        f075.addActionListener(this.parent);
        forceSc.add(f075);
        f125 = new MenuItem("x 1.25");
        f125.addActionListener(this.parent);
        forceSc.add(f125);
        f15 = new MenuItem("x 1.5");
        f15.addActionListener(this.parent);
        forceSc.add(f15);
        f2 = new MenuItem("x 2.0");
        f2.addActionListener(this.parent);
        forceSc.add(f2);
        f5 = new MenuItem("x 5.0");
        f5.addActionListener(this.parent);
        forceSc.add(f5);
        freset = new MenuItem("reset");
        freset.addActionListener(this.parent);
        forceSc.add(freset);
        scale.add(forceSc);
        dispSc = new Menu("Displacements  ");
        d02 = new MenuItem("x 0.2");
        d02.addActionListener(this.parent);
        dispSc.add(d02);
        d05 = new MenuItem("x 0.5");
        d05.addActionListener(this.parent);
        dispSc.add(d05);
        d15 = new MenuItem("x 1.5");
        d15.addActionListener(this.parent);
        dispSc.add(d15);
        d2 = new MenuItem("x 2.0");
        d2.addActionListener(this.parent);
        dispSc.add(d2);
        d5 = new MenuItem("x 5.0");
        d5.addActionListener(this.parent);
        dispSc.add(d5);
        d10 = new MenuItem("x 10.0");
        d10.addActionListener(this.parent);
        dispSc.add(d10);
        dreset = new MenuItem("reset");
        dreset.addActionListener(this.parent);
        dispSc.add(dreset);
        scale.add(dispSc);
        diags.add(scale);
        diags.addSeparator();
        // Structure stays enabled, unlike the result diagrams below it.
        struct = new MenuItem("Structure");
        struct.addActionListener(this.parent);
        diags.add(struct);
        diags.addSeparator();
        diagM = new MenuItem("M");
        diagM.addActionListener(this.parent);
        // M, T, N and Displacements start disabled, and nothing in this class enables them.
        diagM.setEnabled(false);
        diags.add(diagM);
        diagT = new MenuItem("T");
        diagT.addActionListener(this.parent);
        diagT.setEnabled(false);
        diags.add(diagT);
        diagN = new MenuItem("N");
        diagN.addActionListener(this.parent);
        diagN.setEnabled(false);
        diags.add(diagN);
        diagDisp = new MenuItem("Displacements");
        diagDisp.addActionListener(this.parent);
        diagDisp.setEnabled(false);
        diags.add(diagDisp);
        diags.addSeparator();
        // Buckling mode and Natural modes also start disabled, each in its own group between
        // separators.
        diagEV = new MenuItem("Buckling mode");
        diagEV.addActionListener(this.parent);
        diagEV.setEnabled(false);
        diags.add(diagEV);
        diags.addSeparator();
        diagNM = new MenuItem("Natural modes");
        diagNM.addActionListener(this.parent);
        diagNM.setEnabled(false);
        diags.add(diagNM);
        // 	<- Diagrams
        analysis.add(diags);
        // Results and the Input data submenu follow Diagrams; Input data offers the Nodes,
        // Elements and Characteristics items.
        results = new MenuItem("Results");
        results.addActionListener(this.parent);
        analysis.add(results);
        inputData = new Menu("Input data");
        printNd = new MenuItem("Nodes");
        printNd.addActionListener(this.parent);
        inputData.add(printNd);
        printEl = new MenuItem("Elements");
        printEl.addActionListener(this.parent);
        inputData.add(printEl);
        printCh = new MenuItem("Characteristics");
        printCh.addActionListener(this.parent);
        inputData.add(printCh);
        analysis.add(inputData);
        analysis.addSeparator();
// 	<-Analyse
        close = new MenuItem("Close");
        close.addActionListener(this.parent);
        analysis.add(close);
        // Analysis is added to the bar first, so it is the leftmost menu.
        add(analysis);

// Nodes ->
        nodes = new Menu("Nodes");

        // Add, Edit and Remove recur in Supports, Elements and Characteristics, and AWT uses the
        // label as the default action command, so a handler must compare the item reference
        // instead.
        addNd = new MenuItem("Add");
        addNd.addActionListener(this.parent);
        nodes.add(addNd);

        genNds = new MenuItem("Generate");
        genNds.addActionListener(this.parent);
        nodes.add(genNds);

        hinge = new MenuItem("Hinges");
        hinge.addActionListener(this.parent);
        nodes.add(hinge);

        editNd = new MenuItem("Edit");
        editNd.addActionListener(this.parent);
        nodes.add(editNd);

        removeNd = new MenuItem("Remove");
        removeNd.addActionListener(this.parent);
        nodes.add(removeNd);

        add(nodes);
// <- Nodes

// Supports ->
        supports = new Menu("Supports");

        addSp = new MenuItem("Add");
        addSp.addActionListener(this.parent);
        supports.add(addSp);

        editSp = new MenuItem("Edit");
        editSp.addActionListener(this.parent);
        supports.add(editSp);

        removeSp = new MenuItem("Remove");
        removeSp.addActionListener(this.parent);
        supports.add(removeSp);

        add(supports);
// <- Supports

// Elements ->
        elems = new Menu("Elements");
        addEl = new MenuItem("Add");
        addEl.addActionListener(this.parent);
        elems.add(addEl);


        genEls = new MenuItem("Generate");
        genEls.addActionListener(this.parent);
        elems.add(genEls);

        endRels = new MenuItem("End releases");
        endRels.addActionListener(this.parent);
        elems.add(endRels);

        editEl = new MenuItem("Edit");
        editEl.addActionListener(this.parent);
        elems.add(editEl);

        removeEl = new MenuItem("Remove");
        removeEl.addActionListener(this.parent);
        elems.add(removeEl);

        add(elems);
// <- Elements

// Characteristics ->
        characts = new Menu("Characteristics");

        addCh = new MenuItem("Add");
        addCh.addActionListener(this.parent);
        characts.add(addCh);

        editCh = new MenuItem("Edit");
        editCh.addActionListener(this.parent);
        characts.add(editCh);

        assignCh = new MenuItem("Assign");
        assignCh.addActionListener(this.parent);
        characts.add(assignCh);

        add(characts);
// <- Characteristics


// Loads ->
        loads = new Menu("Loads");
        // The Loads submenus reuse the top-level names Nodes and Elements, another reason handlers
        // cannot rely on labels.
        ndForces = new Menu("Nodes");
        ndConcF = new MenuItem("Concentrated forces");
        ndConcF.addActionListener(this.parent);
        ndForces.add(ndConcF);

        ndDispl = new MenuItem("Support displacements");
        ndDispl.addActionListener(this.parent);
        ndForces.add(ndDispl);

        loads.add(ndForces);

        elemLoads = new Menu("Elements");
        uniformLL = new MenuItem("Uniform (local c. s.)");
        uniformLL.addActionListener(this.parent);
        elemLoads.add(uniformLL);

        unifGL = new MenuItem("Uniform (global c. s.)");
        unifGL.addActionListener(this.parent);
        elemLoads.add(unifGL);

        elemCF = new MenuItem("Concentrated (l. c. s.)");
        elemCF.addActionListener(this.parent);
        elemLoads.add(elemCF);

        elemCFG = new MenuItem("Concentrated (g. c. s.)");
        elemCFG.addActionListener(this.parent);
        elemLoads.add(elemCFG);

        trapL = new MenuItem("Trapezoidal (l. c. s)");
        trapL.addActionListener(this.parent);
        elemLoads.add(trapL);

        tempL = new MenuItem("Temperature");
        tempL.addActionListener(this.parent);
        elemLoads.add(tempL);

        loads.add(elemLoads);

        // Loads is added last, so it is the rightmost menu.
        add(loads);
// <- Loads

    }
}
