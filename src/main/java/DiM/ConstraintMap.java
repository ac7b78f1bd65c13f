/*
 * Keeps one Constraint per node, keyed by label string. The int overloads convert through
 * String.valueOf, so insert(3, c) and byNode("3") reach the same entry, while the Node overloads
 * use node.label() as the key. iterator walks the keys and pairs each one with its Constraint as a
 * NodalConstraint.
 */
package DiM;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * A HashTable-based map of constraint codes for all <tt>Node</tt>
 * objects in a structure model.   
 * 
 * @see <tt>Constraint</tt>
 */
public class ConstraintMap {

  private static final int defaultCapacity = 4;

  private Hashtable map;

  public ConstraintMap() {
    map = new Hashtable(defaultCapacity);
  }

  public ConstraintMap(int cap) {
    map = new Hashtable(cap);
  }
  
  public int numConstrs() {
    return map.size();
  }

  public boolean isConstrained(Node node) {
    return map.containsKey(node.label());
  }

  public boolean isConstrained(String label) {
    return map.containsKey(label);
  }

  public boolean isConstrained(int label) {
    return map.containsKey(String.valueOf(label));
  }

  public Constraint byNode(Node node) {
    return (Constraint)map.get(node.label());
  }

  public Constraint byNode(String label) {
    return (Constraint)map.get(label);
  }

  public Constraint byNode(int label) {
    return (Constraint)map.get(String.valueOf(label));
  }

  /**
   * Inserting under an existing label replaces its constraint; Hashtable throws
   * NullPointerException for a null key or value.
   */
  public void insert(Node node, Constraint cnst) {
    map.put(node.label(), cnst);
  }

  public void insert(String label, Constraint cnst) {
    map.put(label, cnst);
  }

  public void insert(int label, Constraint cnst) {
    map.put(String.valueOf(label), cnst);
  }

  public void remove(String label) {
    map.remove(label);
  }

  public void remove(int label) {
    map.remove(String.valueOf(label));
  }

  public Enumeration iterator() {
    return new Enumeration() {
      protected Enumeration it = map.keys();
      public boolean hasMoreElements() {
        return it.hasMoreElements();
      }
      // Each call looks the label up again, so the NodalConstraint carries whatever constraint is
      // stored at that moment.
      public Object nextElement() {
        String label = (String)it.nextElement();
        return new NodalConstraint(label, (Constraint)map.get(label));
      }
    };
  }

  public String toString() {
    return map.toString();
  }

}
