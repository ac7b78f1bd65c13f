package DiM;

/**
A static class for arrays of double or <code>double[][]</code>, with matrix operations covering the insertion
of (sub-)matrices into others, as needed in the assembly.<br>
<p>The assignment and addition methods return a <code>double[][]</code> reference to the <I>1st</I> operand 
(the <I>2nd</I> operand is not altered by the methods); the multiplication methods return a new array.<br>
Remember that a <code>start, end</code> range is intended to go from <code>start</code> to <code>end</code>, both included.
Beware that there is no check on array sizes and hence out-of-bounds exceptions may be raised.
</p>

@see DiM.DoubleVector2
@see DiM.Arrays2
*/
public class DoubleMatrix2
{

/********************************* assignments ********************************* assignments *********************************
	These ones make an assignment to the 1st operand as described.
*/
	
	/**
	Assign the <i>2nd</I> operand to the <I>1st</I> one.<br>
	In the operation "<code>DoubleMatrix2.assignTo( A, B )</code>", the elements of the 1st operand <code>A</code> are initialised
	with the elements of the 2nd operand <code>B</code>. The sizes of <code>A</code> determine the elements copied.
	
	@param target The <code>double[][]</code> to initialise with the <I>source</I> array.
	@param source The only operand.
	@return A <code>double[][]</code> reference to 1st operand <I>target</I>.
	*/
	public static double[][] assignTo( double[][] target, double[][] source )
	{
		// The sizes of target set how much is copied. Every source row must be at least
		// target[i].length long, or arraycopy throws. An empty target is returned unchanged.
		for( int i = 0; i < target.length; i++ )
			System.arraycopy( source[i], 0, target[i], 0, target[i].length );
		return( target );
	}

	/**
	Assign range. Assign to the rows from <i>startRow</I> to <i>endRow</I> and the columns from <i>startCol</I> to <i>endCol</I>
	in the array <i>target</I> the elements of the <I>2nd</I> operand, starting at its top left corner.
	
	@param target The <code>double[][]</code> to initialise with the <I>source</I> array.
	@param startRow The first row of the range in <i>target</i>.
	@param endRow The last row of the range in <i>target</i>.
	@param startCol The first column of the range in <i>target</i>.
	@param endCol The last column of the range in <i>target</i>.
	@param source The only operand.
	@return A <code>double[][]</code> reference to 1st operand <I>target</I>.
	*/
	public static double[][] assignTo( double[][] target, int startRow, int endRow, int startCol, int endCol, double[][] source )
	{
		// startRow is the running target row, and i is the source row from 0. Each row copies
		// length(startCol, endCol) values from column 0 of source. For example, startCol 3 and
		// endCol 5 copy 3 values into columns 3..5.
		for( int i = 0; startRow <= endRow; startRow++, i++ )
			System.arraycopy( source[i], 0, target[startRow], startCol, length( startCol, endCol ) );
		return( target );
	}

/**
Assign from range. This one assigns to the whole operand <code>target</code> the elements of the <i>source</i> operand
starting from row <i>startRow</I> and column <i>startCol</I>.
*/
	public static double[][] assignTo( double[][] target, double[][] source, int startRow, int endRow, int startCol, int endCol )
	{
		// The block read from source starts at (startRow, startCol), and its size comes only from
		// target's dimensions.
		for( int i = 0; i < target.length; i++, startRow++ )
			System.arraycopy( source[startRow], startCol, target[i], 0, target[i].length );
		return( target );
	}

/**
Assign range from range. The rows <i>startRow</I> to <i>endRow</I> and columns <i>startCol</I> to <i>endCol</I> of <code>target</code>
are assigned the elements of <i>source</i> starting from row <i>srcStartRow</I> and column <i>srcStartCol</I>.
*/
	public static double[][] assignTo( double[][] target, int startRow, int endRow, int startCol, int endCol,
										double[][] source, int srcStartRow, int srcEndRow, int srcStartCol, int srcEndCol )
	{
		// The target range alone sets how many rows and columns are copied. The source block
		// starts at (srcStartRow, srcStartCol).
		while( startRow <= endRow )
		{
			System.arraycopy( source[srcStartRow], srcStartCol, target[startRow], startCol, length( startCol, endCol ) );
			startRow++; srcStartRow++;
		}
		return( target );
	}

	/**
	 * Scatter: source[i][j] goes to target[targetRows[i]][targetCols[j]]. Source must be at least
	 * targetRows.length by targetCols.length. If an index repeats, the later write wins.
	 */
	public static double[][] assignTo( double[][] target, int[] targetRows, int[] targetCols, double[][] source )
	{
		for( int i = 0; i < targetRows.length; i++ )
			for( int j = 0; j < targetCols.length; j++ )
				target[ targetRows[i] ][ targetCols[j] ] = source[i][j];
		return( target );
	}

	/**
	 * Gather: target[i][j] is read from source[sourceRows[i]][sourceCols[j]]. The index arrays
	 * must be at least as long as target's rows and columns.
	 */
	public static double[][] assignTo( double[][] target, double[][] source, int[] sourceRows, int[] sourceCols )
	{
		for( int i = 0; i < target.length; i++ )
			for( int j = 0; j < target[i].length; j++ )
				target[i][j] = source[ sourceRows[i] ][ sourceCols[j] ];
		return( target );
	}

	/**
	 * Both sides are indexed. Entry (i,j) maps source[srcRows[i]][srcCols[j]] to
	 * target[targetRows[i]][targetCols[j]]. srcRows and srcCols must be at least as long as
	 * targetRows and targetCols.
	 */
	public static double[][] assignTo( double[][] target, int[] targetRows, int[] targetCols, double[][] source, int[] srcRows, int[] srcCols )
	{
		for( int i = 0; i < targetRows.length; i++ )
			for( int j = 0; j < targetCols.length; j++ )
				target[ targetRows[i] ][ targetCols[j] ] = source[ srcRows[i] ][ srcCols[j] ];
		return( target );
	}


/********************************* additions ********************************* additions *********************************
	These ones make an additions to the 1st operand as described.
*/
	
/**
Full-size matrices.
*/
	public static double[][] addTo( double[][] target, double[][] source )
	{
		// Every row is taken to have target[0].length columns. With an empty target the loop never
		// reaches target[0].
		for( int i = 0; i < target.length; i++ )
			for( int j = 0; j < target[0].length; j++ )
				target[i][j] += source[i][j];
		return( target );
	}

/**
Add range. Add to the rows from <i>startRow</I> to <i>endRow</I> and the columns from <i>startCol</I> to <i>endCol</I>
in the array <i>target</I> the elements of the <I>2nd</I> operand, starting at its top left corner.
*/
	public static double[][] addTo( double[][] target, int startRow, int endRow, int startCol, int endCol, double[][] source )
	{
		// Adds source from its top-left corner into the inclusive target block (startRow..endRow,
		// startCol..endCol).
		for( int i = 0, row = startRow; row <= endRow; i++, row++ )
			for( int j = 0, col = startCol; col <= endCol; j++, col++ )
				target[row][col] += source[i][j];
		return( target );
	}

	/**
	Add from range. This one adds to the whole operand <code>target</code> the elements of the <i>source</i> operand
	starting from row <i>startRow</I> and column <i>startCol</I>.
	*/
	public static double[][] addTo( double[][] target, double[][] source, int startRow, int endRow, int startCol, int endCol )
	{
		for( int i = 0, srcRow = startRow; i < target.length; i++, srcRow++ )
			for( int j = 0, srcCol = startCol; j < target[i].length; j++, srcCol++ )
				target[i][j] += source[srcRow][srcCol];
		return( target );
	}

	/**
	Add range from range. The rows <i>startRow</I> to <i>endRow</I> and columns <i>startCol</I> to <i>endCol</I> of <code>target</code>
	are added the elements of <i>source</i> starting from row <i>srcStartRow</I> and column <i>srcStartCol</I>.
	*/
	public static double[][] addTo( double[][] target, int startRow, int endRow, int startCol, int endCol,
									double[][] source, int srcStartRow, int srcEndRow, int srcStartCol, int srcEndCol )
	{
		for( int row = startRow, srcRow = srcStartRow; row <= endRow; row++, srcRow++ )
			for( int col = startCol, srcCol = srcStartCol; col <= endCol; col++, srcCol++ )
				target[row][col] += source[srcRow][srcCol];
		return( target );
	}

	/**
	 * Uses += rather than =, so a repeated target index accumulates. Unlike assignTo,
	 * contributions are not overwritten.
	 */
	public static double[][] addTo( double[][] target, int[] targetRows, int[] targetCols, double[][] source )
	{
		for( int i = 0; i < targetRows.length; i++ )
			for( int j = 0; j < targetCols.length; j++ )
				target[ targetRows[i] ][ targetCols[j] ] += source[i][j];
		return( target );
	}

	public static double[][] addTo( double[][] target, double[][] source, int[] sourceRows, int[] sourceCols )
	{
		for( int i = 0; i < target.length; i++ )
			for( int j = 0; j < target[i].length; j++ )
				target[i][j] += source[ sourceRows[i] ][ sourceCols[j] ];
		return( target );
	}

	/**
	 * This is the assembly form used for the mass matrix. Element entries picked by srcRows and
	 * srcCols are summed into global positions, so elements sharing a DOF add up.
	 */
	public static double[][] addTo( double[][] target, int[] targetRows, int[] targetCols, double[][] source, int[] srcRows, int[] srcCols )
	{
		for( int i = 0; i < targetRows.length; i++ )
			for( int j = 0; j < targetCols.length; j++ )
				target[ targetRows[i] ][ targetCols[j] ] += source[ srcRows[i] ][ srcCols[j] ];
		return( target );
	}

/********************************* multiplications ********************************* multiplications *********************************
	These ones make a matrix multiplication as described. <br>
	Check sizes ! Remember the rules on matrix multiplications ! <br>
	<code>double[][] A</code> sized <I>mxn</I> can be multiplied by <code>double[][] B</code> sized
	<I>nxr</I> while the return value is sized <I>mxr</I>.
*/

/**
Multiply <code>rightFactor</code> by <code>target</code> and store the product in <code>target</code>, column by column.
*/
	public static double[][] multiplyAssignTo( double[][] target, double[][] rightFactor )
	{
		// Computes rightFactor x target, one column at a time. Column j of the product depends
		// only on column j of target. That column is built in tmp and written back only at the
		// end, so the in-place update reads no half-updated values. rightFactor must be square
		// with target.length rows.
		for( int j = 0; j < target[0].length; j++ )
		{
			double[] tmp = new double[ target.length ];
			for( int i = 0; i < rightFactor.length; i++ )
				for( int col = 0; col < target.length; col++ )
					tmp[i] += rightFactor[i][col] * target[col][j];
			for( int i = 0; i < target.length; i++ )
				target[i][j] = tmp[i];
		}
		return( target );
	}

/**
Multiply a range of <code>leftFactor</code> by the whole <code>rightFactor</code>. Left operand is the 1st parameter given.
*/
	public static double[][] multiply( double[][] leftFactor, int startRow, int endRow, int startCol, int endCol, double[][] rightFactor )
	{
		// The result has length(startRow, endRow) rows and rightFactor[0].length columns.
		// rightFactor must have at least endCol - startCol + 1 rows.
		double[][] result = new double[ length( startRow, endRow ) ][ rightFactor[0].length ];
		for( int dstRow = 0, srcRow = startRow; dstRow < result.length; dstRow++, srcRow++ )
			for( int col = 0; col < result[0].length; col++ )
			{
				double tmp = 0.0;
				for( int i = 0, srcCol = startCol; srcCol <= endCol; i++, srcCol++ )
					tmp += leftFactor[srcRow][srcCol] * rightFactor[i][col];
				result[dstRow][col] = tmp;
			}
		return( result );
	}

/**
Multiply the whole <code>leftFactor</code> by a range of <code>rightFactor</code>. Left operand is the 1st parameter given.
*/
	public static double[][] multiply( double[][] leftFactor, double[][] rightFactor, int startRow, int endRow, int startCol, int endCol )
	{
		// The inner dimension runs over the right rows startRow..endRow. Column dstCol of the
		// result reads rightFactor column dstCol + startCol.
		double[][] result = new double[ leftFactor.length ][ length( startCol, endCol ) ];
		for( int dstRow = 0; dstRow < result.length; dstRow++ )
			for( int dstCol = 0; dstCol < result[dstRow].length; dstCol++ )
			{
				double tmp = 0.0;
				for( int i = 0, srcRow = startRow; srcRow <= endRow; i++, srcRow++ )
					tmp += leftFactor[dstRow][i] * rightFactor[srcRow][dstCol + startCol];
				result[dstRow][dstCol] = tmp;
			}
		return( result );
	}

/**
Multiply a range of <code>leftFactor</code> by a range of <code>rightFactor</code>. Left operand is the 1st parameter given.
*/
	public static double[][] multiply( double[][] leftFactor, int leftStartRow, int leftEndRow, int leftStartCol, int leftEndCol,
																double[][] rightFactor, int rightStartRow, int rightEndRow, int rightStartCol, int rightEndCol )
	{
		// The inner dimension comes from the left column range. The right row index advances in
		// step from rightStartRow.
		double[][] result = new double[ length( leftStartRow, leftEndRow ) ][ length( rightStartCol, rightEndCol ) ];
		for( int dstRow = 0, lsR = leftStartRow; lsR <= leftEndRow; dstRow++, lsR++ )
			for( int dstCol = 0, rsC = rightStartCol; rsC <= rightEndCol; dstCol++, rsC++ )
			{
				double tmp = 0.0;
				for( int lsC = leftStartCol, rsR = rightStartRow; lsC <= leftEndCol; lsC++, rsR++ )
					tmp += leftFactor[lsR][lsC] * rightFactor[rsR][rsC];
				result[dstRow][dstCol] = tmp;
			}
		return( result );
	}

/********************************* othermethods ********************************* othermethods *********************************/

/**
Checks the <I>target</I> operand to be symmetric and, if not, set its value by averageing the two transpose entries (i.e.,
<i>&Aring;<sub>ij</sub></i> = <i>&Aring;<sub>ji</sub></i> = (<i>A<sub>ij</sub></i> + <i>A<sub>ji</sub></i>) / 2)
for all <i>i,j</I> given. The <i>target</i> array itself is changed.
@param target The array to make symmetric.
@return The <i>&Aring;</i> symmetric array.
*/
	public static double[][] makeSymmetric( double[][] target )
	{
		int numRow = target.length;
		double avgVal;
		// Only pairs with j < i are visited, so each off-diagonal pair is handled once and the
		// diagonal is left alone. For example, A[1][0] = 2 and A[0][1] = 4 both become 3. Pairs
		// that are already exactly equal are skipped.
		for( int i = 0; i < numRow; i++ )
			for( int j = 0; j < i; j++ )
				if( target[i][j] != target[j][i] )
				{
					avgVal = (target[i][j] + target[j][i]) / 2.0;
					target[j][i] = target[i][j] = avgVal;
				}
		return( target );
	}

/********************************* internal methods ********************************* internal methods *********************************/

	private static int length( int start, int end )
		{ return( end - start + 1 ); }

}
