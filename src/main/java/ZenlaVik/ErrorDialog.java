/*
 * Shows a text in a modal dialog owned by the given frame and centred over it, with one close
 * button. The close button and the window's close box both dispose it. Because the dialog is
 * modal, setVisible in the constructor returns only then, so the caller goes on after the message
 * is closed.
 */
package ZenlaVik;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Dialog;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * A modal message of a wrong input over the dialog that got it.
 */
class ErrorDialog extends Dialog implements ActionListener {
    Label message;

    ErrorDialog(Frame owner, String text) {
        super(owner, LocalLabels.errorL, true);
        setLayout(new BorderLayout());
        // The empty panels on three sides act as margins around the message.
        add(new Panel(), BorderLayout.NORTH);
        add(new Panel(), BorderLayout.WEST);
        add(new Panel(), BorderLayout.EAST);
        message = new Label(text, Label.CENTER);
        message.setFont(new Font("Sanserif", Font.PLAIN, 14));
        add(message, BorderLayout.CENTER);
        Button cl = new Button(LocalLabels.close);
        cl.setFont(new Font("Sanserif", Font.PLAIN, 12));
        cl.addActionListener(this);
        Panel bt = new Panel();
        bt.add(cl);
        add(bt, BorderLayout.SOUTH);
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                dispose();
            }
        });
        pack();
        setLocationRelativeTo(owner);
        setVisible(true);
    }

    public void actionPerformed(ActionEvent e) {
        dispose();
    }
}
