/*
 * Rotates integer points by an angle stored as a cosine and sine, rounding results back to
 * integers; the angle is given directly or taken from the direction between two points.
 */
package ZenlaVik;

import java.awt.Point;

/*--------------------------------------------------------------------*
 * class IntRotation: manages a task of rotation with an approximation*
 * into integers                                                      *
 *--------------------------------------------------------------------*/
public class IntRotation {

  private double cs;
  private double sn;

  IntRotation(double c, double s) {
    cs = c;
    sn = s;
  }

  IntRotation(int x1, int y1, int x2, int y2) {
    cs = x2 - x1;
    sn = y2 - y1;
    // Dividing by the length makes cs and sn a cosine and sine; equal points give zero length and
    // NaN factors.
    double l = Math.sqrt(cs * cs + sn * sn);
    cs = cs / l;
    sn = sn / l;
  }

  IntRotation(Point p1, Point p2) {
    cs = p2.x - p1.x;
    sn = p2.y - p1.y;
    double l = Math.sqrt(cs * cs + sn * sn);
    cs = cs / l;
    sn = sn / l;
  }

  Point transform(int x, int y) {
    // Rotates by minus the angle: direction (3,4) gives cs 0.6 and sn 0.8, so point (3,4) maps to
    // (5,0).
    return new Point((int) Math.round(cs * x + sn * y),
		     (int) Math.round(- sn * x + cs * y));
  }

  Point transform(Point p) {
    return transform(p.x, p.y);
  }

  Point invTransform(int x, int y) {
    return new Point((int) Math.round(cs * x - sn * y),
		     (int) Math.round(sn * x + cs * y));
  }

  Point invTransform(Point p) {
    return invTransform(p.x, p.y);
  }

}
