/*
 * Transverse shape function x − 2x²/l + x³/l². It is zero at both ends and has slope 1 at x = 0,
 * for example l − 2l + l = 0 at x = l.
 */
package DiM;

public class HermiteCubic2 extends ShapeFunc1DImpl
                               implements ShapeFunction1D {
  public double eval(double xVar) {
    double xVar2 = xVar * xVar;
    double xVar3 = xVar2 * xVar;
    double l2 = l * l;
    return (xVar - 2.0 * xVar2/l  + xVar3/l2);
  }
}
