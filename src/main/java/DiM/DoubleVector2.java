package DiM;

/**
Almost the same of <i>DoubleMatrix2</I> but with matrices of one dimension only - vectors.<br>
<p>Each method returns a <code>double[]</code> reference to the 1st operand. Remember that a range
is intended to go from <code>start</code> to <code>end</code>, both included.
Note that there is no check on array sizes and hence out-of-bounds exceptions may be raised.
</p>

@see DiM.DoubleMatrix2
@see DiM.Arrays2
*/
public class DoubleVector2
{
/********************************* assignments ********************************* assignments *********************************
	These ones make an assignment to the 1st operand as described.
*/
	/**
	@param target The <code>double[]</code> to initialise with the <I>source</I> array.
	@param source The only operand.
	@return A <code>double[]</code> reference to 1st operand <I>target</I>.
	*/
	public static double[] assignTo( double[] target, double[] source )
	{
		System.arraycopy( source, 0, target, 0, target.length );
		return( target );
	}

	public static double[] assignTo( double[] target, int atStart, int atEnd, double[] source )
	{
		System.arraycopy( source, 0, target, atStart, length( atStart, atEnd ) );
		return( target );
	}

	public static double[] assignTo( double[] target, double[] source, int srcStart, int srcEnd )
	{
		System.arraycopy( source, srcStart, target, 0, target.length );
		return( target );
	}

	public static double[] assignTo( double[] target, int atStart, int atEnd, double[] source, int srcStart, int srcEnd )
	{
		System.arraycopy( source, srcStart, target, atStart, length( atStart, atEnd ) );
		return( target );
	}

	public static double[] assignTo( double[] target, int[] indices, double[] source )
	{
		for( int i = 0; i < indices.length; i++ )
			target[ indices[i] ] = source[i];
		return( target );
	}

	public static double[] assignTo( double[] target, double[] source, int[] indices )
	{
		for( int i = 0; i < target.length; i++ )
			target[i] = source[ indices[i] ];
		return( target );
	}

	public static double[] assignTo( double[] target, int[] targetInd, double[] source, int[] sourceInd )
	{
		for( int i = 0; i < targetInd.length; i++ )
			target[ targetInd[i] ] = source[ sourceInd[i] ];
		return( target );
	}


/********************************* additions ********************************* additions *********************************
	These ones make an additions to the 1st operand as described.
*/
	/**
	@param target The <code>double[]</code> to add the <I>source</I> array to.
	@param source The only operand.
	@return A <code>double[]</code> reference to 1st operand <I>target</I>.
	*/
	public static double[] addTo( double[] target, double[] source )
	{
		for( int i = 0; i < target.length; i++ )
			target[i] += source[i];
		return( target );
	}

	public static double[] addTo( double[] target, int atStart, int atEnd, double[] source )
	{
		for( int i = 0; atStart <= atEnd; i++, atStart++ )
			target[atStart] += source[i];
		return( target );
	}

	public static double[] addTo( double[] target, double[] source, int srcStart, int srcEnd )
	{
		for( int i = 0; i < target.length; i++, srcStart++ )
			target[i] += source[srcStart];
		return( target );
	}

	public static double[] addTo( double[] target, int atStart, int atEnd, double[] source, int srcStart, int srcEnd )
	{
		while( atStart <= atEnd )
			target[atStart++] += source[srcStart++];
		return( target );
	}

	public static double[] addTo( double[] target, int[] indices, double[] source )
	{
		for( int i = 0; i < indices.length; i++ )
			target[ indices[i] ] += source[i];
		return( target );
	}

	public static double[] addTo( double[] target, double[] source, int[] indices )
	{
		for( int i = 0; i < target.length; i++ )
			target[i] += source[ indices[i] ];
		return( target );
	}

	public static double[] addTo( double[] target, int[] targetInd, double[] source, int[] sourceInd )
	{
		for( int i = 0; i < targetInd.length; i++ )
			target[ targetInd[i] ] += source[ sourceInd[i] ];
		return( target );
	}

/********************************* subtractions ********************************* subtractions  *********************************
 */
	public static double[] subtractFrom( double[] target, int[] targetInd, double[] source, int[] sourceInd )
	{
		for( int i = 0; i < targetInd.length; i++ )
			target[ targetInd[i] ] -= source[ sourceInd[i] ];
		return( target );
	}

/********************************* internal methods ********************************* internal methods *********************************/

	private static int length( int start, int end )
		{ return( end - start + 1 ); }

}
