/*
 * Stores one Release per element, keyed by the element's label as a string, so the Element, String
 * and int overloads of insert, byElement and remove all reach the same entry, such as 5 and "5".
 * Inserting under an existing label replaces its release, and byElement returns null for a label
 * with none.
 */
package DiM;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * A map from element labels to release specifications.
 */
public class ReleaseMap {

  private final static int defaultCapacity = 4;

  private Hashtable map;


  public ReleaseMap() {
    map = new Hashtable(defaultCapacity);
  }

  /**
   * Constructs a ReleaseMap of given size.
   * @param size size of new ReleaseMap
   */
  public ReleaseMap(int size) {
    map = new Hashtable(size);
  }

  public int numReleases() {
    return map.size();
  }

  public Release byElement(Element element) {
    return (Release)map.get(element.label());
  }

  public Release byElement(String elemLabel) {
    return (Release)map.get(elemLabel);
  }

  public Release byElement(int elemLabel) {
    return (Release)map.get(String.valueOf(elemLabel));
  }

  public void insert(Element element, Release release) {
    map.put(element.label(), release);
  }

  public void insert(String elemLabel, Release release) {
    map.put(elemLabel, release);
  }

  public void insert(int elemLabel, Release release) {
    map.put(String.valueOf(elemLabel), release);
  }

  public void insert(ElemRelease er) {
    map.put(er.elemLabel, er.release);
  }

  public void remove(Element element) {
    map.remove(element.label());
  }

  public void remove(String elemLabel) {
    map.remove(elemLabel);
  }

  public void remove(int elemLabel) {
    map.remove(String.valueOf(elemLabel));
  }

  /**
   * Each nextElement call takes the next key and looks up its release at that moment, returning
   * both as a new ElemRelease pair; the order follows the hashtable's key order.
   */
  public Enumeration iterator() {
    return new Enumeration() {
      protected Enumeration it = map.keys();

      public boolean hasMoreElements() {
        return it.hasMoreElements();
      }

      public Object nextElement() {
        String key = (String)it.nextElement();
        return new ElemRelease(key, (Release)map.get(key));
      }
    };
  }

  public String toString() {
    return map.toString();
  }
}
