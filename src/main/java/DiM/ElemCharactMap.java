package DiM;

import java.util.Enumeration;
import java.util.Hashtable;

/**
A ElemCharactMap object is a collection of ElemCharact objects, distinguished by name.
It is implemented with a <code>Hashtable</code> keyed by the ElemCharact name.
<p>
Each ElemCharact object is to be used for a set of Elements. Is it responsibility of the
user to ensure the same ElemCharact is not employed for different Element types/characteristics.
If done, for example, the ElemCharact cross-section area for a concrete beam could be used
for a steel truss. Obviously, this would make no sense!
</p><p>
If more ElemCharacts with same <i>name</i> are inserted, the last one inserted replaces the previous ones.
</p>
@see DiM.ElemCharact
*/

public class ElemCharactMap
{
	/**
	 * Starting capacity for the no-argument constructor. The Hashtable grows past it when needed.
	 */
	private static final int defaultCapacity = 4;
	/**
	 * Keyed by ElemCharact.name(). byName(int) looks up String.valueOf(id), so it finds only a
	 * characteristic whose name is that digit string. A null name makes Hashtable throw
	 * NullPointerException on insert.
	 */
	private Hashtable map;

/************************************* constructors *************************************  constructors  ************************************/

	/**
	Build an ElemCharactMap object with the initial capacity <code>defaultCapacity</code>.
	@see #defaultCapacity
	*/
	public ElemCharactMap( )
		{ map = new Hashtable( defaultCapacity ); }

	/**
	Build an ElemCharactMap object with an initial capacity given - for instance,
	coming from a projected number of different ElemCharacts employed.
	@param initialCapacity The capacity to set for the map.
	*/
	public ElemCharactMap( int initialCapacity )
		{ map = new Hashtable( initialCapacity ); }

/************************************* template methods *************************************  template methods  ************************************/

/************************************* othermethods *************************************  othermethods  ************************************/
	/**
	Return the number of ElemCharacts the ElemCharactMap holds.
	@return the number of ElemCharacts the ElemCharactMap holds.
	*/
	public int numCharacts( )
		{ return( map.size() ); }

	/**
	Return the ElemCharact with name <code>nm</code>. No control (e.g. if the requested ElemCharact isn't present) is performed;
	if the requested ElemCharact doesn't exist, null is returned by the Hashtable.
	@param nm The name of the ElemCharact to fetch.
	@return the requested ElemCharact. Null is returned if not found.
	@see ElemCharact#name()
	*/
	public ElemCharact byName( String nm )
		{ return( (ElemCharact) map.get( nm ) ); }

	/**
	Return the ElemCharact with name <code>id</code> (which is converted in a String to keep track).
	No control (e.g. if the requested ElemCharact isn't present) is performed; if
	the requested ElemCharact doesn't exist, <code>null</code> is returned by the Hashtable.
	@param id The name (int version, only as an int value) of the ElemCharact to fetch.
	@return the requested ElemCharact. Null is returned if not found.
	@see ElemCharact#name()
	*/
	public ElemCharact byName( int id )
		{ return( (ElemCharact) map.get( String.valueOf( id ) ) ); }

	/**
	Insert a generic ElemCharact <code>charact</code> in the ElemCharactMap, keyed by its name.
	Inserting an ElemCharact with the same name as a previous one replaces the previous one.
	@param charact The ElemCharact to add to the ElemCharactMap.
	@see ElemCharact#name()
	*/
	public void insert( ElemCharact charact )
		{ map.put( charact.name(), charact ); }

	/**
	Returns an enumeration of the ElemCharacts in the ElemCharactMap.
	Use the Enumeration methods on the returned object to fetch the elements sequentially.
	@return Enumeration an enumeration of the ElemCharacts in the ElemCharactMap.
	*/
	public Enumeration characteristics( )
		{ return( map.elements() ); }
	
	/**
	Returns a string representation of the ElemCharacts in the ElemCharactMap.
	@return String a string representation of the ElemCharacts in the ElemCharactMap.
	*/
	public String toString( )
		{ return( map.toString() ); }

/************************************* internal methods *************************************  internal methods  ************************************/
}
