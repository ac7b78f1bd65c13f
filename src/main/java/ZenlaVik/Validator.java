/*
 * A single check whether a string is acceptable, true when it is.
 */
package ZenlaVik;

interface Validator {
  boolean validate (String s);
}
