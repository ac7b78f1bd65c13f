/*
 * Checked exception carrying an element label and two node numbers reported as equal. The
 * three-argument constructor builds its message from them, and the four-argument one takes a
 * caller-supplied message.
 */
package DiM;

public class EqualNodesException extends Exception
{

  public String element;
  public int node1;
  public int node2;

  public EqualNodesException( String element, int node1, int node2 )
  {
    super("Element "+element+": "+
                    "node labels "+node1+" and "+node2+" are equal");
    this.element = element;
    this.node1 = node1;
    this.node2 = node2;
  }

  public EqualNodesException( String element, int node1, int node2, String msg )
  {
    super(msg);
    this.element = element;
    this.node1 = node1;
    this.node2 = node2;
  }

}  // class EqualNodesException
