/*
 * Draws the structural model on an AWT canvas. Each paint first enlarges the viewport to the
 * canvas if needed and draws the coordinate system. It then builds one Drawing from the viewport
 * transform and hands it to helpers that walk the mesh collections in a fixed order: elements,
 * element loads, end releases, forces, displacements, supports, nodes, hinges. Later layers paint
 * over earlier ones. Items stored by node label are resolved through mesh.nodes.byLabel before
 * drawing.
 */
package ZenlaVik;

import DiM.ElemRelease;
import DiM.Element;
import DiM.ElementLoad;
import DiM.LoadList;
import DiM.Mesh;
import DiM.NodalConstraint;
import DiM.NodalDisplacement;
import DiM.NodalForce;
import DiM.Node;
import DiM.Release;

import java.awt.Canvas;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.util.Enumeration;

class Picture extends Canvas {
/*  Handles the drawing of the model:
    - nodes,
    - hinges,
    - rods,
    - releases,
    - loads,
    - supports,
    - restraints
*/

	ViewPort vp;
	Mesh 	 mesh;

	public Picture(ViewPort vp, Mesh mesh) {
	    super();
		this.vp   = vp;
		this.mesh = mesh;
		// Starts at the viewport's current size; paint may enlarge the viewport later but never
		// shrinks it.
		this.setSize(this.vp.width,this.vp.height);
		setCursor(Cursor.getPredefinedCursor(Cursor.CROSSHAIR_CURSOR)); //crosshair cursor
	} //Picture

    public void paint(Graphics g) {
      // Must run before the Drawing is built so vp.vt reflects the new size; e.g. a 1000x500
      // canvas calls newWidth(1000) but leaves the height, since 500 is below the preferred 520.
      setViewPort(getSize()); //Updates viewport
      vp.drawCS(g);           //Draws Coord System
      // A new Drawing is made on every paint and shares the viewport transform with all the
      // helpers below.
      Drawing d = new Drawing(g,vp.vt); //Drawing toolkit
      drawElements(d);
      drawLoads(d);
      drawEndReleases(d);
      drawForces(d);
      drawDisplacements(d);
      drawSupports(d);
      // Nodes and hinges come last so their markers sit on top of element lines and support
      // symbols.
      drawNodes(d);
      drawHinges(d);
    } //paint (called when window created)

    void drawNodes(Drawing d) {
    //Draws nodes
        Enumeration en = mesh.nodes.iterator();
        while (en.hasMoreElements())
        	d.drawNode((Node) en.nextElement());
    } //nodes
	void drawHinges(Drawing d) {
	//Draws hinges
        Enumeration en = mesh.hinges.labels();
        // Hinges are keyed by node label, so each label is looked up to get the Node to draw.
        while (en.hasMoreElements())
        	d.drawHinge(mesh.nodes.byLabel((String)en.nextElement()));
    } //hinges
	void drawElements(Drawing d) {
    //Draws elements
       	Enumeration en = mesh.elements.iterator();
        while (en.hasMoreElements())
        	d.drawElement((Element) en.nextElement());
    } //rods
	void drawEndReleases(Drawing d) {
    //Draws end releases
       	Enumeration en0 = mesh.releases.iterator();
        while (en0.hasMoreElements()) {
     	    ElemRelease er = (ElemRelease) en0.nextElement();
     	    String elemLab = er.elemLabel;
     	    Element el = mesh.elements.byLabel(elemLab);
     	    Release release = er.release;
     	    // Only release indices 2 and 5 are tested; the position i in this array is also the
     	    // element end passed to el.node(i) and drawEndRelease, so index 2 pairs with node 0
     	    // and index 5 with node 1.
     	    int[] ind = {2,5};
     	    for (int i=0; i<ind.length; i++)
    		    if (release.release(ind[i])) {
                    String nodeLab = el.node(i).label();
    		        // An end whose node is already a hinge is skipped, because drawHinges marks
    		        // that node.
    		        if (!mesh.hinges.contains(nodeLab))
    			        d.drawEndRelease(el,i);
                }
    	}
    }
	void drawSupports(Drawing d) {
    //Draws supports
        Enumeration en1 = mesh.constrs.iterator();
        while (en1.hasMoreElements()) {
            NodalConstraint cons = (NodalConstraint) en1.nextElement();
            d.drawSupport(mesh.nodes.byLabel(cons.nodeLabel),cons.constraint);
        }
    }
	void drawForces(Drawing d) {
    //Draws nodal forces
        Enumeration en2 = mesh.nodalForces.iterator();
        while (en2.hasMoreElements()) {
            NodalForce force = (NodalForce) en2.nextElement();
            d.drawForce(mesh.nodes.byLabel(force.nodeLabel),force.force);
        }
    }
	void drawDisplacements(Drawing d) {
    //Draws displacement constraints
        Enumeration en2 = mesh.displacements.iterator();
        while (en2.hasMoreElements()) {
            NodalDisplacement disp = (NodalDisplacement) en2.nextElement();
            d.drawDisplacement(mesh.nodes.byLabel(disp.nodeLabel),disp.displacement);
        }
    }
	void drawLoads(Drawing d) {
    //Draw element loads, one container element at a time
    	Enumeration en3 = mesh.elementLoads.iterator();
    	while (en3.hasMoreElements()) {
    	    LoadList loadList = (LoadList) en3.nextElement();
    	    // Every load in a list belongs to the same element, so the element is fetched once per
    	    // list.
    	    Element element = loadList.element();
    	    Enumeration en3_ = loadList.iterator();
    	    while (en3_.hasMoreElements()) {
    	        ElementLoad eLoad = (ElementLoad) en3_.nextElement();
    		    d.drawLoad(element,eLoad);
    	    }
    	}
    } //drawLoads

    public Dimension getMaximumSize() {return new Dimension(1600,1200);}
  	public Dimension getMinimumSize() {return new Dimension(SZ.fwMin,SZ.fhMin);}
  	public Dimension getPreferredSize() {return new Dimension(SZ.dw, SZ.dh);}

	/**
	 * Only grows the viewport: a width or height at or below the preferred 780x520 leaves the
	 * viewport unchanged.
	 */
	public void setViewPort(int w, int h) {
       Dimension d=getPreferredSize();
       if (w > d.width ) vp.newWidth (w);
	   if (h > d.height) vp.newHeight(h);
	}
  	public void setViewPort(Dimension d) {
	     setViewPort(d.width,d.height);
    }
}
