package ZenlaVik;

/**
 * Validator which accepts empty strings or strings in double floating point
 * format.
 */
class DoubleEmptyValidator implements Validator {
	/**
	 * Checks whether s is an empty string or a string in double floating
	 * point format.
	 */
  public boolean validate(String s) {
  	try {
  		if (s.length() != 0) {
	  		Double.valueOf(s);
	  	}
  		return true;
  	} catch (NumberFormatException nfe) {
    return false;
    }
  }
}
