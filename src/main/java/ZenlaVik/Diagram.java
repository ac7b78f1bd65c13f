/*
 * Draws a frame structure and, over it, a diagram of one kind of internal force per element on an
 * AWT canvas. drawStructure paints every element as a segment with end markers and each nodal
 * constraint as support symbols. drawDiagram reads force values sampled by an AllInternalForces2D
 * built once in the constructor, offsets them from each element's axis in its local system and
 * maps them to pixels through the shared ViewPort.
 */
package ZenlaVik;

import DiM.AllInternalForces2D;
import DiM.Constraint;
import DiM.Element;
import DiM.InternalForces2D;
import DiM.Mesh;
import DiM.NodalConstraint;
import DiM.Node;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.util.Enumeration;

abstract class Diagram  extends Canvas {
    public static final int M_TAG = 0;
    public static final int T_TAG = 1;
    public static final int N_TAG = 2;

    /**
     * Multiplier from force value to local drawing units; setScale changes it multiplicatively and
     * resetScale returns it to this same starting value.
     */
    double scale = 0.01;

    ViewPort vp;
    Mesh mesh;
    AllInternalForces2D intForces;
    /**
     * Samples per element, giving numPoints-1 equal segments; it is passed to AllInternalForces2D
     * in the constructor and drawDiagram reads that many values per element, so both must agree.
     */
    int numPoints = 21;

 public Diagram( ViewPort viewport, Mesh  mshfra) {

   vp = viewport;
   mesh = mshfra;
   intForces = new AllInternalForces2D(mesh, numPoints);

   // set initial size
   setSize(vp.width, vp.height);

   // define cursor
   setCursor(Cursor.getPredefinedCursor(Cursor.CROSSHAIR_CURSOR));

 }

  void drawStructure(Graphics ig) {
  Element elm;
  NodalConstraint nC;
  // The colour is saved and restored at the end because drawElement and drawSupport change it.
  Color clr = ig.getColor();
  Enumeration enumElm, enumConstr;

    // for all elements
    enumElm = mesh.elements.iterator();
    while (enumElm.hasMoreElements()) {
     elm = (Element) enumElm.nextElement();
     drawElement(ig,elm);
    }

    // for all constraints
    enumConstr = mesh.constrs.iterator();
    while (enumConstr.hasMoreElements()) {
     nC = (NodalConstraint) enumConstr.nextElement();
     drawSupport(ig, mesh.nodes.byLabel(nC.nodeLabel), nC.constraint);
    }

    ig.setColor(clr);
  }

  void drawElement(Graphics ig, Element elm) {
   Node n1, n2;
   Point p1, p2;

   n1 = elm.node(0);
   n2 = elm.node(1);
   p1 = vp.vt.transform(n1.coord(0), n1.coord(1));
   p2 = vp.vt.transform(n2.coord(0), n2.coord(1));

   ig.setColor(new Color(60, 190, 175));
   ig.drawLine(p1.x,p1.y,p2.x,p2.y);

   ig.setColor(Color.magenta);
   ig.fillRect(p1.x-1,p1.y-1,3,3);
   ig.fillRect(p2.x-1,p2.y-1,3,3);
  }

  /**
   * Draws a short leftward line when constraint(0) equals 1, a downward line when constraint(1)
   * equals 1, and a three-quarter arc with an upward tick when constraint(2) equals 1; these may
   * combine.
   */
  void drawSupport(Graphics ig, Node n, Constraint supp) {
   Point p;

   p = vp.vt.transform(n.coord(0), n.coord(1));

   ig.setColor(Color.blue);
   if (supp.constraint(0) == 1) {
     ig.drawLine(p.x,p.y,p.x-10,p.y);
   }
   if (supp.constraint(1) == 1) {
     ig.drawLine(p.x,p.y,p.x,p.y+10);
   }
   if (supp.constraint(2) == 1) {
     ig.drawArc(p.x-6,p.y-6,12,12,90,270);
     ig.drawLine(p.x,p.y,p.x, p.y-6);
   }
  }

  void drawDiagram(Graphics ig, int tag) {
  InternalForces2D d;
  Element elm;
  Node n1, n2;
  DblPoint P1, P2;
  Rotation r;
  double d_x;
  double[] X_tmp, Y_tmp;
  DblPoint[] X;
  double Y;
  double[] efforts;
  DblPoint[] Q;
  double fact;
  Point p1, p2, p;
  Enumeration enumElm;
  int i;

  // some initialisation
  switch (tag) {
   // Only M_TAG sets fact to -1, so bending moments are drawn with the opposite sign of transverse
   // and normal forces.
   case M_TAG:
     fact = -1.0;
     break;
   default:
     fact = +1.0;
  }
  // for all elements
  for (enumElm = intForces.iterator(); enumElm.hasMoreElements() ; ) {
   d = (InternalForces2D) enumElm.nextElement();
   elm = d.element();
   n1 = elm.node(0);
   n2 = elm.node(1);

   // computes global coords of nodes
   P1 = new DblPoint(n1.coord(0), n1.coord(1));
   P2 = new DblPoint(n2.coord(0), n2.coord(1));
   // Rotating both end points into the element's local system lays the axis along local x, so
   // samples are spaced on x alone and force offsets applied on y.
   r = new Rotation(P1, P2);
   P1 = r.transform(P1);
   P2 = r.transform(P2);

   // computes straight line joining extremes
   d_x = (P2.x - P1.x) / (numPoints - 1);
   // computes abscissas (every nodal segment) coordinates in local system
   X_tmp = new double[numPoints];
   X = new DblPoint[numPoints];
   X_tmp[0] = P1.x;
   Y = P1.y;
   for (i=1; i < numPoints; i++) {
    X_tmp[i] = X_tmp[i-1] + d_x;
   }
   // computes global coords of every nodal segment's abscissas
   for (i=0; i < numPoints; i++) {
     X[i] = r.invTransform(X_tmp[i], Y);
   }

   switch (tag) {
     case M_TAG:
      efforts = d.bendingMoments();
       break;
     case T_TAG:
      efforts = d.transverseForces();
      break;
     // Any tag other than M_TAG and T_TAG, N_TAG included, selects normal forces.
     default:
      efforts = d.normalForces();
   }

   // computes ordinates (every nodal segment) coordinates in local system
   Y_tmp = new double[numPoints];
   Q = new DblPoint[numPoints];
   for (i=0; i < numPoints; i++) {
     // For example, a bending moment of 500 at the default scale 0.01 with fact -1 gives a local
     // ordinate of Y - 5.
     Y_tmp[i] = Y + fact*efforts[i]*scale;
   }
   // computes global coords of every nodal segment's extremes
   for (i=0; i < numPoints; i++) {
     Q[i] = r.invTransform(X_tmp[i], Y_tmp[i]);
   }

   // draws nodes with the straight line
   p1 = vp.vt.transform(X[0].x, X[0].y);
   p2 = vp.vt.transform(Q[0].x, Q[0].y);
   p = new Point(p2);
   ig.drawLine(p1.x, p1.y, p2.x, p2.y);
   for (i=1; i<numPoints; i++) {
     p1 = vp.vt.transform(X[i].x, X[i].y);
     p2 = vp.vt.transform(Q[i].x, Q[i].y);
     ig.drawLine(p1.x, p1.y, p2.x, p2.y);
     ig.drawLine(p.x, p.y, p2.x, p2.y);
     p = p2;
   }
  }
 }

 /**
  * Client defined maximum size. Currently defined to 1600x1200.
  */
 public Dimension getMaximumSize() {
   return new Dimension(1600, 1200);
 }

 /**
  * Client defined minimum size. Currently defined to 200x150.
  */
 public Dimension getMinimumSize() {
   return new Dimension(SZ.fwMin, SZ.fhMin);
 }

 /**
  * Client defined preferred size. Currently defined to 780x520.
  */
 public Dimension getPreferredSize() {
   return new Dimension(SZ.dw, SZ.dh);
 }

 public void setScale(double factor) {
  // Repeated calls compound: two calls with 2.0 from 0.01 give 0.04.
  scale *= factor;
 }

 public void resetScale() {
  scale = 0.01;
 }

 /**
  * Only grows the ViewPort: a width or height is passed on only when it exceeds the preferred
  * size, otherwise the ViewPort keeps its current size.
  */
 public void setViewPort(int newWidth, int newHeight) {
   Dimension d = getPreferredSize();

   if ( newWidth > d.width) {
     vp.newWidth( newWidth );
   }
   if ( newHeight > d.height) {
     vp.newHeight( newHeight );
   }
 }

 public void setViewPort(Dimension d) {
   setViewPort(d.width, d.height);
 }
}
