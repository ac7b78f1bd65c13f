/*
 * Condenses released degrees of freedom out of the geometric stiffness array returned by the
 * element. Each release uses one Gaussian elimination step on that released index, and the result
 * is printed after all steps.
 */
package DiM;

public class GeometricCondensation {  
  static final double tol = 1e-14;
  
  public static void condenseGeometricStiffnessM(GeometricStiffnessElement elem, 
                                                 int idx) {
    double[][] Sigma = elem.geometricStiffnessMatrix();
    int numDofs = Sigma.length;
    double[] fac = new double[numDofs];
    double[] row = new double[numDofs];
    // The row is copied first because the loop also rewrites Sigma[idx]: at i = idx, fac is 1 and
    // that row becomes zero. Without the copy, later rows would subtract values that had already
    // changed.
    DoubleVector2.assignTo(row, Sigma[idx]);

    double pivot = row[idx];
    for (int i = 0; i < numDofs; i++) {
    	// Below 1e-14 the pivot counts as zero: fac stays 0, so no row changes, and a message is
    	// printed for each nonzero entry. Otherwise, for example, pivot 4 and row[i] = 2 give fac
    	// 0.5.
    	if (Math.abs(pivot) < tol) {
    	  if(Math.abs(row[i]) > tol) {
    	    System.out.println(elem.label() + " cond: " + pivot + " " + row[i]);
    	  }
    	  fac[i] = 0.0;
    	}
    	else {
          fac[i] = row[i]/row[idx];
    	}
      for (int j = 0; j < numDofs; j++)
        Sigma[i][j] -= fac[i] * row[j];
    }
  }

  public static void condenseGeometricStiffnessM(GeometricStiffnessElement elem,
                                                 Release release) {
    int numRelease = release.length();
    // Release position i is taken as matrix index i, so release.length() must not exceed the
    // matrix size.
    for (int i = 0; i < numRelease; i++) {
      if (release.release(i))
        condenseGeometricStiffnessM(elem, i);
    }
    System.out.println("\nElement " +  elem.label() + 
                       " condensed geometric " +
                       "stiffness matrix (l. c. s.):\n");
    System.out.println(Arrays2.sprintf(elem.geometricStiffnessMatrix()) + "\n");
  }
}
