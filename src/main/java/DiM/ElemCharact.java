package DiM;

/**
The abstract class for an Element characteristics providing read access to the
Element characteristics name. It can be associated with every Element
or with subsets of the Elements.
<p>
ElemCharact subclasses can be defined to represent Element different characteristics.
</p>
@see DiM.Element
@see DiM.Elem2NdsCharact
*/
public abstract class ElemCharact
{
	final private String nm;

	ElemCharact( String name )
		{ nm = name; }

	/**
	Return the name of a Characteristics.
	@return the name of the Characteristics.
	*/
	public String name( )
		{ return( nm ); }

}
