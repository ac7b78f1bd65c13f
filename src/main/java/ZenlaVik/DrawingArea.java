package ZenlaVik;

import java.awt.BorderLayout;
import java.awt.Panel;

/**
 * The panel of the main frame that holds the current canvas
 * (the picture or a diagram), filling it.
 */
class DrawingArea extends Panel {

    DrawingArea() {
        super(new BorderLayout());
    }
}
