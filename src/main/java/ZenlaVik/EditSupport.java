package ZenlaVik;

import DiM.Constraint;
import DiM.Frame2DConstraint;
import DiM.NotFoundException;

import java.awt.event.ItemEvent;

// The support of one node: InputSupport's fields, preset from its constraint.

class EditSupport extends InputSupport {
	String label;

	public EditSupport(String label, DiMMainFrame parent) {
		super(parent.menu.editSp, parent);
		this.label = label;
		tf.setText(label);
		tf.setEditable(false);
		Constraint c = mesh.constrs.byNode(label);
		for (int i = 0; i < 3; i++)
			cbs2[i].setState(c.constraint(i) == 1);
		// the support type follows the check boxes
		itemStateChanged(new ItemEvent(cbs2[0], ItemEvent.ITEM_STATE_CHANGED,
				cbs2[0], ItemEvent.SELECTED));
	}

	// Record: this node's constraint is replaced
	void inputSupport() {
		int x = cbs2[0].getState() ? 1 : 0;
		int y = cbs2[1].getState() ? 1 : 0;
		int phi = cbs2[2].getState() ? 1 : 0;
		try {
			mesh.addConstraint(label, new Frame2DConstraint(x, y, phi));
		} catch (NotFoundException e) {
			new ErrorDialog(this, "Node " + e.label + " does not exist");
		}
		System.out.println(mesh.constrs);
		parent.picture.repaint();
		next.requestFocus();
	}

	void nextSupport() {
		new EditLnch(parent.menu.editSp, parent);
		dispose();
	}
}
