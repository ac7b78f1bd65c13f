/*
 * Draws a two-node frame mesh on a canvas, then draws each element's displaced shape for the set
 * chosen by numNM, as fetched through mesh.extractElemNM. paint first adapts the viewport to the
 * canvas size, then draws the undeformed elements and supports, then the displaced curves. Each
 * displaced curve is built in the element's local frame, scaled by factor times scale, and mapped
 * back to global coordinates before the viewport transform. setNumNM should be called before
 * painting if a set other than index 0 is wanted.
 */
package ZenlaVik;

import DiM.Constraint;
import DiM.DynamicMesh;
import DiM.Element;
import DiM.Frame2DGeometricStiffness;
import DiM.Frame2DShapeFunctions;
import DiM.NodalConstraint;
import DiM.Node;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.util.Enumeration;

class NMDiagram extends Canvas {

    /**
     * Multiplies factor to size the drawn displacements; setScale compounds it, so two setScale(2)
     * calls turn 0.75 into 3.0.
     */
    double scale = 0.75;
    double factor = 1.0;
    ViewPort vp;
    DynamicMesh mesh;
    Frame2DShapeFunctions shapes;
    /**
     * Samples per element curve; 21 points give 20 drawn segments.
     */
    int numPoints = 21;
    int numNM;

    public NMDiagram(ViewPort vp, DynamicMesh mesh) {
        this.vp = vp;
        this.mesh = mesh;
        shapes = new Frame2DShapeFunctions();
        setSize(this.vp.width, this.vp.height);
        setCursor(Cursor.getPredefinedCursor(Cursor.CROSSHAIR_CURSOR));
    }

    public void setNumNM(int i) {
        numNM = i;
    }

    @Override
    public void paint(Graphics g) {
        setViewPort(getSize());
        drawStructure(g);
        drawDiagram(g);
    }

    /**
     * The caller's colour is saved and restored so later painting is unaffected.
     */
    void drawStructure(Graphics g) {
        Color lastColor = g.getColor();
        Enumeration e = mesh.elements.iterator();
        while (e.hasMoreElements()) {
            drawElement(g, (Element) e.nextElement());
        }
        e = mesh.constrs.iterator();
        while (e.hasMoreElements()) {
            NodalConstraint c = (NodalConstraint) e.nextElement();
            // Each support is drawn at the node found by the constraint's node label.
            drawSupport(
                    g,
                    mesh.nodes.byLabel(c.nodeLabel),
                    c.constraint);
        }
        g.setColor(lastColor);
    }

    void drawElement(Graphics g, Element elem) {
        Node n1 = elem.node(0);
        Node n2 = elem.node(1);
        Point p1 = vp.vt.transform(n1.coord(0), n1.coord(1));
        Point p2 = vp.vt.transform(n2.coord(0), n2.coord(1));
        g.setColor(new Color(60, 190, 175));
        g.drawLine(p1.x, p1.y, p2.x, p2.y);
        g.setColor(Color.magenta);
        g.fillRect(p1.x - 1, p1.y - 1, 3, 3);
        g.fillRect(p2.x - 1, p2.y - 1, 3, 3);
    }

    void drawSupport(
            Graphics g, Node n, Constraint c) {
        Point p = vp.vt.transform(n.coord(0), n.coord(1));
        g.setColor(Color.blue);
        // A flag equal to 1 draws a mark: a 10-pixel line to the left for the first component, one
        // 10 pixels down the screen for the second, and a 270-degree arc from 90 degrees for the
        // third.
        if (c.constraint(0) == 1) {
            g.drawLine(p.x, p.y, p.x - 10, p.y);
        }
        if (c.constraint(1) == 1) {
            g.drawLine(p.x, p.y, p.x, p.y + 10);
        }
        if (c.constraint(2) == 1) {
            g.drawArc(p.x - 6, p.y - 6, 12, 12, 90, 270);
            g.drawLine(p.x, p.y, p.x, p.y - 6);
        }
    }

    void drawDiagram(Graphics g) {
        Color lastColor = g.getColor();
        Enumeration e = mesh.elements.iterator();
        while (e.hasMoreElements()) {
            // The cast requires every mesh element to be a Frame2DGeometricStiffness; any other
            // element type throws ClassCastException.
            Frame2DGeometricStiffness el = (Frame2DGeometricStiffness) e.nextElement();
            Node n1 = el.node(0);
            Node n2 = el.node(1);
            DblPoint p1 = new DblPoint(n1.coord(0), n1.coord(1));
            DblPoint p2 = new DblPoint(n2.coord(0), n2.coord(1));
            // Every sample below reuses _p1.y, so the drawing relies on this rotation putting the
            // element along the local x axis.
            Rotation r = new Rotation(p1, p2);
            DblPoint _p1 = r.transform(p1);
            DblPoint _p2 = r.transform(p2);

            double dx = _p2.x - _p1.x;
            // For a local length of 10 and 21 points, the step is 0.5.
            double _dx = dx / (numPoints - 1);
            double[] _x = new double[numPoints];
            _x[0] = _p1.x;
            double _y = _p1.y;
            for (int i = 1; i < numPoints; i++) {
                _x[i] = _x[i - 1] + _dx;
            }
            DblPoint[] pNIN = new DblPoint[numPoints];
            for (int i = 0; i < numPoints; i++) {
                pNIN[i] = r.invTransform(_x[i], _y);
            }

            // The element length and displacement vector are set on the shared shapes object
            // before the two sampling calls that read them.
            shapes.elementLength(el);
            shapes.dVec(mesh.extractElemNM(numNM, el));
            double[] N = shapes.normalDisplacements(numPoints);
            double[] T = shapes.transverseDisplacements(numPoints);

            DblPoint[] pNOUT = new DblPoint[numPoints];
            // With factor 2 and scale 0.75, fact is 1.5, so a normal value of 0.1 moves a sample
            // 0.15 along local x.
            double fact = factor * scale;
            for (int i = 0; i < numPoints; i++) {
                pNOUT[i] = r.invTransform(_x[i] + fact * N[i], _y + fact * T[i]);
            }
            Point p = vp.vt.transform(pNOUT[0].x, pNOUT[0].y);
            // After the loop p holds the last sample, which is reused for the end marker below.
            Point oldP = vp.vt.transform(pNOUT[0].x, pNOUT[0].y);
            g.setColor(Color.white);
            for (int i = 1; i < numPoints; i++) {
                p = vp.vt.transform(pNOUT[i].x, pNOUT[i].y);
                g.drawLine(oldP.x, oldP.y, p.x, p.y);
                oldP = p;
            }
            // mark both ends of the deformed element
            g.setColor(Color.red);
            Point first = vp.vt.transform(pNOUT[0].x, pNOUT[0].y);
            g.fillRect(first.x - 1, first.y - 1, 3, 3);
            g.fillRect(p.x - 1, p.y - 1, 3, 3);
        }
        g.setColor(lastColor);
    }

    @Override
    public Dimension getMaximumSize() {
        return new Dimension(1600, 1200);
    }

    @Override
    public Dimension getMinimumSize() {
        return new Dimension(SZ.fwMin, SZ.fhMin);
    }

    @Override
    public Dimension getPreferredSize() {
        return new Dimension(SZ.dw, SZ.dh);
    }

    public void setScale(double a) {
        scale *= a;
    }

    public void resetScale() {
        scale = 0.75;
    }

    public void setFactor(double a) {
        factor = a;
    }

    public void resetFactor() {
        factor = 1.0;
    }

    /**
     * The viewport only grows past the preferred size; smaller widths or heights leave it
     * unchanged.
     */
    public void setViewPort(int width, int height) {
        Dimension d = getPreferredSize();
        if (width > d.width) {
            vp.newWidth(width);
        }
        if (height > d.height) {
            vp.newHeight(height);
        }
    }

    public void setViewPort(Dimension d) {
        setViewPort(d.width, d.height);
    }
}
