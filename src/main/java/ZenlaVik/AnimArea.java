package ZenlaVik;

import java.awt.Component;
import java.awt.Panel;

/**
 * The panel of the main frame shown during a natural mode animation.
 * It holds one frame of the animation at a time, at its full size
 * from the moment it is added.
 */
class AnimArea extends Panel {

    AnimArea() {
        super(null);
    }

    protected void addImpl(Component comp, Object constraints, int index) {
        removeAll();
        super.addImpl(comp, constraints, index);
        comp.setBounds(0, 0, getWidth(), getHeight());
    }

    public void doLayout() {
        for (int i = 0; i < getComponentCount(); i++)
            getComponent(i).setBounds(0, 0, getWidth(), getHeight());
    }
}
