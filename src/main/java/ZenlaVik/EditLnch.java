/*
 * Asks for the label of an existing mesh object and opens the matching editor. The menu item
 * passed in decides the title, the collection searched and the editor launched, for nodes,
 * supports, elements, characteristics, characteristic assignment or end releases. The menu item is
 * disabled while this prompt is open and re-enabled when the window is closed. After a successful
 * lookup the editor is opened and the prompt is disposed without re-enabling the item.
 */
package ZenlaVik;

import DiM.Mesh;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Label;
import java.awt.MenuItem;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

class EditLnch extends Frame
    implements WindowListener, ActionListener, KeyListener {
	/**
	 * The menu item that opened this prompt; it is compared by identity against parent.menu items
	 * to pick each branch.
	 */
	protected MenuItem launch;
	protected Button edit;
	ValidTextField tf;
    	protected int hght;	// Высота фрейма
    	protected int wdth;	// Ширина фрейма
        DiMMainFrame parent;
        Mesh mesh;

    	EditLnch (MenuItem launch, DiMMainFrame parent) {
        String title2="";	// Заголовок
        // The editCh and assignCh items share the title Characteristics, and editEl and endRels
        // both look up elements.
        if (launch == parent.menu.editNd) title2 = "Nodes";
        if (launch == parent.menu.editSp) title2 = "Supports";
        if (launch == parent.menu.editEl) title2 = "Elements";
        if (launch == parent.menu.editCh || launch ==
        parent.menu.assignCh) title2 = "Characteristics";
        if (launch == parent.menu.endRels) title2 = "End releases";

        setTitle (title2);
        addWindowListener (this);
   // Инициализируем переменные
    this.parent = parent;
    mesh = this.parent.mesh;
    this.launch = launch;		// Запомнили соответствующее пункт меню
    // Disabled so the same prompt cannot be opened twice from the menu.
    this.launch.setEnabled (false);
    setLayout (new BorderLayout ());
    // Отступ сверху
    add (new Panel (), "North");

    	Panel att = new Panel();

    	Label lb1 = new Label ("  Label:", Label.LEFT);
    	lb1.setFont(new Font("Sanserif", Font.PLAIN, 14));

    	tf = new ValidTextField (10, new StringValidator ());
    	tf.addKeyListener (this);
    	tf.setFont (new Font ("Sanserif", Font.PLAIN, 12));

    	att.add (lb1);
    	att.add (tf);

    	add (att, "Center");

    	edit = new Button ("Edit");
    	edit.addActionListener (this);
    	edit.addKeyListener (this);

    	Panel bt = new Panel ();

    	bt.add (edit);

    	add (bt, "South");

    	int fsize = lb1.getFont().getSize();	// Высота шрифта
    	// With a 14-point label: (int)(3.5*14) = 49, plus 42 and then 10, for a height of 101.
    	hght = (int) (3.5*fsize);	// Высота для двух компонентов вывода на экран
    	wdth = 270;	// Ширина фрейма
    	hght += 3*fsize;
    	hght += 1 * 10;	// Зазор между строками

    	setSize (wdth, hght);	// Размеры интерфейсного фрейма

    	pack();

    	setVisible (true);

    }
    // Требуется для интерфейса WindowListener
    public void windowOpened (WindowEvent e) {
	tf.requestFocus();	// Инициализация фокуса ввода
    }

    public void windowActivated (WindowEvent windowEvent) {
	tf.requestFocus ();
    }

    /**
     * Closing the window by hand re-enables the menu item.
     */
    public void windowClosing (WindowEvent e) {
	launch.setEnabled (true);
	dispose ();
    }

    public void windowClosed (WindowEvent e) {}
    public void windowIconified (WindowEvent e) {}
    public void windowDeiconified (WindowEvent e) {}
    public void windowDeactivated (WindowEvent windowEvent) {}

    public void keyPressed (KeyEvent e) {
	if (e.getKeyCode() == KeyEvent.VK_ENTER) {
	    if (e.getSource () == tf) edit.requestFocus();
	    // Enter in the field moves to Edit, and Enter on Edit starts the lookup.
	    if (e.getSource () == edit) launchEditOrError ();
	}
    }
    public void keyReleased (KeyEvent e){}
    public void keyTyped (KeyEvent e){}
    
    /**
     * Edit is the only action source, so the event is not checked.
     */
    public void actionPerformed (ActionEvent e) {
	launchEditOrError ();
    }

    /**
     * An empty label is thrown as a NumberFormatException only so the catch returns the focus to
     * the field. Supports are found with isConstrained, not by index, because a support is
     * identified by its node's label.
     */
    void launchEditOrError () {
	try {
	    String label = StringReader.valueOf (tf);
    if (label.length() == 0) {
        throw new NumberFormatException();
    }
    boolean ispresent = false;
    if (launch == parent.menu.editNd) {			// Обрабатываем задание узла
        if (mesh.nodes.indexOf(label) != -1) ispresent = true;
    }
    if (launch == parent.menu.editSp) { 		// Обработка задания опоры
        ispresent = mesh.constrs.isConstrained (label);
    }
    if (launch == parent.menu.editEl || launch == parent.menu.endRels) {               // Обрабатываем задание элемента
        if (mesh.elements.indexOf(label) != -1) ispresent = true;
    }
    if (launch == parent.menu.editCh || launch == parent.menu.assignCh) {           // Обрабатываем задание характеристики
        if(mesh.characts.byName(label) != null) ispresent = true;
    }

    // The error text names the kind of object, for example "Element E5 does not exist" for the
    // editEl or endRels items.
    if (!ispresent) {				// Если объект отсутствует, сообщаем об ошибке
        String labelObject = "";
        if (launch == parent.menu.editNd) labelObject = "Node";
        if (launch == parent.menu.editSp) labelObject = "Support at";
        if (launch == parent.menu.editEl || launch == parent.menu.endRels) labelObject = "Element";
        if (launch == parent.menu.editCh || launch == parent.menu.assignCh) labelObject = "Charact.";
        String errorMessage = labelObject+" "+label+" "+"does not exist";
        new ErrorDialog (this, errorMessage);
        tf.requestFocus();
    }
    else {
        // Вызов редактирования объекта
        if (launch == parent.menu.editNd) new EditNode (label, parent);		// Редактирование узла
        if (launch == parent.menu.editSp) new EditSupport (label, parent);	// и опоры
        if (launch == parent.menu.editEl) new EditElem (label, parent);		// и элемента
        if (launch == parent.menu.editCh) new EditCharact (label, parent);	// и характеристики
        if (launch == parent.menu.assignCh) new AssignCharact (label, parent);	// и задание ее элементу
        if (launch == parent.menu.endRels) new EndReleases (label, parent);
        dispose();	// Закрываем текущий фрейм
    }
	} catch (NumberFormatException nfe) {
	    tf.requestFocus();
        }
    }
}
