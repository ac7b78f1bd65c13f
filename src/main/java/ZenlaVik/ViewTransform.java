package ZenlaVik;

import java.awt.Point;

/**
 * Transforms the model coordinates into the pixels of a ViewPort:
 * one scale for both axes, y up the screen.
 */
class ViewTransform {
    double scale;   // pixels per unit length
    int x0, y0;     // pixel of the global origin

    ViewTransform(ViewPort vp) {
        scale = vp.width / vp.lx;
        x0 = (int) Math.round(vp.xOffset * scale);
        y0 = vp.height - (int) Math.round(vp.yOffset * scale);
    }

    Point transform(double x, double y) {
        return new Point(x0 + (int) Math.round(x * scale),
                         y0 - (int) Math.round(y * scale));
    }
}
