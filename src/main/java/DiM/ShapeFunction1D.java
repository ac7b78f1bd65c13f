package DiM;

/**
 * Common interface for all shape functions which are 1-dimensional polynomials.
 */
public interface ShapeFunction1D extends ShapeFunction {
  /**
   * Evaluates the shape function at a location x.
   * @param x location
   * @return value of shape function
   */
  public double eval(double x);

  /**
   * Evaluates the shape function at nDivisions equally spaced locations, from
   * x=0 to x=l, where l is the element length.
   * @param nDivisions number of locations
   * @return values of shape function
   */
  public double[] eval(int nDivisions);

  /**
   * Returns the element length used for the shape function.
   * @return element length
   */
  public double elementLength();

  /**
   * Assigns an element length to be used for the shape function.
   * @param length element length
   */
  public void elementLength(double length);

  /**
   * Assigns an element to be used by the shape function.
   * @param elem  element
   */
  public void elementLength(Elem2Nds elem);
}
