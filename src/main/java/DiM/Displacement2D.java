package DiM;

/**
A Displacement2D object holds nodal displacements - or degrees of freedom - 
for nodes living in a 2-dimensional world. They are implemented as
<code>double[]</code>, while the individual degrees of freedom
are better interpreted with the methods provided.<br>
The perpose of the Displacement2D class is twofold: to interface (for instance to the user) the displacements
for a 2D node and to provide some optimised storage and performance.<br>
In a 2D world each node has 3 degrees of freedom. The two displacement components
<code>uX</code> and <code>uY</code>, and the rotation component (in Radians) <code>&#966;</code>.<br>
The 2D right-hand coordinate system is used, as shown here:<br>
<IMG SRC="RefDocImages/2D.rh-system.jpg">

@see DiM.Displacement
@see DiM.Displacement3D

@see DiM.Node#displacement( Displacement )
@see DiM.Node#displacement( )
@see DiM.NodalDisplacement
@see DiM.DisplacementMap
*/
public class Displacement2D extends Displacement
{
/********************************* constructors ********************************* constructors *********************************/
	/**
	 * Construct a Displacement2D object for a node living in a 2D world.
	 */
	public Displacement2D( )
		{ super( 3 ); }
	/**
	 * Construct a Displacement2D object from a given displacement vector. <br>
	 * The actual array with displacement components is only held a reference too.
	 * @param displacement the displacement array to employ.
	 */
	public Displacement2D( double[] displacement )
		{ super( 3, displacement ); }
	/**
	 * Construct a Displacement2D object with given displacement components.
	 * @param Ux the first displacement component - <code>uX</code>.
	 * @param Uy the second displacement component - <code>uY</code>.
	 * @param Phi the third displacement component - <code>&#966;</code>.
	 */
	public Displacement2D( double Ux, double Uy, double Phi )
		{ super( 3 ); displacement( 0, Ux ); displacement( 1, Uy ); displacement( 2, Phi ); }

/********************************* othermethods ********************************* othermethods *********************************/
	/**
	 * Return a Displacement2D object created with a specified value for <code>uX</code>.
	 * @param Ux the value for <code>uX</code>.
	 * @return a Displacement2D object with the given uX and the other components 0.
	 */
	public static Displacement2D Ux( double Ux )
		{ return( new Displacement2D( Ux, 0.0, 0.0 ) ); }
	/**
	 * Return a Displacement2D object created with a specified value for <code>uY</code>.
	 * @param Uy the value for <code>uY</code>.
	 * @return a Displacement2D object with the given uY and the other components 0.
	 */
	public static Displacement2D Uy( double Uy )
		{ return( new Displacement2D( 0.0, Uy, 0.0 ) ); }
	/**
	 * Return a Displacement2D object created with a specified value for <code>&#966;</code>.
	 * @param Phi the value for <code>&#966;</code>.
	 * @return a Displacement2D object with the given <code>&#966;</code> and the other components 0.
	 */
	public static Displacement2D Phi( double Phi )
		{ return( new Displacement2D( 0.0, 0.0, Phi ) ); }

}
