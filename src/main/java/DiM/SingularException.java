/*
 * Checked exception with an optional message; both constructors are package-private.
 */
package DiM;

public class SingularException extends Exception {
  SingularException() {}

  SingularException(String s) {
    super(s);
  }
}
