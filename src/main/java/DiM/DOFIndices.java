package DiM;

/**
The degrees of freedom indices are the degrees of freedom indices
of a node. There are two types: the local degrees of freedom indices
count the degrees of freedom starting at 0 for one node or one
element, while the global degrees of freedom indices count them
for the whole mesh. These two numbers are used to link between the
stiffness matrices for the nodes or elements and the global stiffness
matrix.<br>
The DOFIndices class is used to store both local and global indices for
one node or one element, containing:
<ul>
<li>the local degrees of freedom indices (from <strong>0</strong> up to the number
of degrees of freedom of one element minus 1);</li>
<li>the corresponding global degrees of freedom indices (depending on
the indices used for the nodes and numbers of degrees of freedom
at the nodes).</li>
</ul>
<p>The layout of a DOFIndices object thus looks like:</p>
<table>
<tr><td>local:</td><th>0</th><th>1</th><th>2</th><th>3</th><th>4</th><th>5</th></tr>
<tr><td>global:</td><th>3</th><th>4</th><th>10</th><th>11</th><th>1</th><th>2</th></tr>
</table>

@see DiM.Arrays2
@see DiM.StiffnessMatrix
@see DiM.Mesh
@see DiM.Node#dofIndices( )
*/
public class DOFIndices
{
	private int[] li, gi;

///********************************* constructors ********************************* constructors *********************************
	/**
	Construct a DOFIndices object without local and global indices. Used mostly internally.
	*/
	public DOFIndices( )
		{}

	/**
	Construct a DOFIndices object with local and global indices vectors of size <I>numIndices</I>. This
	constructor is used the most as a StiffnessMatrix (<code>Ke</code>) must be inserted as StiffnessMatrix (<code>Kn</code>)
	in the global stiffness matrix (<code>K</code>).
	@param numIndices The number of local and global degrees of freedom indices.

	@see DiM.StiffnessMatrix
	*/
	public DOFIndices( int numIndices )
		{ li = new int[numIndices]; gi = new int[numIndices]; }

	/**
	Construct a DOFIndices object from given local and associated global indices vectors.
	@param li The local degrees of freedom indices.
	@param gi The corresponding global degrees of freedom indices.

	@see DiM.StiffnessMatrix
	*/
	public DOFIndices( int[] li, int[] gi )
		{ this.li = li; this.gi = gi; }

///********************************* othermethods ********************************* othermethods *********************************
	/**
	The number of degrees of freedom (or local or global indices) this object contains.
	@return The lenght of both local and global indices vectors.
	*/
	public int numDOFs( )
		{ return( li.length ); }

	/**
	Get a reference the local numbers.
	@return A reference to the local numbers.
	*/
	public int[] local( )
		{ return( li ); }
	
	/**
	Get a reference to the global numbers corresponding with the local numbers.
	@return A reference to the corresponding global numbers.
	*/
	public int[] global( )
		{ return( gi ); }

/********************************* internal methods ********************************* internal methods *********************************/
	void local( int[] li )
		{ this.li = li; }
	int local( int localIndex )
		{ return( li[localIndex] ); }
	void local( int localIndex, int li )
		{ this.li[localIndex] = li; }

	void global( int[] gi )
		{ this.gi = gi; }
	int global( int localIndex )
		{ return( gi[localIndex] ); }
	void global( int localIndex, int gi )
		{ this.gi[localIndex] = gi; }

}
