/*
 * Accepts any non-empty string; whitespace alone still counts as valid.
 */
package ZenlaVik;

class StringValidator implements Validator {
  public boolean validate (String str) {
  	if (str.length()==0) return false;
  	return true;
  }
} //StringValidator
