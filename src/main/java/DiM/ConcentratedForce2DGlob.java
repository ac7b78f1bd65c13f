/*
 * Holds a point force given in global components fxg and fyg, plus moment m, at relative position
 * aOverL. The constructors leave the local fx and fy at zero. calcFixedEndForces first rotates the
 * global components onto the element axis, then uses the parent's computation.
 */
package DiM;

public class ConcentratedForce2DGlob extends ConcentratedForce2D {

  public double fxg;
  public double fyg;

  public ConcentratedForce2DGlob() {
  }

  public ConcentratedForce2DGlob(double fyg, double aOverL) {
    this.fxg = 0.;
    this.fyg = fyg;
    this.fx = 0.;
    this.fy = 0.;
    this.m = 0.;
    this.aOverL = aOverL;
  }

  public ConcentratedForce2DGlob(double fxg, double fyg, double aOverL) {
    this.fxg = fxg;
    this.fyg = fyg;
    this.fx = 0.;
    this.fy = 0.;
    this.m = 0.;
    this.aOverL = aOverL;
  }

  public ConcentratedForce2DGlob(double fxg, double fyg, double m, double aOverL) {
    this.fxg = fxg;
    this.fyg = fyg;
    this.fx = 0.;
    this.fy = 0.;
    this.m = m;
    this.aOverL = aOverL;
  }

  public String toString() {
     return new String("[CFG: "+fxg+", "+fyg+", "+m+"; "+aOverL+"]");
  }

  public double[] calcFixedEndForces(Element element) {
    initLocal(element);
    return super.calcFixedEndForces(element);
  }

  private void initLocal(Element element) {
    double l = ((Elem2Nds)element).length();
    double dx = (element.node(1).coord(0)-element.node(0).coord(0));
    double dy = (element.node(1).coord(1)-element.node(0).coord(1));
    // These are the direction cosines from node 0 to node 1. For example, an element along global
    // y gives c=0 and s=1, so fx=fyg and fy=-fxg.
    double c = dx/l, s = dy/l;

    this.fx = fxg*c+fyg*s;
    this.fy = -fxg*s+fyg*c;
  }

}
