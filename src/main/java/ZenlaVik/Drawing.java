/*
 * Draws a two-dimensional structural model onto an AWT Graphics: nodes, elements, hinges, end
 * releases, supports, nodal forces and displacements, and element loads. Every public method maps
 * model coordinates to a screen Point through the shared ViewTransform, then paints a glyph in
 * pixel offsets from that point. drawLoad picks a private renderer by the load's runtime type;
 * those renderers share one midpoint-subdivision loop to spread arrows along a span, and drawArrow
 * to paint each arrow. Every public method saves the Graphics color, and the font where it changes
 * it, and restores both before returning, so a caller's drawing state survives a call.
 */
package ZenlaVik;

import DiM.ConcentratedForce2D;
import DiM.ConcentratedForce2DGlob;
import DiM.Constraint;
import DiM.Displacement;
import DiM.Element;
import DiM.ElementLoad;
import DiM.Force;
import DiM.Node;
import DiM.Temperature2D;
import DiM.TrapezoidalLoad2D;
import DiM.UniformLoad2D;
import DiM.UniformLoad2DGlob;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Point;

/**
 * Drawing provides a set of methods for drawing structural features:
 * Nodes, Elements, Loads and Constraints.
 */ 



public class Drawing {
    /**
     * Target surface, set once in the constructor and used by every method; it must stay usable
     * for as long as this object draws.
     */
    Graphics graph;
    /**
     * Maps model x,y doubles to screen Points; every glyph position starts from its result.
     */
    ViewTransform vt;
    
    public Drawing(Graphics g, ViewTransform v) {
        graph = g;
        vt = v;
    }    
    
    /**
     * Paints a 5x5 blue square centred on the node, with the label up and to the right of it.
     * SHALF=2 gives SIZE=5 and a 4-pixel label offset DSTR.
     */
    public void drawNode(Node n) {
        final int SHALF = 2;
        final int SIZE = 2 * SHALF + 1;
        final int DSTR = SHALF + 2;
        
        Color oldColor = graph.getColor();
        graph.setColor(Color.blue);
        Point p = vt.transform(n.coord(0), n.coord(1));
        graph.fillRect(p.x - SHALF, p.y - SHALF, SIZE, SIZE);  
        Font oldFont = graph.getFont();
        graph.setFont(new Font("Sanserif", Font.PLAIN, 11));
        graph.drawString(n.label(), p.x + DSTR, p.y - DSTR);
        graph.setFont(oldFont);
        graph.setColor(oldColor);
    };
    
    /**
     * Paints a white-filled circle with a blue outline, radius 3, centred on the node. The white
     * fill blanks out any element lines drawn beneath it, so this must run after drawElement to
     * show.
     */
    public void drawHinge(Node n) {
        final int RAD = 3;
        final int DIA = 2 * RAD;
        
        Color oldColor = graph.getColor();
        Point p = vt.transform(n.coord(0), n.coord(1));
        graph.setColor(Color.white);
        graph.fillOval(p.x - RAD, p.y - RAD, DIA, DIA);
        graph.setColor(Color.blue);
        graph.drawOval(p.x - RAD, p.y - RAD, DIA, DIA);
        graph.setColor(oldColor);
    };
    
    /**
     * Marks a released element end with a small circle set 4 pixels from node `end` toward the
     * other node. Any end value other than 0 takes node 1 as the far node.
     */
    public void drawEndRelease(Element e, int end) {
        Node n1 = e.node(end);
        Node n2 = e.node((end == 0) ? 1 : 0);

        Point p1 = vt.transform(n1.coord(0), n1.coord(1));
        Point p2 = vt.transform(n2.coord(0), n2.coord(1));
        
        int deltax = p2.x - p1.x;
        int deltay = p2.y - p1.y;
        // The factor scales the screen vector to length 4. For example deltax=30 and deltay=40
        // give length 50 and factor 0.08, so xo=round(2.4)=2 and yo=round(3.2)=3. If both nodes
        // land on the same pixel, factor is infinite, each product 0*Infinity is NaN,
        // Math.round(NaN) is 0, and the circle sits on the node itself.
        double factor = 4 / Math.sqrt(deltax*deltax + deltay*deltay);
        int xo = (int) Math.round(factor * deltax);
        int yo = (int) Math.round(factor * deltay);
        
        Point pFin = new Point(p1.x + xo, p1.y + yo);
        
        Color oldColor = graph.getColor();
        final int RAD = 2;
        final int DIA = 2 * RAD;
        graph.setColor(Color.white);
        graph.fillOval(pFin.x - RAD, pFin.y - RAD, DIA, DIA);
        graph.setColor(Color.blue);
        graph.drawOval(pFin.x - RAD, pFin.y - RAD, DIA, DIA);
        graph.setColor(oldColor);
    }
    
    /**
     * Draws the element as a line between its node points, thickened when characteristics are set,
     * with its label near the midpoint.
     */
    public void drawElement(Element e) {
        Node n1 = e.node(0);
        Node n2 = e.node(1);
        
        Color oldColor = graph.getColor();
        graph.setColor(new Color(60, 190, 175));
        
        Point p1 = vt.transform(n1.coord(0), n1.coord(1));
        Point p2 = vt.transform(n2.coord(0), n2.coord(1));
        graph.drawLine(p1.x, p1.y, p2.x, p2.y); 
        
        // The eight extra lines are the one-pixel shifts to every neighbour, so an element with
        // characteristics shows as a 3-pixel-wide band. Without characteristics the line stays 1
        // pixel wide.
        if (e.characteristics() != null) {
            graph.drawLine(p1.x + 1, p1.y + 1, p2.x + 1, p2.y + 1);
            graph.drawLine(p1.x, p1.y + 1, p2.x, p2.y + 1);
            graph.drawLine(p1.x + 1, p1.y, p2.x + 1, p2.y);
            graph.drawLine(p1.x - 1, p1.y - 1, p2.x - 1, p2.y - 1);
            graph.drawLine(p1.x, p1.y - 1, p2.x, p2.y - 1);
            graph.drawLine(p1.x - 1, p1.y, p2.x - 1, p2.y);
            graph.drawLine(p1.x - 1, p1.y + 1, p2.x - 1, p2.y + 1);
            graph.drawLine(p1.x + 1, p1.y - 1, p2.x + 1, p2.y - 1);
        }
        
        Font oldFont = graph.getFont();
        graph.setFont(new Font("Sanserif", Font.PLAIN, 11));
        
        // Label drawn near the element midpoint
        int x = (p2.x + p1.x)/ 2, 
            y = (p2.y + p1.y)/ 2;
        graph.drawString(e.label(), x + 3, y - 3);
        
        graph.setFont(oldFont);
        graph.setColor(oldColor);
    }
    
    /**
     * Draws one black glyph for each restrained component; only the value 1 counts as restrained.
     * Component 0 is a horizontal stub 3 to 12 pixels left of the node, component 1 a vertical
     * stub 3 to 12 pixels below it, since AWT y grows downward. Component 2 is a double arc.
     */
    public void drawSupport(Node n, Constraint s) {
        Point p = vt.transform(n.coord(0), n.coord(1));
        Color oldColor = graph.getColor();
        graph.setColor(Color.black);
        if (s.constraint(0) == 1) graph.drawLine(p.x - 3, p.y, p.x - 12, p.y);
        if (s.constraint(1) == 1) graph.drawLine(p.x , p.y + 3, p.x, p.y + 12);
        if (s.constraint(2) == 1) {
            // AWT arcs start at 90 degrees (12 o'clock) and sweep 270 degrees counterclockwise,
            // which leaves the upper-right quarter open. The second arc, one pixel larger,
            // thickens the ring, and the short line closes it at the top.
            graph.drawArc(p.x - 6, p.y - 6, 12, 12, 90, 270);
            graph.drawArc(p.x - 7, p.y - 7, 14, 14, 90, 270);
            graph.drawLine(p.x, p.y - 2, p.x, p.y - 6);
            
        }
        graph.setColor(oldColor);
    }
    
    /**
     * Draws each nonzero component of the nodal force in magenta, with the sign choosing where the
     * head goes; a zero component draws nothing. Component 0 is a 27-pixel horizontal line left of
     * the node, component 1 a line above it, and component 2 an arc of radius about 10.
     */
    public void drawForce(Node n, Force f) {
        Point p = vt.transform(n.coord(0), n.coord(1));
        Color oldColor = graph.getColor();
        graph.setColor(Color.magenta);
        if (f.force(0) != 0.0) {
            graph.drawLine(p.x - 3, p.y, p.x - 30, p.y);
            // A positive x force puts the head at the node end pointing right, toward the node. A
            // negative one puts it at the far left end pointing left.
            if (f.force(0) > 0.0) {
                int xPoly[] = {p.x - 3, p.x - 8, p.x - 8};
                int yPoly[] = {p.y, p.y - 3, p.y + 3};            
                graph.fillPolygon(xPoly, yPoly, 3);
            } else {
                int xPoly[] = {p.x - 30, p.x - 25, p.x - 25};
                int yPoly[] = {p.y, p.y - 3, p.y + 3};            
                graph.fillPolygon(xPoly, yPoly, 3);
            }
        }
        if (f.force(1) != 0.0) {
            graph.drawLine(p.x, p.y - 3, p.x, p.y - 30);
            // A positive y force puts the head at the top end pointing up, which is toward smaller
            // screen y. A negative one puts it next to the node pointing down.
            if (f.force(1) > 0.0) {
                int xPoly[] = {p.x, p.x - 3, p.x + 3};
                int yPoly[] = {p.y - 30, p.y - 25, p.y - 25};            
                graph.fillPolygon(xPoly, yPoly, 3);
            } else {
                int xPoly[] = {p.x, p.x - 3, p.x + 3};
                int yPoly[] = {p.y - 3, p.y - 8, p.y - 8};            
                graph.fillPolygon(xPoly, yPoly, 3); 
            }
        }
        if (f.force(2) != 0.0) { 
            graph.drawArc(p.x - 10, p.y - 10, 21, 21, 90, 270);
            // The triangle's placement sets the turning sense of the moment: positive puts it at
            // the arc's 3 o'clock end, negative near the 12 o'clock start. The same vertex sets
            // are reused for element moments in the concentrated-force renderers.
            if (f.force(2) > 0.0) {
               int xPoly[] = {p.x + 10, p.x + 13, p.x + 6};
               int yPoly[] = {p.y, p.y + 6, p.y + 4};            
               graph.fillPolygon(xPoly, yPoly, 3);                             
            } else {
               int xPoly[] = {p.x, p.x - 7, p.x - 5};
               int yPoly[] = {p.y - 10, p.y - 11, p.y - 5};            
               graph.fillPolygon(xPoly, yPoly, 3);                                           
            }
        }
        graph.setColor(oldColor);
    }
    
    
    /**
     * Mirrors drawForce in orange for prescribed displacements, with shorter 10-pixel arrows. The
     * x arrow is placed to the right of the node rather than the left, so a force and a
     * displacement on one node don't overlap. The rotation is a 0-to-90-degree arc in the upper
     * right.
     */
    public void drawDisplacement(Node n, Displacement d) {
        Point p = vt.transform(n.coord(0), n.coord(1));
        Color oldColor = graph.getColor();
        graph.setColor(Color.orange);
        if (d.displacement(0) != 0.0) {
            graph.drawLine(p.x + 3, p.y, p.x + 13, p.y);
            if (d.displacement(0) > 0.0) {
                int xPoly[] = {p.x + 13, p.x + 9, p.x + 9};
                int yPoly[] = {p.y, p.y - 3, p.y + 3};            
                graph.fillPolygon(xPoly, yPoly, 3);
            } else {
                int xPoly[] = {p.x + 3, p.x + 7, p.x + 7};
                int yPoly[] = {p.y, p.y - 3, p.y + 3};            
                graph.fillPolygon(xPoly, yPoly, 3);
            }
        }
        if (d.displacement(1) != 0.0) {
            graph.drawLine(p.x, p.y - 3, p.x, p.y - 13);
            if (d.displacement(1) > 0.0) {
                int xPoly[] = {p.x, p.x - 3, p.x + 3};
                int yPoly[] = {p.y - 13, p.y - 9, p.y - 9};            
                graph.fillPolygon(xPoly, yPoly, 3);
            } else {
                int xPoly[] = {p.x, p.x - 3, p.x + 3};
                int yPoly[] = {p.y - 3, p.y - 7, p.y - 7};            
                graph.fillPolygon(xPoly, yPoly, 3); 
            }
        }
        if (d.displacement(2) != 0.0) { 
            graph.drawArc(p.x - 8, p.y - 8, 17, 17, 0, 90);
            if (d.displacement(2) > 0.0) {
               int xPoly[] = {p.x, p.x + 5, p.x + 3};
               int yPoly[] = {p.y - 8, p.y - 10, p.y - 4};            
               graph.fillPolygon(xPoly, yPoly, 3);                             
            } else {
               int xPoly[] = {p.x + 8, p.x + 10, p.x + 6};
               int yPoly[] = {p.y, p.y - 5, p.y - 3};            
               graph.fillPolygon(xPoly, yPoly, 3);                                           
            }
        }
        graph.setColor(oldColor);
    }
    
    /**
     * Sends the load to every renderer whose type test it passes, so a load matching several tests
     * is drawn several times. The Glob exclusions make a load that is both a UniformLoad2D and a
     * UniformLoad2DGlob, or both kinds of concentrated force, draw only in its Glob form. The
     * private renderers set their own colors, and the color saved here is restored after them; an
     * unmatched type draws nothing.
     */
    public void drawLoad(Element e, ElementLoad ld) {
       Color oldColor = graph.getColor();      
       if ((ld instanceof UniformLoad2D) & !(ld instanceof UniformLoad2DGlob))
           this.drawUniformLoad(e,(UniformLoad2D) ld);
       if (ld instanceof UniformLoad2DGlob) 
           this.drawUniformLoadGlob(e,(UniformLoad2DGlob) ld);
       if ((ld instanceof ConcentratedForce2D) & 
               !(ld instanceof ConcentratedForce2DGlob))
           this.drawConcentratedForce(e,(ConcentratedForce2D) ld); 
       if (ld instanceof ConcentratedForce2DGlob) 
          this.drawConcentratedForceGlob(e,(ConcentratedForce2DGlob) ld);      
       if (ld instanceof TrapezoidalLoad2D)
           this.drawTrapezoidalLoad(e, (TrapezoidalLoad2D) ld);
       if (ld instanceof Temperature2D) 
           this.drawTemperature(e,(Temperature2D)ld);
       graph.setColor(oldColor);
    }
    
    /**
     * Draws a uniform load given in the element's own directions. qx0 becomes a row of eight
     * chained arrows offset 4 pixels from the element; qy0 becomes a 20-pixel-deep band with 15
     * cross arrows. Offsets are applied to y in the IntRotation frame built from p1 and p2, and
     * the points are then mapped back to the screen.
     */
    private void drawUniformLoad(Element e, UniformLoad2D ld) {
       graph.setColor(Color.red);
       Node n1 = e.node(0);
       Node n2 = e.node(1);
       
       Point p1 = vt.transform(n1.coord(0), n1.coord(1));
       Point p2 = vt.transform(n2.coord(0), n2.coord(1));
       
       IntRotation ir = new IntRotation(p1,p2);
       
       if (ld.qx0 != 0.0) {
          Point p1R = ir.transform(p1);
          Point p2R = ir.transform(p2);
          // When this branch runs it overwrites p1 and p2 with the shifted points, so a nonzero
          // qy0 section below then builds its band from these shifted points.
          p1R.y -= 4;
          p2R.y -= 4;       
          p1 = ir.invTransform(p1R);
          p2 = ir.invTransform(p2R);
          final int nLevels = 3;
          final int nPoints = 8;
          Point[] pts = new Point[nPoints + 1];
          pts[0] = p1;
          pts[nPoints] = p2;
          int nStep = nPoints;
          // Midpoint subdivision fills pts by halving intervals. With nPoints=8, level 0 sets
          // index 4, level 1 sets 2 and 6, and level 2 sets 1, 3, 5 and 7. nPoints must equal 2 to
          // the power nLevels, or some slots stay null and the arrow loop below fails. Midpoints
          // use integer division, so they round toward zero.
          for(int level = 0; level < nLevels; level++) {
              int nB = 0;
              int nE = nStep;
              for (int i = 1; i <= (int) Math.pow(2,level); i++) {
                  int nM = (nE + nB) / 2;
                  int xM = (pts[nE].x + pts[nB].x) / 2;
                  int yM = (pts[nE].y + pts[nB].y) / 2;
                  pts[nM] = new Point(xM,yM);
                  nB = nE; nE = nE + nStep;               
              }
              nStep = nStep / 2;  
          }
          // Chains an arrow over each of the 8 subintervals, pointing from pts[i] to pts[i+1] for
          // positive qx0 and the reverse for negative qx0.
          for(int i=0; i < nPoints; i++) {
              if (ld.qx0 > 0.0) 
                  drawArrow(pts[i], pts[i + 1]);
              else
                  drawArrow(pts[i + 1], pts[i]);
          }
       }
       
       if (ld.qy0 != 0.0) {
            Point p1R = ir.transform(p1);
            Point p2R = ir.transform(p2);
            p1R.y -= 5;
            p2R.y -= 5;          
            Point p1R2 = ir.invTransform(p1R);
            Point p2R2 = ir.invTransform(p2R);
            // The outer edge is 20 more pixels off the element in the frame. The polygon joins the
            // inner edge (p1R2,p2R2) and the outer edge (p2R3R,p1R3R) in that order, so its sides
            // don't cross.
            Point p1R3 = new Point(p1R.x, p1R.y - 20);
            Point p2R3 = new Point(p2R.x, p2R.y - 20);
            Point p1R3R = ir.invTransform(p1R3);
            Point p2R3R = ir.invTransform(p2R3);
            int[] x = {p1R2.x, p2R2.x, p2R3R.x, p1R3R.x};
            int[] y = {p1R2.y, p2R2.y, p2R3R.y, p1R3R.y};
            graph.drawPolygon(x,y,4);
            final int nLevels = 4;
            final int nPoints = 16;
            Point[] pts = new Point[nPoints + 1];
            Point[] pts2 = new Point[nPoints + 1];
            pts[0] = p1R2;
            pts[nPoints] = p2R2;
            pts2[0] = p1R3R;
            pts2[nPoints] = p2R3R;
            int nStep = nPoints;
            // Subdivides the inner and outer edges in step, and draws a cross arrow at each new
            // midpoint as soon as it is made. That gives 2^4-1=15 arrows; the two end slots
            // already lie on the polygon sides, so they get none.
            for(int level = 0; level < nLevels; level++) {
              int nB = 0;
              int nE = nStep;
              for (int i = 1; i <= (int) Math.pow(2,level); i++) {
                  int nM = (nE + nB) / 2;
                  int xM = (pts[nE].x + pts[nB].x) / 2;
                  int yM = (pts[nE].y + pts[nB].y) / 2;
                  pts[nM] = new Point(xM,yM);
                  xM = (pts2[nE].x + pts2[nB].x) / 2;
                  yM = (pts2[nE].y + pts2[nB].y) / 2;
                  pts2[nM] = new Point(xM,yM);
                  if (ld.qy0 > 0.0) 
                      drawArrow(pts[nM], pts2[nM]);
                  else
                      drawArrow(pts2[nM], pts[nM]);
                  nB = nE; nE = nE + nStep;               
               }
             nStep = nStep / 2;  
           }
       }
    }
    
    /**
     * Draws a uniform load given in global directions as bands placed against the screen bounding
     * box of the element. A load with a nonzero qxg gets a band from 24 to 4 pixels left of the
     * box, covering its height. A load with a nonzero qyg gets a band from 4 to 24 pixels above
     * it, covering its width. The arrows are horizontal or vertical on screen, whatever the
     * element's slope.
     */
    private void drawUniformLoadGlob(Element e, UniformLoad2DGlob ld) {
       graph.setColor(Color.red);
       Node n1 = e.node(0);
       Node n2 = e.node(1);
       
       Point p1 = vt.transform(n1.coord(0), n1.coord(1));
       Point p2 = vt.transform(n2.coord(0), n2.coord(1));
       
       int minx = 0, maxx = 0, miny = 0, maxy = 0; 
       if (p1.x < p2.x) { minx = p1.x; maxx= p2.x; }
       else { minx = p2.x; maxx = p1.x; }
       if (p1.y < p2.y) {miny = p1.y; maxy = p2.y; }
       else { miny = p2.y; maxy = p1.y; }
       
       // pts runs down the outer left edge (x=minx-24) from maxy to miny, and pts2 runs down the
       // inner edge (minx-4). A positive qxg draws arrows from outer to inner, pointing right.
       if (ld.qxg != 0.0) {
           Point p1R = new Point(minx - 24, maxy);
           Point p2R = new Point(minx - 4, maxy);
           Point p3R = new Point(minx - 24, miny);
           Point p4R = new Point(minx - 4, miny);
           int[] x = {p1R.x, p2R.x, p4R.x, p3R.x};
           int[] y = {p1R.y, p2R.y, p4R.y, p3R.y};
           graph.drawPolygon(x,y,4);
           final int nLevels = 4;
           final int nPoints = 16;
           Point[] pts = new Point[nPoints + 1];
           Point[] pts2 = new Point[nPoints + 1];
           pts[0] = p1R;
           pts[nPoints] = p3R;
           pts2[0] = p2R;
           pts2[nPoints] = p4R;
           int nStep = nPoints;
           for(int level = 0; level < nLevels; level++) {
              int nB = 0;
              int nE = nStep;
              for (int i = 1; i <= (int) Math.pow(2,level); i++) {
                  int nM = (nE + nB) / 2;
                  int xM = (pts[nE].x + pts[nB].x) / 2;
                  int yM = (pts[nE].y + pts[nB].y) / 2;
                  pts[nM] = new Point(xM,yM);
                  xM = (pts2[nE].x + pts2[nB].x) / 2;
                  yM = (pts2[nE].y + pts2[nB].y) / 2;
                  pts2[nM] = new Point(xM,yM);
                  if (ld.qxg > 0.0) 
                      drawArrow(pts[nM], pts2[nM]);
                  else
                      drawArrow(pts2[nM], pts[nM]);
                  nB = nE; nE = nE + nStep;               
               }
             nStep = nStep / 2;  
           }
         }
         
       // pts lies on the inner row (miny-4) and pts2 on the outer row (miny-24). A positive qyg
       // draws arrows from inner to outer, pointing up on screen.
       if (ld.qyg != 0.0) {
           Point p1R = new Point(minx, miny - 4);
           Point p2R = new Point(maxx, miny - 4);
           Point p3R = new Point(minx, miny - 24);
           Point p4R = new Point(maxx, miny - 24);
           int[] x = {p1R.x, p2R.x, p4R.x, p3R.x};
           int[] y = {p1R.y, p2R.y, p4R.y, p3R.y};
           graph.drawPolygon(x,y,4);
           final int nLevels = 4;
           final int nPoints = 16;
           Point[] pts = new Point[nPoints + 1];
           Point[] pts2 = new Point[nPoints + 1];
           pts[0] = p1R;
           pts[nPoints] = p2R;
           pts2[0] = p3R;
           pts2[nPoints] = p4R;
           int nStep = nPoints;
           for(int level = 0; level < nLevels; level++) {
              int nB = 0;
              int nE = nStep;
              for (int i = 1; i <= (int) Math.pow(2,level); i++) {
                  int nM = (nE + nB) / 2;
                  int xM = (pts[nE].x + pts[nB].x) / 2;
                  int yM = (pts[nE].y + pts[nB].y) / 2;
                  pts[nM] = new Point(xM,yM);
                  xM = (pts2[nE].x + pts2[nB].x) / 2;
                  yM = (pts2[nE].y + pts2[nB].y) / 2;
                  pts2[nM] = new Point(xM,yM);
                  if (ld.qyg > 0.0) 
                      drawArrow(pts[nM], pts2[nM]);
                  else
                      drawArrow(pts2[nM], pts[nM]);
                  nB = nE; nE = nE + nStep;               
               }
             nStep = nStep / 2;  
           }
         }    
    } 
    
    /**
     * Draws a concentrated load at fraction aOverL along the element, located in model coordinates
     * before it is mapped. For example aOverL=0.25 on an element from (0,0) to (8,4) gives the
     * point (2,1). The moment glyph is the same as in drawForce. fx and fy are 30-pixel arrows
     * along and across the element in the IntRotation frame, with their base 3 pixels off the
     * element.
     */
    private void drawConcentratedForce(Element e, ConcentratedForce2D ld) {
       graph.setColor(Color.magenta);
       Node n1 = e.node(0);
       Node n2 = e.node(1);
       double dx = n2.coord(0) - n1.coord(0);
       double dy = n2.coord(1) - n1.coord(1);
       double forceX = n1.coord(0) + ld.aOverL*dx;
       double forceY = n1.coord(1) + ld.aOverL*dy;
       
       Point p1 = vt.transform(n1.coord(0), n1.coord(1));
       Point p2 = vt.transform(n2.coord(0), n2.coord(1));
       Point pF = vt.transform(forceX, forceY);
       
       if (ld.m != 0.0) {
            graph.drawArc(pF.x - 10, pF.y - 10, 21, 21, 90, 270);
            if (ld.m > 0.0) {
               int xPoly[] = {pF.x + 10, pF.x + 13, pF.x + 6};
               int yPoly[] = {pF.y, pF.y + 6, pF.y + 4};            
               graph.fillPolygon(xPoly, yPoly, 3);                             
            } else {
               int xPoly[] = {pF.x, pF.x - 7, pF.x - 5};
               int yPoly[] = {pF.y - 10, pF.y - 11, pF.y - 5};            
               graph.fillPolygon(xPoly, yPoly, 3);                                           
            }
       }
       
       if (ld.fx != 0.0 || ld.fy != 0.0) {
          IntRotation ir = new IntRotation(p1,p2);
          Point pFR = ir.transform(pF);
          pFR.y -= 3;
          Point pFR2 = ir.invTransform(pFR);
          if (ld.fx != 0.0) {
              Point pFRX = new Point(pFR.x - 30, pFR.y);
              Point pFRXR = ir.invTransform(pFRX);
              // A positive fx arrow ends at the load point and a negative one starts there. In the
              // y direction, positive points away from the element and negative toward it.
              if (ld.fx > 0.0) drawArrow(pFRXR, pFR2);
              else drawArrow(pFR2, pFRXR);
          }
          if (ld.fy != 0.0) {
              Point pFRY= new Point(pFR.x, pFR.y - 30);
              Point pFRYR = ir.invTransform(pFRY);
              if (ld.fy > 0.0) 
                  drawArrow(pFR2, pFRYR);
              else
                  drawArrow(pFRYR, pFR2);
          }
       }
    }
    
    /**
     * Same placement and moment glyph as drawConcentratedForce, but the fxg and fyg arrows are
     * offset in screen axes from the shifted load point. This makes them horizontal and vertical
     * on screen; the IntRotation frame only sets the 3-pixel lift off the element.
     */
    private void drawConcentratedForceGlob(Element e, ConcentratedForce2DGlob ld) {
       graph.setColor(Color.magenta);
       Node n1 = e.node(0);
       Node n2 = e.node(1);
       double dx = n2.coord(0) - n1.coord(0);
       double dy = n2.coord(1) - n1.coord(1);
       double forceX = n1.coord(0) + ld.aOverL*dx;
       double forceY = n1.coord(1) + ld.aOverL*dy;
       
       Point p1 = vt.transform(n1.coord(0), n1.coord(1));
       Point p2 = vt.transform(n2.coord(0), n2.coord(1));
       Point pF = vt.transform(forceX, forceY);
       
       if (ld.m != 0.0) {
            graph.drawArc(pF.x - 10, pF.y - 10, 21, 21, 90, 270);
            if (ld.m > 0.0) {
               int xPoly[] = {pF.x + 10, pF.x + 13, pF.x + 6};
               int yPoly[] = {pF.y, pF.y + 6, pF.y + 4};            
               graph.fillPolygon(xPoly, yPoly, 3);                             
            } else {
               int xPoly[] = {pF.x, pF.x - 7, pF.x - 5};
               int yPoly[] = {pF.y - 10, pF.y - 11, pF.y - 5};            
               graph.fillPolygon(xPoly, yPoly, 3);                                           
            }
       }
       
       if (ld.fxg != 0.0 || ld.fyg != 0.0) {
          IntRotation ir = new IntRotation(p1,p2);
          Point pFR = ir.transform(pF);
          pFR.y -= 3;
          Point pFR2 = ir.invTransform(pFR);
          if (ld.fxg != 0.0) {
              Point pFRX = new Point(pFR2.x - 30, pFR2.y);
              if (ld.fxg > 0.0) drawArrow(pFRX, pFR2);
              else drawArrow(pFR2, pFRX);
          }
          if (ld.fyg != 0.0) {
              Point pFRY= new Point(pFR2.x, pFR2.y - 30);
              if (ld.fyg > 0.0) 
                  drawArrow(pFR2, pFRY);
              else
                  drawArrow(pFRY, pFR2);
          }
       }   
    }
    
    /**
     * Draws a load acting between fractions aOverL and bOverL of the element. The x part is a row
     * of four chained arrows 4 pixels off the element. The y part is a band whose height at each
     * end follows the relative magnitude of qy1 and qy2.
     */
    private void drawTrapezoidalLoad(Element e, TrapezoidalLoad2D ld) {
        graph.setColor(Color.red);
       
        Node n1 = e.node(0);
        Node n2 = e.node(1);
       
        double deltax = n2.coord(0) - n1.coord(0);
        double deltay = n2.coord(1) - n1.coord(1);
        double forceX1 = n1.coord(0) + ld.aOverL*deltax;
        double forceY1 = n1.coord(1) + ld.aOverL*deltay;
        double forceX2 = n1.coord(0) + ld.bOverL*deltax;
        double forceY2 = n1.coord(1) + ld.bOverL*deltay;
       
        Point p1 = vt.transform(n1.coord(0), n1.coord(1));
        Point p2 = vt.transform(n2.coord(0), n2.coord(1));
        Point pF1 = vt.transform(forceX1, forceY1);
        Point pF2 = vt.transform(forceX2, forceY2);
        
        IntRotation ir = new IntRotation(p1,p2);
       
        if (ld.qx1 != 0.0 || ld.qx2 != 0.0) {
          Point pF1R = ir.transform(pF1);
          Point pF2R = ir.transform(pF2);
          pF1R.y -= 4;
          pF2R.y -= 4;       
          // pF1 and pF2 are overwritten with the shifted points when this branch runs, and a
          // following qy section starts from them.
          pF1 = ir.invTransform(pF1R);
          pF2 = ir.invTransform(pF2R);
          final int nLevels = 2;
          final int nPoints = 4;
          Point[] pts = new Point[nPoints + 1];
          pts[0] = pF1;
          pts[nPoints] = pF2;
          int nStep = nPoints;
          for(int level = 0; level < nLevels; level++) {
              int nB = 0;
              int nE = nStep;
              for (int i = 1; i <= (int) Math.pow(2,level); i++) {
                  int nM = (nE + nB) / 2;
                  int xM = (pts[nE].x + pts[nB].x) / 2;
                  int yM = (pts[nE].y + pts[nB].y) / 2;
                  pts[nM] = new Point(xM,yM);
                  nB = nE; nE = nE + nStep;               
              }
             nStep = nStep / 2;  
          }
          // The arrow direction comes from qx1, or from qx2 when qx1 is zero. A sign change along
          // the load is not shown.
          double qx = ((ld.qx1 != 0.0)? ld.qx1 : ld.qx2); 
          for(int i=0; i < nPoints; i++) {
              if (qx > 0.0) 
                  drawArrow(pts[i], pts[i + 1]);
              else
                  drawArrow(pts[i + 1], pts[i]);
          }
       }
       
       if (ld.qy1 != 0.0 || ld.qy2 != 0.0) {
            Point pF1R = ir.transform(pF1);
            Point pF2R = ir.transform(pF2);
            pF1R.y -= 5;
            pF2R.y -= 5;    
            // The band height at each end is 25 pixels for the larger magnitude and 15 for the
            // smaller, or 25 at both ends when they are equal, and 0 at an end whose value is
            // zero. The sign comes from qy2, or from qy1 if qy2 is zero. For example qy1=-2 and
            // qy2=5 give rowOff1=15, rowOff2=25 and qy=5, so the arrows point outward.
            int rowOff1 = 0, rowOff2 = 0; double qy = 0.0;
            if (ld.qy1 != 0.0) {
              rowOff1 = (Math.abs(ld.qy1) >= Math.abs(ld.qy2))? 25 : 15;
              qy = ld.qy1;
            }
            if (ld.qy2 != 0.0) {
              rowOff2 = (Math.abs(ld.qy1) <= Math.abs(ld.qy2))? 25 : 15;
              qy = ld.qy2;
            }
            Point pF1R2 = new Point(pF1R.x, pF1R.y - rowOff1);
            Point pF2R2 = new Point(pF2R.x, pF2R.y - rowOff2);
            Point pF1R3 = ir.invTransform(pF1R);
            Point pF2R3 = ir.invTransform(pF2R);           
            Point pF1R4 = ir.invTransform(pF1R2);
            Point pF2R4 = ir.invTransform(pF2R2);
            int[] x = {pF1R3.x, pF2R3.x, pF2R4.x, pF1R4.x};
            int[] y = {pF1R3.y, pF2R3.y, pF2R4.y, pF1R4.y};
            graph.drawPolygon(x,y,4);
            final int nLevels = 3;
            final int nPoints = 8;
            Point[] pts = new Point[nPoints + 1];
            Point[] pts2 = new Point[nPoints + 1];
            pts[0] = pF1R3;
            pts[nPoints] = pF2R3;
            pts2[0] = pF1R4;
            pts2[nPoints] = pF2R4;
            int nStep = nPoints;
            // Uses 8 intervals, giving 7 cross arrows between the inner edge pts and the sloped
            // outer edge pts2. Where one end height is 0, the arrows near that end get short.
            for(int level = 0; level < nLevels; level++) {
              int nB = 0;
              int nE = nStep;
              for (int i = 1; i <= (int) Math.pow(2,level); i++) {
                  int nM = (nE + nB) / 2;
                  int xM = (pts[nE].x + pts[nB].x) / 2;
                  int yM = (pts[nE].y + pts[nB].y) / 2;
                  pts[nM] = new Point(xM,yM);
                  xM = (pts2[nE].x + pts2[nB].x) / 2;
                  yM = (pts2[nE].y + pts2[nB].y) / 2;
                  pts2[nM] = new Point(xM,yM);
                  if (qy > 0.0) 
                      drawArrow(pts[nM], pts2[nM]);
                  else
                      drawArrow(pts2[nM], pts[nM]);
                  nB = nE; nE = nE + nStep;               
               }
             nStep = nStep / 2;  
           }
       }
    }
    
    /**
     * Marks a temperature load with one red line parallel to the element. In the IntRotation frame
     * it is shifted 2 pixels to negative y for a positive deltaT and to positive y for a negative
     * one, and it lies on the element line when deltaT is zero.
     */
    private void drawTemperature(Element e, Temperature2D t) {
       graph.setColor(Color.red);
       Node n1 = e.node(0);
       Node n2 = e.node(1);
       
       Point p1 = vt.transform(n1.coord(0), n1.coord(1));
       Point p2 = vt.transform(n2.coord(0), n2.coord(1));
       
       IntRotation ir = new IntRotation(p1,p2);
       Point p1R = ir.transform(p1);
       Point p2R = ir.transform(p2);
       
       if (t.deltaT > 0) {
           p1R.y -= 2; p2R.y -=2;
       } else if (t.deltaT < 0) {
           p1R.y += 2; p2R.y +=2;
       }

       Point p1F = ir.invTransform(p1R);
       Point p2F = ir.invTransform(p2R);      
       
       graph.drawLine(p1F.x, p1F.y, p2F.x, p2F.y);
    }
    
    
    /**
     * Draws a shaft from po to pf and a filled head whose tip is at pf. The two base corners sit 5
     * units back along x and 3 to either side in y, in the IntRotation frame built from po and pf,
     * and are then mapped back to the screen.
     */
    private void drawArrow(Point po, Point pf) {
        graph.drawLine(po.x, po.y, pf.x, pf.y);
        
        IntRotation ir = new IntRotation(po,pf);
        
        Point pfr = ir.transform(pf);
        Point po1r = new Point(pfr.x - 5, pfr.y - 3);
        Point po2r = new Point(pfr.x - 5, pfr.y + 3);
        Point po1rv = ir.invTransform(po1r);
        Point po2rv = ir.invTransform(po2r);
        
        int[] x = {pf.x, po1rv.x, po2rv.x};
        int[] y = {pf.y, po1rv.y, po2rv.y};
        graph.fillPolygon(x,y,3);        
    }
    
    /**
     * Lets callers pass raw coordinates; it wraps them in Points and defers to the Point version.
     */
    private void drawArrow(int xo, int yo, int xf, int yf) {
        drawArrow(new Point(xo,yo), new Point(xf,yf));
    }
    
}
