/*
 * Parses integer text from a string or an AWT text field into an int.
 */
package ZenlaVik;

import java.awt.TextField;

class IntReader {

  static public int valueOf(String str) {
    return Integer.valueOf(str).intValue();
  }

  static public int valueOf(TextField tf) {
    return Integer.valueOf(tf.getText()).intValue();
  }
}
