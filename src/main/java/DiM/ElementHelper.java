/*
 * Bundles an Element with an int array of node labels, stored as passed.
 */
package DiM;

public class ElementHelper {

  public Element elem;
  public int[] nodeLabels;

  public ElementHelper( Element elem, int[] nodeLabels )
  {
    this.elem = elem;
    this.nodeLabels = nodeLabels;
  }

}  // class ElementHelper
