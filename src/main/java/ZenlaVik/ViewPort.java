package ZenlaVik;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;

/**
 * The window onto the plane of the model: the canvas size in pixels,
 * the length of the plane shown across the width (lx) and up the
 * height (ly), and the distances of the global origin from the left
 * and the bottom edge (xOffset, yOffset), all in the model's units.
 */
class ViewPort {
    int width, height;
    double lx, ly;
    double xOffset, yOffset;
    ViewTransform vt;

    ViewPort(int width, int height, double lx, double xOffset, double yOffset) {
        this.width = width;
        this.height = height;
        this.lx = lx;
        this.xOffset = xOffset;
        this.yOffset = yOffset;
        calcLY();
        vt = new ViewTransform(this);
    }

    void calcLY() {
        ly = lx * height / width;
    }

    // zoom by f, the origin keeps its pixel
    void newScale(double f) {
        lx /= f;
        xOffset /= f;
        yOffset /= f;
        calcLY();
        vt = new ViewTransform(this);
    }

    // a larger canvas: the same pixels per unit length
    void newWidth(int w) {
        lx = lx * w / width;
        width = w;
        calcLY();
        vt = new ViewTransform(this);
    }

    void newHeight(int h) {
        height = h;
        calcLY();
        vt = new ViewTransform(this);
    }

    // the origin at the pixel (x0, y0)
    void newIntOrigin(int x0, int y0) {
        xOffset = x0 / vt.scale;
        yOffset = (height - y0) / vt.scale;
        vt = new ViewTransform(this);
    }

    // global coordinate system
    void drawCS(Graphics g) {
        final int LEN = 40, HEAD = 5;
        int x = vt.x0, y = vt.y0;
        Color oldColor = g.getColor();
        g.setColor(Color.red);
        g.drawLine(x, y, x + LEN, y);
        g.drawLine(x + LEN, y, x + LEN - HEAD, y - HEAD);
        g.drawLine(x + LEN, y, x + LEN - HEAD, y + HEAD);
        g.drawLine(x, y, x, y - LEN);
        g.drawLine(x, y - LEN, x - HEAD, y - LEN + HEAD);
        g.drawLine(x, y - LEN, x + HEAD, y - LEN + HEAD);
        g.setFont(new Font("Sanserif", Font.PLAIN, 11));
        g.drawString("x", x + LEN + 3, y + 4);
        g.drawString("y", x - 3, y - LEN - 3);
        g.setColor(oldColor);
    }
}
