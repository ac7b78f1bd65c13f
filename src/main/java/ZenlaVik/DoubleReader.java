/*
 * Parses a text field's contents as a double.
 */
package ZenlaVik;

import java.awt.TextField;

class DoubleReader {
  public static double valueOf(TextField tf)
   {
    String s;
    s = tf.getText();
    // Empty text throws NumberFormatException, just as malformed text does.
    if (s.length() == 0) {
      throw new NumberFormatException();
    } else {
      return Double.valueOf(s).doubleValue();
    }
   }
}
