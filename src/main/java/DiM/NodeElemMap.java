package DiM;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Map of nodes in the model. Records for each node a list of elements
 * which are connected to the node. Adding an element for a node which is not
 * yet in the map inserts a new list for that node.
 */
public class NodeElemMap {
  /**
   * Hashtable capacity used when no size is given; the table grows beyond it as needed.
   */
  private static final int defaultCapacity = 10;

  /**
   * Keys are node label strings and values are NodeElemList; int labels go through String.valueOf,
   * so 5 and "5" name the same node.
   */
  private Hashtable map;

  public NodeElemMap() {
    map = new Hashtable(defaultCapacity);
  }

  public NodeElemMap(int size) {
    map = new Hashtable(size);
  }

  public int numNodes() {
    return map.size();
  }

  /**
   * Returns null for a node that has not been inserted.
   */
  public NodeElemList byNode(Node node) {
    return (NodeElemList)map.get(node.label());
  }

  public NodeElemList byNode(String nodeLabel) {
    return (NodeElemList)map.get(nodeLabel);
  }

  public NodeElemList byNode(int nodeLabel) {
    return (NodeElemList)map.get(String.valueOf(nodeLabel));
  }

  /**
   * Adds an empty list only if the label is absent, so an existing list and its elements are kept.
   */
  public void insert(String nodeLabel) {
    NodeElemList elemList = (NodeElemList)map.get(nodeLabel);

    if (elemList == null) {
      elemList = new NodeElemList();
      map.put(nodeLabel, elemList);
    }
  }

  public void insert(int nodeLabel) {
    insert(String.valueOf(nodeLabel));
  }

  public void insert(Node node) {
    insert(node.label());
  }

  /**
   * Creates the node's list on first use, then appends the element to it.
   */
  public void insert(String nodeLabel, Element element) {
    NodeElemList elemList = (NodeElemList)map.get(nodeLabel);

    if (elemList == null) {
      elemList = new NodeElemList();
      map.put(nodeLabel, elemList);
    }

    elemList.insert(element);
  }

  public void insert(int nodeLabel, Element element) {
    insert(String.valueOf(nodeLabel), element);
  }

  public void insert(Node node, Element element) {
    insert(node.label(), element);
  }

  /**
   * Removing an absent label has no effect.
   */
  public void remove(String nodeLabel) {
    map.remove(nodeLabel);
  }

  public void remove(int nodeLabel) {
    map.remove(String.valueOf(nodeLabel));
  }

  public Enumeration iterator() {
    return map.elements();
  }

  public String toString() {
    return map.toString();
  }
}
