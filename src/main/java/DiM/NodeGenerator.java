/*
 * Source of nodes pulled one at a time while isNotDone returns true.
 */
package DiM;

public interface NodeGenerator {
  public Node newNode();
  public boolean isNotDone();
}
