/*
 * Accepts a string only when it parses as an int.
 */
package ZenlaVik;

class IntValidator implements Validator {

  public boolean validate(String s) {
    try {
      Integer.valueOf(s);
    }
    catch (NumberFormatException e) {
      return false;
    }
    return true;
  }

}
