package DiM;

import java.util.Enumeration;
import java.util.Hashtable;

/**
A DisplacementMap object is a collection of associations between nodes and the
related displacements (or degrees of freedom). It is implemented
with a Hashtable, but with a small number of expected objects.
<p>
It is used to store boundary conditions (both nodal displacements and reactions) and to assist in displaying deformed shapes.
The initial number of associations can be declared at construction time, although the
object will resize properly when required. Each association is identified by the label of the Node
(<code>java.lang.String</code>).
<p>
To build a DisplacementMap, simplest is to define a NodalDisplacement for every association and then
to insert the NodalDisplacement in the DisplacementMap object.<br>
Whenever retrieving of displacements for a particular Node is needed simply access by the Node
label. Note that, if the displacement cannot be found, <code>null</code> is returned.</p>

@see DiM.Displacement
@see DiM.NodalDisplacement

@see DiM.Node
*/
public class DisplacementMap
{
	/**
	 * Starting capacity for the no-argument constructor, for the small number of
	 * boundary-condition entries expected. The Hashtable still grows past it as entries are added.
	 */
	private static final int defaultCapacity = 4;

	/**
	 * Keyed by the node label String, never by the Node object. All int overloads go through
	 * String.valueOf, so insert(5, d) and byNode("5") reach the same entry. Two Node objects with
	 * the same label share one entry. A second insert under a label replaces the first. Hashtable
	 * throws NullPointerException for a null label or a null Displacement.
	 */
	private Hashtable map;

/********************************* constructors ********************************* constructors *********************************/
	/**
	Build an empty DisplacementMap object with the initial capacity <I>defaultCapacity</I>.
	@see #defaultCapacity
	*/
	public DisplacementMap( )
		{ map = new Hashtable( defaultCapacity ); }

	/**
	Build an empty DisplacementMap object with a given initial capacity.
	@param initialCapacity The capacity to set for the map.
	*/
	public DisplacementMap( int initialCapacity )
		{ map = new Hashtable( initialCapacity ); }

/********************************* othermethods ********************************* othermethods *********************************/
	/**
	Return the number of associations the DisplacementMap holds.
	@return the number of associations.
	*/
	public int numDisplacements( )
		{ return( map.size() ); }

	/**
	Return the Displacement for the node <code>nd</code>. If not found, <code>null</code> is returned.
	@param nd A reference to the node to look for.
	@return the Displacement for the node <code>nd</code>.
	*/
	public Displacement byNode( Node nd )
		{ return( (Displacement) map.get( nd.label() ) ); }
	/**
	Return the Displacement with the specified label (this is the normal way of referencing). If not found, <code>null</code> is returned.
	@param label The label of the node to find the displacement for.
	@return the Displacement for the node labelled <code>label</code>.
	*/
	public Displacement byNode( String label )
		{ return( (Displacement) map.get( label ) ); }
	/**
	Return the Displacement with the label set to the specified <code>int</code>. If not found, <code>null</code> is returned.
	@param intLabel The label of the node (integer) to find the displacement for.
	@return the Displacement for the node labelled <code>intLabel</code>.
	*/
	public Displacement byNode( int intLabel )
		{ return( (Displacement) map.get( String.valueOf( intLabel ) ) ); }

	/**
	Insert an association between the Node <I>nd</I> and the Displacement <I>disp</I>.
	@param nd Reference to the node to put in the association.
	@param disp Reference to the Displacement associated with the node <code>nd</code>.
	*/
	public void insert( Node nd, Displacement disp )
		{ map.put( nd.label(), disp ); }
	/**
	Insert an association between the label and the Displacement <I>disp</I>.
	@param label The label to associated with <code>disp</code>.
	@param disp Reference to the Displacement associated with the label <code>label</code>.
	*/
	public void insert( String label, Displacement disp )
		{ map.put( label, disp ); }
	/**
	Insert an association between the label <I>intLabel</I> (converted into a String) and the Displacement <I>disp</I>.
	@param intLabel The label to associated with <code>disp</code>.
	@param disp Reference to the Displacement associated with the int <code>intLabel</code>.
	*/
	public void insert( int intLabel, Displacement disp )
		{ map.put( String.valueOf( intLabel ), disp ); }
	
	/**
	Insert a NodalDisplacement object into the map, which is immediately split in the associations
	Node label and Displacement.
	@param nd Reference to the Node (and displacement) to insert in the map.
	@see NodalDisplacement
	*/
	public void insert( NodalDisplacement nd )
		{ map.put( nd.nodeLabel, nd.displacement ); }

	/**
	Remove the association with the Node labelled <I>label</I> (the String version of the id).
	@param label The label associated with the node to be removed.
	@see Node#label()
	*/
	public void remove( String label )
		{ map.remove( label ); }
	/**
	Remove the association with the Node labelled <I>intLabel</I> (the int version, which is converted into a String to keep track).
	@param intLabel The label (int version) associated with the node to be removed.
	@see Node#label()
	*/
	public void remove( int intLabel )
		{ map.remove( String.valueOf( intLabel ) ); }

	/**
	An iterator over the DisplacementMap.
	@return An Enumeration which provides the access to all elements (NodalDisplacement) in the DisplacementMap.
	@see DiM.NodalDisplacement
	*/
	public Enumeration iterator( )
	{
		// The enumeration yields NodalDisplacement objects, not the stored Displacements. Their
		// order follows the Hashtable, not insertion order.
		return( new Enumeration() {
			protected Enumeration it = map.keys();

			public boolean hasMoreElements( )
				{ return( it.hasMoreElements() ); }

			public Object nextElement( )
			{
				// Keys are always Strings, because every insert path stores a label or
				// String.valueOf of an int.
				String nodeLabel = (String) it.nextElement();
				// A fresh NodalDisplacement is built on each call. It pairs the label with the
				// Displacement reference held in the map.
				return( new NodalDisplacement( nodeLabel, (Displacement) map.get( nodeLabel ) ) );
			}	
		});
	}
		
	/**
	Return a String representation of the DisplacementMap.
	@return A String representation (a description) of the DisplacementMap.
	*/
	public String toString( )
		{ return( map.toString() ); }
}
