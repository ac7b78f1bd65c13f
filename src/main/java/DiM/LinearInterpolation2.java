/*
 * Axial shape function x/l, which is 0 at x = 0 and rises to 1 at x = l.
 */
package DiM;

public class LinearInterpolation2 extends ShapeFunc1DImpl
                                      implements ShapeFunction1D {
  public double eval(double xVar) {
    return xVar/l; 
  }
}
