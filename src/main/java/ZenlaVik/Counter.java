/*
 * Wraps a public mutable int that can be reset, read, advanced by one or by any amount, or
 * printed.
 */
package ZenlaVik;

///////////////////////////////////////////////////////
// A class for automatic counters ...
///////////////////////////////////////////////////////

public class Counter { // for node and elem names ...
  public int count;

  public Counter(int start) {
    count = start;
  }

  public void setValue(int start) {
    count = start;
  }

  public int valueOf() {
    return count;
  }

  public int intValue() {
    return count;
  }

  public int step() {
    // Pre-increment returns the new value: starting at 0, the first call returns 1.
    return ++count;
  }

  public int add(int step) {
    count += step;
    return count;
  }

  public String toString() {
    return Integer.toString(count);
  }

}
