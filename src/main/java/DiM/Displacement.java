package DiM;

/**
A Displacement object holds nodal displacements - or degrees of freedom - 
for nodes living in a 2- or 3-dimensional world. They are implemented as
<code>double[]</code>, although the individual degrees of freedom
can be better interpreted providing optimised storage and performance.

@see DiM.Displacement2D
@see DiM.Displacement3D

@see DiM.NodalDisplacement
@see DiM.DisplacementMap

@see DiM.Node#displacement(DiM.Displacement)
@see DiM.Node#displacement()
*/
public class Displacement
{
	private double[] u;

/********************************* constructors ********************************* constructors *********************************/
	/**
	 * Construct a Displacement object for a node with <I>dimDisplacement</I> degrees of freedom (displacements).
	 * @param dimDisplacement the number of displacements for each node in the mesh.
	 */
	public Displacement( int dimDisplacement )
		{ u = new double[dimDisplacement]; }
	/**
	 * Construct a Displacement object from a given displacement vector. <br>
	 * The actual array with displacement components is only held a reference too.
	 * @param dimDisplacement the length of displacement.
	 * @param displacement the displacement array to employ.
	 */
	public Displacement( int dimDisplacement, double[] displacement )
		{ u = displacement; }

/********************************* othermethods ********************************* othermethods *********************************/
	/**
	 * Return the displacement component <i>dof</i>.
	 * @param dof the number of the displacement component to return.
	 * @return the displacement component <i>dof</i>.
	 */
	public double displacement( int dof )
		{ return( u[dof] ); }
	/**
	 * Set the displacement component <i>dof</i>.
	 * @param dof the number of the displacement component to set.
	 * @param displacement the value to set the displacement component <i>dof</i> at.
	 */
	public void displacement( int dof, double displacement )
		{ u[dof] = displacement; }
	/**
	 * Return a reference to the displacement vector.
	 * @return a reference to the displacement vector.
	 */
	public double[] all( )
		{ return( u ); }
	/**
	 * Return a formatted String representation of the displacement vector.
	 * @return a formatted String representation of the displacement vector.
	 */
	public String toString( )
		{ return( Arrays2.arrayToString( u ) ); }

}
