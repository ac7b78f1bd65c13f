package DiM;

public abstract class ShapeFunc1DImpl implements ShapeFunction1D {
  double l = 0.0; // element length

  /**
   * Returns the element length used for the shape functions.
   * @return element length
   */
  public double elementLength() {
    return l;
  }

  /**
   * Assigns an element length to be used for the shape functions.
   * @param length element length
   */
  public void elementLength(double length) {
    l = length;
  }

  /**
   * Assigns an element to be used for the shape functions.
   * @param elem  element
   */
  public void elementLength(Elem2Nds elem) {
    l = elem.length();
  }

  public double[] eval(int nDivisions) {
    double[] sf = new double[nDivisions];

    double x  = 0.0;
    double dx = l/(nDivisions-1);

    for (int i = 0; i < nDivisions; i++, x += dx) {
      sf[i] = eval(x);
    }

    return sf;
  }

  public abstract double eval(double x);
}
