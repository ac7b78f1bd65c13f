/*
 * Parses a text field's contents as a double.
 */
package ZenlaVik;

import java.awt.TextField;

class DoubleEmptyReader {
  public static double valueOf(TextField tf)
   {
    String s;
    s = tf.getText();
    // Empty text gives 0.0 rather than failing.
    if (s.length() == 0) {
      return 0.0D;
    } else {
      return Double.valueOf(s).doubleValue();
    }
   }
}
