/*
 * Ordered store of nodes, with a LabelMap from each node label to its position in the Vector, so
 * nodes can be fetched by label or by index. append and remove keep the map and the Vector
 * positions in step.
 */
package DiM;

import java.util.Enumeration;
import java.util.Vector;

public class NodeArray {
  private Vector nodes;
  private LabelMap labels;

  public NodeArray() {
    nodes  = new Vector();
    labels = new LabelMap();
  }

  public NodeArray(int size) {
    nodes  = new Vector(size);
    labels = new LabelMap(size);
  }

  public int numNodes() {
    return nodes.size();
  }

  public int indexOf(String nodeLabel) {
    return labels.indexOf(nodeLabel);
  }

  public int indexOf(int nodeLabel) {
    return labels.indexOf(nodeLabel);
  }

  public Node byLabel(String nodeLabel) {
    int i = labels.indexOf(nodeLabel);
    // An unknown label comes back from the map as -1 and is returned here as null.
    return (i == -1)? null: (Node)nodes.elementAt(i);
  }

  public Node byLabel(int nodeLabel) {
    int i = labels.indexOf(nodeLabel);
    return (i == -1)? null: (Node)nodes.elementAt(i);
  }

  public Node at(int index) {
    return (Node)nodes.elementAt(index);
  }

  /**
   * A node whose label is already present replaces the old one at the same index instead of being
   * added again.
   */
  public int append(Node node) {
    int index = labels.indexOf(node.label());
    if (index == -1) {
      index = nodes.size();
      nodes.addElement(node);
      labels.insert(node.label(), index);
    } else {
      nodes.setElementAt(node, index);
    }
    return index;
  }

  public int remove(String nodeLabel) {
    // An unknown label gives -1, and removeElementAt then throws.
    int index = labels.indexOf(nodeLabel);

    nodes.removeElementAt(index);
    labels.remove(nodeLabel);

    // Removal shifts every later node down by one, so each of their labels is reinserted with its
    // new index.
    for (int i = index; i < nodes.size(); i++) {
      labels.insert(((Node)nodes.elementAt(i)).label(), i);
    }
    return index;
  }

  public int remove(int nodeLabel) {
    // Integer labels are looked up through their decimal string form.
    return remove(String.valueOf(nodeLabel));
  }

  public Enumeration iterator() {
    return nodes.elements();
  }

  public String toString() {
    return nodes.toString();
  }

  public String map() {
    return labels.toString();
  }
}
