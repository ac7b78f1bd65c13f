package DiM;

import java.util.Enumeration;

/**
A DynamicMesh object is a special mesh which can perform dynamic analysis. It is a StabilityMesh.
<p>
Dynamic analysis needs the calculation of mass matrices (also called inertial matrices) for each element and the
solution of a generalised eigenvalue problem to find the natural modes of the structural system.

@see DiM.Mesh
@see DiM.Mesh2D
@see DiM.Mesh3D
*/
public class DynamicMesh extends StabilityMesh
{
	/**
	 * An eigenvalue with absolute value at or below this is treated as zero in freqValues. This
	 * avoids an unbounded period from a near-zero value.
	 */
	static final double tol = 1e-9;

	/**
	 * Null until calcMassM runs. It is reallocated on each call.
	 */
	public double[][] M;						// the mass matrix of the dynamic problem
	
	public GenEigenvalDecomp gev;		// the generalised eigenvalue-problem solution structure
	/**
	 * Set only by maxNodalNMCoeff. The normalising extractors divide by it, so a value of 0 gives
	 * Infinity or NaN entries.
	 */
	public double maxNMCoeff;				// the maximum Natural Mode (NM) coefficient found in a mode
	
/************************************* constructors *************************************  constructors  ************************************/
/**
	DynamicMesh default constructor - builds an empty mesh.
*/
	public DynamicMesh( ) { }

	/**
	Special constructor for mesh creation, see the general one.
@param startingNodeNum the initial number of nodes.
@param startingElementNum the initial number of elements.
@see DiM.Mesh
*/
	public DynamicMesh( int startingNodeNum, int startingElementNum )
		{ super( startingNodeNum, startingElementNum ); }

/************************************* template methods *************************************  template methods  ************************************/

/************************************* othermethods *************************************  othermethods  ************************************/

/**
	Calculate all Consistent mass matrices for the elements in the Mesh. Mass matrices for single elements
	are necessary to assemble the whole-mesh mass matrix.

@see DiM.InertiaElement#calcConsistentMassM()
*/
	public void calcLocalConsistentMassMs( )
	{
		// Every element must be an InertiaElement, or the cast throws ClassCastException.
		Enumeration els = elements.iterator();
		while( els.hasMoreElements() )
			((InertiaElement) els.nextElement()).calcConsistentMassM( );
	}
	
/**
Condense all Consistent mass matrices for the elements in the Mesh.
<p>Not implemented: does nothing.</p>
*/
	public void condenseLocalConsistentMassMs( )
	{
	}
	
/**
	Calculate all Lumped mass matrices for the elements in the Mesh. Mass matrices for single elements
are necessary to assemble the whole-mesh mass matrix.

@see DiM.InertiaElement#calcLumpedMassM()
*/
	public void calcLocalLumpedMassMs( )
	{
		Enumeration els = elements.iterator();
		while( els.hasMoreElements() )
			((InertiaElement) els.nextElement()).calcLumpedMassM();
	}

/**
	Private insertion routine: add the {@linkplain InertiaElement#massMInGlobalCS( ) "translated"} <code>elemMass</code>
mass matrix of a generic element into the Mesh's mass matrix. It performs the proper localization and insertion based
on the element's degrees of freedom indices.
*/
	private void addToMassM( double[][] elemMass, DOFIndices localization )
	{
		// The local indices pick rows and columns of the element matrix, and the global indices
		// place them in M. += lets elements sharing a DOF accumulate.
		int[] li = localization.local(), gi = localization.global();
		DoubleMatrix2.addTo( M, gi, gi, elemMass, li, li );
	}

/**
	Calculate the overall mass matrix for the Mesh. Mass matrices for single elements must be setup before.
@see DiM.DynamicMesh#addToMassM( double[][], DOFIndices )
@return the calculated mass matrix, reference to the 2D Java <code>double[][]</code> array.
*/
	public double[][] calcMassM( )
	{
		// A fresh zero matrix is allocated each time, so calling calcMassM again does not add the
		// element contributions twice.
		M = new double[ numDOFs ][ numDOFs ];
		Enumeration els = elements.iterator();
		while( els.hasMoreElements() )
		{
			InertiaElement el = (InertiaElement) els.nextElement();
			addToMassM( el.massMInGlobalCS(), el.dofIndices() );
		}
		// Prints the whole matrix to standard output on every call.
		System.out.println( "\nGlobal mass matrix:\n" );
		System.out.println( Arrays2.sprintf( M ) + "\n" );
		return( M );
	}
	
/**
	Return the overall mass matrix for the Mesh.
<p><strong>Note:</strong> the result is <code>null</code> if calcMassM was not previously called.
</p>
@see DiM.DynamicMesh#calcMassM( )
@return the mass matrix, reference to the 2D Java <code>double[][]</code> array.
*/
	public double[][] massMatrix( )
		{ return( M ); }

/**
Pass the Mesh's stiffness and mass matrices to the GenEigenvalDecomp solver.
@param diagonal whether the mass matrix is diagonal (lumped).

@see GenEigenvalDecomp#GenEigenvalDecomp( double[][], double[][], boolean )
@return the solution object.
*/
	public GenEigenvalDecomp calcGenEigenvalDecomp( boolean diagonal )
		throws SingularException
	{
		// Uses the current K and M. The SingularException is passed on unchanged, and gev keeps
		// its previous value when construction fails.
		try
			{ gev = new GenEigenvalDecomp( K, M, diagonal ); }
		catch( SingularException sne )
			{ throw( sne ); }

		return( gev );
	}

/**
	Return the natural frequency (in Radians per second) for the mode specified by <I>mode</I>. <br>
	Note that to call this function the GenEigenvalDecomp object must have been declared before by calling
<code>calcGenEigenvalDecomp()</code> as the method needs the solution object to be build.
@param mode the mode number.
@return the natural frequency (in Radians per second) for the mode <I>mode</I>.
@see DiM.GenEigenvalDecomp#eigenvalue(int)
*/
	public double omega( int mode )
		{ return( Math.sqrt( gev.eigenvalue( mode ) ) ); }

/**
	Return the natural frequency (in Hertz, i.e. cycles per second) for the mode specified by <code>mode</code>. <br>
	Note that to call this function the GenEigenvalDecomp object must have been declared before by calling
<code>calcGenEigenvalDecomp()</code> as the method needs the solution object to be build.
@param mode the mode number.
@return the natural frequency (in Hertz, cycles per second) for the mode <I>mode</I>.
@see DiM.GenEigenvalDecomp#eigenvalue(int)
*/
	public double frequency( int mode )
		{ return( omega( mode ) / 2 / Math.PI ); }

/**
	Return the natural period (in seconds) for the mode specified by <I>mode</I>. <br>
	Note that to call this function the GenEigenvalDecomp object must have been declared before by calling
<code>calcGenEigenvalDecomp()</code> as the method needs the solution object to be build.
@param mode the mode number.
@return the natural period (in seconds) for the mode <I>mode</I>.
@see DiM.GenEigenvalDecomp#eigenvalue(int)
*/
	public double period( int mode )
		{ return( 1.0 / frequency( mode ) ); }

/**
Return the natural frequency values for the mode specified by <code>mode</code>, as <code>double[]</code>{ period, frequency, omega }. <br>
If the eigenvalue is (nearly) zero, omega and frequency are 0 and the period is infinite. <br>
Note that to call this function the GenEigenvalDecomp object must have been declared before by calling
<code>calcGenEigenvalDecomp()</code> as the method needs the solution object to be build.
@param mode the mode number.
@return the vector of natural frequency values (<I>period</I>, <I>frequency</I> and <I>omega</I>) for the mode <I>mode</I>.
@see DiM.GenEigenvalDecomp#eigenvalue(int)
*/
	public double[] freqValues( int mode )
	{
		// The order is { period, frequency, omega }. For example, eigenvalue 100 gives omega 10,
		// frequency 10 / (2 pi), about 1.5915, and period about 0.6283.
		double[] freq = new double[3];
		double eigVal = gev.eigenvalue( mode );
		// The absolute value makes tiny eigenvalues of either sign count as zero.
		if( Math.abs( eigVal ) > tol )
		{
			freq[2] = Math.sqrt( eigVal );
			freq[1] = freq[2] / 2 / Math.PI;
			freq[0] = 1.0 / freq[1];
		}
		else
		{
			freq[2] = 0.0;
			freq[1] = 0.0;
			freq[0] = Double.POSITIVE_INFINITY;
		}
		return( freq );
	}

/**
	Return the natural mode amplitudes (Natural Modes) for the mode specified by <code>mode</code>. <br>
	Note that to call this function the GenEigenvalDecomp object must have been declared before by calling
<code>calcGenEigenvalDecomp()</code> as the method needs the solution object to be build.
@param mode the mode number.
@return the Natural Mode for the <code>mode</code> mode.
@see DiM.GenEigenvalDecomp#eigenvector(int)
*/
	public double[] mode( int mode )
		{ return( gev.eigenvector( mode ) ); }

/**
	Return the number of natural modes in the mesh. <br>
	Note that to call this function the GenEigenvalDecomp object must have been declared before by calling
<code>calcGenEigenvalDecomp()</code> as the method needs the solution object to be build.
@return the number of natural modes.
@see DiM.GenEigenvalDecomp#size()
*/
	public int numModes( )
		{ return( gev.size() ); }

/**
	Extract the Natural Mode coefficients from the Natural Mode with number <code>mode</code> at a node. <br>
	Note that to call this function the GenEigenvalDecomp object must have been declared before by calling
<code>calcGenEigenvalDecomp()</code> as the method needs the solution object to be build.
@param mode the mode number.
@param node the node to get NM coefficients from.
@return the NM coefficients at the node, one per degree of freedom.
@see DiM.GenEigenvalDecomp#eigenvector(int)
*/
	public double[] extractNodalNMCoeffs( int mode, Node node )
	{
		DOFIndices locGlob = node.dofIndices( );
		int nodeNumDOF = node.numDOFs( );
		// This is the full-mesh mode vector. Only this node's entries are copied out, through its
		// local/global DOF index pairs.
		double[] nm = gev.eigenvector( mode );		
		double[] nodalNM =  new double[nodeNumDOF];					// a place to store NM coeffs of just a single node
		DoubleVector2.assignTo( nodalNM, locGlob.local(), nm, locGlob.global() );
		return( nodalNM );
	}

/**
	Set <code>maxNMCoeff</code> to the largest (in absolute value) Natural Mode coefficient found along all nodes in
the <code>mode</code> natural mode, considering the first 3 degrees of freedom of each node. For the third degree of
freedom the absolute value is stored.
<p>If normalised Natural Modes are required, use extractNodalNMCoeffsNormalised( int, Node ) after calling this method.</p>
@param mode the mode number.
@return the maximum Natural Mode coeff found amongst the <code>mode</code> mode.
@see #extractNodalNMCoeffs( int, Node )
*/
	public double maxNodalNMCoeff( int mode )
	{
		Enumeration nodes;
		nodes = this.nodes.iterator();
		// Reset so the result reflects only this mode, and stays 0 when there are no nodes.
		maxNMCoeff = 0;
		double maxCoeff = 0;
		double[] nodalMode;

		while( nodes.hasMoreElements() )
		{
			nodalMode = extractNodalNMCoeffs( mode, (Node) nodes.nextElement() );
			// Only the first three DOFs of each node are examined, so every node needs at least 3.
			// The first two keep their sign. For example, {0.2, -0.5, 0.3} gives maxNMCoeff =
			// -0.5, and normalising by it flips the signs.
			if( Math.abs( nodalMode[0] ) > maxCoeff )
				{ maxCoeff = Math.abs( nodalMode[0] ); maxNMCoeff = nodalMode[0]; }
			if( Math.abs( nodalMode[1] ) > maxCoeff )
				{ maxCoeff = Math.abs( nodalMode[1] ); maxNMCoeff = nodalMode[1]; }
			// The third DOF is stored as an absolute value, unlike the first two.
			if( Math.abs( nodalMode[2] ) > maxCoeff )
				{ maxCoeff = Math.abs( nodalMode[2] ); maxNMCoeff = Math.abs( nodalMode[2] ); }
		}
		return( maxNMCoeff );
	}
	
/**
	Extract the Natural Mode coefficients from the Natural Mode with number <code>mode</code> at a node,
normalising every component with <code>maxNMCoeff</code>.
@param mode the mode number.
@param node the node to get NM coefficients from.
@return the normalised NM coefficients at the node.
@see #maxNodalNMCoeff( int )
@see #extractNodalNMCoeffs( int, Node )
*/
	public double[] extractNodalNMCoeffsNormalised( int mode, Node node ) // requires maxNodalNMCoeff( int ) to have been called
	{
		// Divides by whatever maxNMCoeff holds. maxNodalNMCoeff must have been called for this
		// same mode first.
		double[] nm = extractNodalNMCoeffs( mode, node );
		for( int i = 0; i < nm.length; i++ )
			nm[i] = nm[i] / maxNMCoeff;
		return( nm );
	}

/**
	Extract the Natural Mode coefficients from the Natural Mode with number <code>mode</code> along
an element. The coefficients are normalised with <code>maxNMCoeff</code> and returned in the element's
local coordinate system.
@param mode the mode number.
@param element the element to get NM coefficients from.
@return the normalised NM coefficients of the element in its local coordinate system.
@see #maxNodalNMCoeff( int )
@see DiM.GenEigenvalDecomp#eigenvector(int)
*/
	public double[] extractElemNM( int mode, Element element )
	{
		DOFIndices locGlob = element.dofIndices();
		// The element vector length is numNodes x dofsPerNode. For example, 2 nodes with 3 DOFs
		// each give 6.
		int els = element.numNodes() * element.dofsPerNode();
		double[] nm = gev.eigenvector( mode );
		double[] elsNM = new double[els];	
		DoubleVector2.assignTo( elsNM, locGlob.local(), nm, locGlob.global() );
		// Normalisation is done in the global system, before conversion to the element's local
		// system.
		for( int i = 0; i < elsNM.length; i++ )			// normalisation (global)
			elsNM[i] = elsNM[i] / maxNMCoeff;
		return( element.globalToLocal( elsNM ) );
	}

/************************************* internal methods *************************************  internal methods  ************************************/
}
