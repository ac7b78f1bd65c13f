/*
 * Builds a panel holding three buttons supplied by the caller, each given a hand cursor and a
 * plain 12-point font.
 */
package ZenlaVik;

import java.awt.Button;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Panel;

class InputButtons extends Panel {
  private Button wrt;
  private Button next;
  private Button cl;

  /**
   * No label or listener is set here, so each button keeps what the caller gave it. Panel's
   * default flow layout shows them in the order added: wrt, next, then cl.
   */
  InputButtons(Button wrt, Button next, Button cl) {
    this.wrt = wrt;
    this.next = next;
    this.cl = cl;
    this.wrt.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
    this.wrt.setFont(new Font("Sanserif", Font.PLAIN, 12));
    add(this.wrt);
    this.next.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
    this.next.setFont(new Font("Sanserif", Font.PLAIN, 12));
    add(this.next);
    this.cl.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
    this.cl.setFont(new Font("Sanserif", Font.PLAIN, 12));
    add(this.cl);
  }
}
