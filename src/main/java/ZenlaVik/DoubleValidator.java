package ZenlaVik;

/**
 * Validator which accepts strings in double floating point format.
 */
class DoubleValidator implements Validator {
	/**
	 * Checks whether s is a string in double floating point format.
	 */
  public boolean validate(String s) {
  	try {
  		if (s.length() == 0) {
  		  throw new NumberFormatException();
  		} else {
	  		Double.valueOf(s);
	  		return true;
	  	}
  	} catch (NumberFormatException nfe) {
	   return false;
    }
  }
}
