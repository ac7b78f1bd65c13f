package DiM;

import java.util.Enumeration;
import java.util.Vector;

/** Container class for arrays of Element objects.
 * It allows for access elements: 1) by order, using integer index 0,1,...,
 * 2) by tag (element name) and 3) by iterating through the container.
 * Adding element preserves the order of both tags and elements (i.e.
 * tag 'i' corresponds to element 'i', where 'i' is the order of addition).
 */

public class ElementArray
{
  private Vector elements;   // contains elements in the order of addition
  private LabelMap labels;   // maps element tag to its order in the array

  public int numElements()
  {
    return elements.size();
  }

  /** Returns order of the element specified by the element's label. Returns -1 if element not found.
   */
  public int indexOf( String label )
  {
    return labels.indexOf(label);
  }

  /** Returns order of the element specified by the element's label. Returns -1 if element not found.
   */
  public int indexOf( int label )
  {
    return labels.indexOf(label);
  }

  public Element byLabel( String label )
  {
    int i = labels.indexOf(label);
    return ( i == -1 ? null : (Element)elements.elementAt(i) );
  }

  public Element byLabel( int label )
  {
    int i = labels.indexOf(label);
    return ( i == -1 ? null : (Element)elements.elementAt(i) );
  }

  public Element at( int index )
  {
    return (Element)elements.elementAt(index);
  }

  /** Adds element if new, otherwise substitutes the old one of the same label.
    * @param ne The new element to be added.
    * @return Index of the element in the elements array.
    */
  public int append( Element ne )
  {
    int i;
    i = labels.indexOf( ne.label() );
    if( i == -1 ) {
      i = elements.size();
      elements.addElement(ne);
      labels.insert( ne.label(), i );
    }
    else
      elements.setElementAt( ne, i );
    return i;
  }

  /** Removes the element tagged 'label'.
    * NOTE: Method 'remove' does not shrink container arrays!!!
    * @param label The label of the element to be removed.
    * @return Previous order number of the element.
    */
  public int remove( String label )
  {
    int i = labels.indexOf(label);
    elements.removeElementAt(i);
    labels.remove(label);
    // Rebuild the map of labels
    for(int j=i; j<elements.size(); j++) labels.insert( ((Element)elements.elementAt(j)).label(), j);
    return i;
  }

  public int remove( int label )
  {
    return remove( String.valueOf(label) );
  }

  public java.util.Enumeration iterator()
  {
    return elements.elements();
  }

  public String toString()
  {
    return elements.toString();
  }

  public String map()
  {
    return labels.toString();
  }

  /* ##### CONSTRUCTOR ##### */
  public ElementArray()
  {
    elements = new Vector();
    labels = new LabelMap();
  }

  public ElementArray( int capacity )
  {
    elements = new Vector(capacity);
    labels = new LabelMap(capacity);
  }

}  // class ElementArray
