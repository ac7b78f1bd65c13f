/*
 * Statically condenses released element degrees of freedom. Each released row is eliminated from
 * the stiffness matrix, and the coefficients are stored in the Release. The coefficients are then
 * applied to the fixed-end load vectors, and recovery later back-substitutes the released
 * displacements.
 */
package DiM;

import java.util.Enumeration;

public class Condensation {

  public static double[] condenseStiffnessM(Element e, int iRelCode) {
    double[][] km = e.stiffnessMatrix();

    int n = km.length;
    double[] cond = new double[n+1]; // coeffs + diag
    double[] res = new double[n];

    // The row is copied because the loop overwrites km[iRelCode] while its old values are still
    // needed. Afterwards that row is all zero, and a zero pivot yields Infinity or NaN rather than
    // an exception.
    DoubleVector2.assignTo(res, km[iRelCode]);
    double diagLast = res[iRelCode];
    cond[n] = diagLast;

    for (int i=0; i<n; i++) {
      cond[i] = res[i]/diagLast;
      for (int j=0; j<n; j++) {
        km[i][j] -= cond[i]*res[j];
      }
    }

    return cond;
  }

  public static void condenseStiffnessM(Element e, Release rel) {
    int n = rel.length();
    for (int i=0; i<n; i++) {
      if (rel.release(i)) {
        rel.coefficients(i, condenseStiffnessM(e, i));
      }
    }

    System.out.println("\nElement "+e.label()+" condensed stiffness matrix (l. c. s.):\n");
    System.out.println(Arrays2.sprintf(e.stiffnessMatrix())+"\n");

  }

  public static void condenseLoad(double[] f, Release rel) {
    int n = rel.length();
    int n0 = f.length;

    for (int i=0; i<n; i++) {
      if (rel.release(i)) {
        double f_rel = f[i];
        double[] coeffs = rel.coefficients(i);
        for (int j=0; j<n0; j++) {
          // Because coeffs[i] is 1, f[i] ends at zero; its old value is kept with addForce for
          // recovery.
          f[j] -= coeffs[j]*f_rel;
        }
        rel.addForce(i, f_rel);
      }
    }
  }

  /**
   * Condense every load in the LoadList object using one
   * release.
   * @param lst
   * @param rel
   */
  public static void condenseForceList(LoadList lst, Release rel) {
    Enumeration i = lst.iterator();
    while (i.hasMoreElements()) {
      double[] f = ((ElementLoad)i.nextElement()).fixedEndForces();
      condenseLoad(f, rel);
    }
  }

  public static void recovery(double[] u, Release rel) {
    int n = u.length;
    double[] coeffs;
    // Runs backwards so that a release condensed later is recovered before the earlier ones that
    // depend on it.
    for (int i = n-1; i >= 0; i--) {
      if (rel.release(i)) {
        u[i] = -rel.force(i)/rel.diag(i);

        coeffs = rel.coefficients(i);
        for (int j=0; j<n; j++) {
          if (i != j) {
            u[i] -= coeffs[j]*u[j];
          }
        }
      }
    }
  }

}
