/*
 * Interface pairing a not-done check with a factory that yields an ElementHelper.
 */
package DiM;

public interface ElementGenerator {

  public boolean isNotDone();
  public ElementHelper newElement();

}  // Interface ElementGenerator
