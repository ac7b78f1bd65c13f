/*
 * Holds a mutable pair of double coordinates, defaulting to the origin when built without
 * arguments.
 */
package ZenlaVik;

///////////////////////////////////////////////////
// Double precision 2-dim. point
///////////////////////////////////////////////////

public class DblPoint {
  public double x;
  public double y;

  public DblPoint() {
    x = 0;
    y = 0;
  }

  public DblPoint(double a, double b) {
    x = a;
    y = b;
  }

}
