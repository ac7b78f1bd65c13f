/*
 * Text field that keeps the last accepted text in value, checked by a Validator. Constructors
 * given initial text clear it when invalid. On Enter, rejected text is cleared and the key event
 * is dropped; accepted text is stored and the event passes on.
 */
package ZenlaVik;

import java.awt.AWTEvent;
import java.awt.TextField;
import java.awt.event.KeyEvent;

class ValidTextField extends TextField {
  private String value;
  private Validator validator;

  public ValidTextField(String initialValue, Validator v) {
    super(initialValue);
    value = initialValue;
    validator = v;
    if (!validator.validate(value)) {
      value = "";
      setText(value);
    }
    enableEvents(AWTEvent.KEY_EVENT_MASK);
  } //Contructor
  /**
   * value stays null here until an Enter is accepted.
   */
  public ValidTextField(int columns, Validator v) {
    super(columns);
    validator = v;
    enableEvents(AWTEvent.KEY_EVENT_MASK);
  } //Contructor
  public ValidTextField(String initialValue, int columns, Validator v) {
    super(initialValue, columns);
    value = initialValue;
    validator = v;
    if (!validator.validate(value)) {
      value = "";
      setText(value);
    }
    enableEvents(AWTEvent.KEY_EVENT_MASK);
  } //Contructor

  public void processKeyEvent(KeyEvent e) {
    if (e.getKeyCode() == KeyEvent.VK_ENTER) {
      //Validates the text if enter detected
      String text = getText();
      if (!validator.validate(text)) {
        setText("");
        // Returning before super.processKeyEvent means key listeners never receive this Enter.
        return;
      }
      value = text;
    }
    super.processKeyEvent(e);
  } //processKeyEvent
} // ValidTextField
