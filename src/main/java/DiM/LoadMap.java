/*
 * Groups element loads by element label, keeping one LoadList per label. insert creates a list the
 * first time a label is seen. Lookups and removals by int convert the int to its decimal string,
 * so they only match labels written in that form.
 */
package DiM;

import java.util.Enumeration;
import java.util.Hashtable;

public class LoadMap {
  private Hashtable map;

  /**
   * Initial Hashtable capacity only; the table grows as needed.
   */
  private static final int defaultCapacity = 4;

  public LoadMap() {
    map = new Hashtable(defaultCapacity);
  }

  public LoadMap(int numElements) {
    map = new Hashtable(numElements);
  }

  public int numLoads() {
    // Counts distinct element labels, not individual loads.
    return map.size();
  }

  public LoadList byElement(Element elem) {
    String key = elem.label(); 
    return (LoadList) map.get(key);
  }

  public LoadList byElement(String key) {
    return (LoadList) map.get(key);
  }

  public LoadList byElement(int key) {
    return (LoadList) map.get(String.valueOf(key));
  }

  public void insert(Element elem, ElementLoad load) {
    String key = elem.label(); 
    LoadList value = (LoadList) map.get(key);
    if (value == null) {
      // Elements sharing a label share one list, which keeps the element passed on the first
      // insert.
      value = new LoadList(elem);
      map.put(key, value);
    }
    value.insert(load);
  }

  public void remove(String key) {
    map.remove(key);
  }

  public void remove(int key) {
    map.remove(String.valueOf(key));
  }

  public Enumeration iterator() {
    return map.elements();
  }

  public String toString() {
    return map.toString();
  }
}
