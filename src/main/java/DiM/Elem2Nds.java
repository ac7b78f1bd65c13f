package DiM;

/**
<h5>IMPLEMENTED ELEMENTS:  2 Nodes</h5>

This is the basic element subclass. It implements a 2-nodes
Element, providing in particular its length.
<p>
The element can be connected to an Elem2NdsCharact for requesting
cross section area and Young's modulus.
</p>
  
@see DiM.ElemImpl
@see DiM.Mesh
@see DiM.Elem2NdsCharact
*/
public class Elem2Nds extends ElemImpl
{
/************************************* constructors *************************************  constructors  ************************************/
	/**
A 2nodes Element constructor without any initialisation.
		@param label the label which uniquely identifies the Element in the Mesh.
		@see #Elem2Nds( String, Node, Node )
		@see #Elem2Nds( String, Node[] )
	*/
	public Elem2Nds( String label )
		{ super( 2, label ); }
	public Elem2Nds( int numLabel )
		{ super( 2, numLabel ); }

	/**
	A 2Nodes Element constructor with 2 Nodes initialised.
	@param label the label which uniquely identifies the Element in the Mesh.
	@param st the Element initial Node.
	@param end the Element final Node.
	@see #Elem2Nds( String )
	@see #Elem2Nds( String, Node[] )
	*/
	public Elem2Nds( String label, Node st, Node end )
		{ super( 2, label ); this.node( 0, st ); this.node( 1, end ); }
	public Elem2Nds( int numLabel, Node st, Node end )
		{ super( 2, numLabel ); this.node( 0, st ); this.node( 1, end ); }

	/**
	A 2Nodes Element constructor with the 2 <code>Nodes</code> initialised from the array passed.
	@param label the label which uniquely identifies the Element in the Mesh.
	@param elNodes the Nodes in a <code>Node[]</code> containing the Element connectivity (the Nodes).
	@see #Elem2Nds( String )
	@see #Elem2Nds( String, Node, Node )	
	*/
	public Elem2Nds( String label, Node[] elNodes )
		{ super( 2, label, elNodes ); }
	public Elem2Nds( int numLabel, Node[] elNodes )
		{ super( 2, numLabel, elNodes ); }

/************************************* othermethods *************************************  othermethods  ************************************/

/**
	Size reports the beam element cross section area, taken from the Element's characteristics.
@return the Element cross section area.
@see Elem2NdsCharact#A
*/
	public double crossSecArea( )
		{ return( ((Elem2NdsCharact) charact).A ); }

	/**
	Size returns the Elements's actual Young's Modulus, taken from the Element's characteristics.
@return the Element's Young's Modulus.
@see Elem2NdsCharact#E
*/
	public double youngsModulus( )
		{ return( ((Elem2NdsCharact) charact).E ); }

	/**
Calculate the length of the element, i.e. the Euclidean distance between the 2 Element Nodes. Warning: no NaN's
are checked!
@return the current Element's length.
*/
	public double length( )
	{
		double d = 0;
		int dim = node(0).dimension();
		for( int i = 0; i < dim; i++ )
			{ d += ( node(1).coord(i) - node(0).coord(i) ) * ( node(1).coord(i) - node(0).coord(i) ); }
		return( Math.sqrt( d ) );
	}
	
/************************************* template methods *************************************  template methods  ************************************/

/************************************* internal methods *************************************  internal methods  ************************************/
}
