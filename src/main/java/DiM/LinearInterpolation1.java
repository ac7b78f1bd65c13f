/*
 * Axial shape function (l − x)/l, which is 1 at x = 0 and falls to 0 at x = l.
 */
package DiM;

public class LinearInterpolation1 extends ShapeFunc1DImpl
                                      implements ShapeFunction1D {
  public double eval(double xVar) {
    return (l - xVar)/l; 
  }
}
