package DiM;

/**
 * Transverse shape function 3x²/l² − 2x³/l³. It rises from 0 at x = 0 to 1 at x = l; at x = l/2 it
 * gives 0.75 − 0.25 = 0.5.
 */
public class HermiteCubic3 extends ShapeFunc1DImpl
                               implements ShapeFunction1D {

  public double eval(double xVar) {
    double xVar2 = xVar * xVar;
    double xVar3 = xVar2 * xVar;    
    double l2 = l * l;
    return (3.0 * xVar2/l2 - 2.0 * xVar3/(l2 * l));
  }
}
