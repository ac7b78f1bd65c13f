/*
 * Holds one Force per node in a Hashtable keyed by the node's label string, and int labels go
 * through String.valueOf, so 7 and "7" reach the same entry. insert replaces an entry, add sums
 * into the stored Force in place, and addOrInsert picks between the two. iterator pairs each key
 * with its current Force as a NodalForce.
 */
package DiM;

import java.util.Enumeration;
import java.util.Hashtable;

public class ForceMap {

  private static final int defaultCapacity = 4;

  private Hashtable map;

  public ForceMap()
  {
    map = new Hashtable(defaultCapacity);
  }

  public ForceMap( int capacity )
  {
    map = new Hashtable(capacity);
  }

  public int numForces()
  {
    return map.size();
  }

  public Force byNode( Node node )
  {
    return (Force)map.get(node.label());
  }

  public Force byNode( String nodeLabel )
  {
    return (Force)map.get(nodeLabel);
  }

  public Force byNode( int nodeLabel )
  {
    return (Force)map.get(String.valueOf(nodeLabel));
  }

  public void insert( Node node, Force f )
  {
    map.put( node.label(), f );
  }

  public void insert( String nodeLabel, Force f )
  {
    map.put( nodeLabel, f );
  }

  public void insert( int nodeLabel, Force f )
  {
    map.put( String.valueOf(nodeLabel), f );
  }

  public void insert( NodalForce nodalf )
  {
    map.put( nodalf.nodeLabel, nodalf.force );
  }

  /**
   * The label must already be present, because get returns null for an unknown label and the call
   * then throws a NullPointerException. The stored Force is summed in place over its own length.
   */
  public void add( Node node, Force f )
  {
    ((Force)map.get(node.label())).add(f);
  }

  public void add( String nodeLabel, Force f )
  {
    ((Force)map.get(nodeLabel)).add(f);
  }

  public void add( int nodeLabel, Force f )
  {
    ((Force)map.get(String.valueOf(nodeLabel))).add(f);;
  }

  public void addOrInsert( Node node, Force f )
  {
    addOrInsert( node.label(), f );
  }

  public void addOrInsert( String nodeLabel, Force f )
  {
    Force f2;
    // When the label is absent, the given Force object itself is stored, so later add calls for
    // this label change the caller's array.
    if( (f2 = (Force)map.get(nodeLabel)) == null )
      map.put( nodeLabel, f );
    else
      f2.add(f);
  }

  public void addOrInsert( int nodeLabel, Force f )
  {
    addOrInsert( String.valueOf(nodeLabel), f );
  }

  public void addOrInsert( NodalForce nodalf )
  {
    addOrInsert( nodalf.nodeLabel, nodalf.force );
  }

  public void remove( String nodeLabel )
  {
    map.remove(nodeLabel);
  }

  public void remove( int nodeLabel )
  {
    map.remove( String.valueOf(nodeLabel) );
  }

  /**
   * Walks the Hashtable's keys in the table's own order and builds a new NodalForce for each key
   * by looking up the current Force, so forces changed after the enumeration starts are the ones
   * returned.
   */
  static class ForceMapEnumeration implements Enumeration {

    protected Enumeration it;
    protected ForceMap map;

    ForceMapEnumeration( ForceMap map )
    {
      this.map = map;
      it = map.map.keys();
    }

    public boolean hasMoreElements()
    {
      return it.hasMoreElements();
    }

    public Object nextElement()
    {
      String nodeLabel = (String)it.nextElement();
      return new NodalForce(nodeLabel, (Force)map.map.get(nodeLabel));
    }

  };  // class ForceMapEnumeration

  public Enumeration iterator()
  {
    return new ForceMapEnumeration( this );
  }

  public String toString()
  {
    return map.toString();
  }

}  // class ForceMap
