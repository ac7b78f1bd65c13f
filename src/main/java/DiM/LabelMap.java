/*
 * Maps labels to integer indices in a Hashtable. Int labels are stored as their decimal strings,
 * so insert(5, i) and indexOf("5") reach the same entry.
 */
package DiM;

import java.util.Enumeration;
import java.util.Hashtable;

public class LabelMap {
  private Hashtable map;

  public LabelMap() {
    map = new Hashtable();
  }

  public LabelMap(int numLabels) {
    map = new Hashtable(numLabels);
  }

  public void insert(String label, int idx) {
    // Re-inserting a label replaces its index, and a null label makes Hashtable throw
    // NullPointerException.
    map.put(label, new Integer(idx));
  }

  public void insert(int label, int idx) {
    map.put(String.valueOf(label), new Integer(idx));
  }

  public int indexOf(String label) {
    Integer idx = (Integer) map.get(label);
    // Returns -1 for an absent label, which makes an index of -1 that was inserted
    // indistinguishable from a missing one.
    return (idx == null ? -1 : idx.intValue()); 
  }

  public int indexOf(int label) {
    Integer idx = (Integer) map.get(String.valueOf(label));
    return (idx == null ? -1 : idx.intValue());
  }

  public boolean contains(String label) {
    return map.containsKey(label);
  }

  public boolean contains(int label) {
    return map.containsKey(String.valueOf(label));
  }  

  public void remove(String label) {
    map.remove(label);
  }

  public void remove(int label) {
    map.remove(String.valueOf(label));
  }

  public int size() {
    return map.size();
  }

  /**
   * Both enumerations follow Hashtable order, not insertion order.
   */
  public Enumeration indices() {
    return map.elements();
  }

  public Enumeration labels() {
    return map.keys();
  }

  public String toString() {
    return map.toString();
  }
}
