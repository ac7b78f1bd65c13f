/*
 * Fixed-size array of one-dimensional shape functions, set and read by position.
 */
package DiM;

public class ShapeFunc1DArray {
  protected ShapeFunction1D[] functions;

  public ShapeFunc1DArray(int n) {
    // Slots stay null until set; positions outside 0..n-1 throw.
    functions = new ShapeFunction1D[n];
  }

  public int numFunctions() {
    return functions.length;
  }

  public ShapeFunction1D function(int pos) {
    return functions[pos];
  }

  public void function(int pos, ShapeFunction1D shape) {
    functions[pos] = shape;
  }
}
