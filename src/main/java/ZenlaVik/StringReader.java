/*
 * Returns text with surrounding whitespace removed, from a string or text field.
 */
package ZenlaVik;

import java.awt.TextField;

class StringReader {
  public static String valueOf (String str) {
  	return str.trim();
  }
  public static String valueOf (TextField tf) {
  	return tf.getText().trim();
  }
} //StringReader
