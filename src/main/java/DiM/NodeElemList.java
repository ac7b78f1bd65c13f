/*
 * Keeps the elements attached to one node in insertion order, backed by a Vector.
 */
package DiM;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Collection of elements which are connected to a specified node.
 */
public class NodeElemList {
  private Vector elements;

  public NodeElemList() {
    this.elements = new Vector();
  }

  public int numElements() {
    return elements.size();
  }

  public boolean isEmpty() {
    return numElements() == 0;
  }

  /**
   * Duplicates are not checked, so one element can be listed twice.
   */
  public void insert(Element element) {
    elements.addElement(element);
  }

  /**
   * Drops only the first entry equal to the element and does nothing if it is absent.
   */
  public void remove(Element element) {
    elements.removeElement(element);
  }

  public Enumeration iterator() {
    return elements.elements();
  }

  public String toString() {
    return elements.toString();
  }
}
