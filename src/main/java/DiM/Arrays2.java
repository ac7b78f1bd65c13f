/*
 * Static helpers that turn int, boolean and double arrays and matrices into text, and that find or
 * order array positions by value. Doubles are formatted with the Format library's %g, and Infinity
 * and NaN are written out by hand before %g is reached. Some variants first clamp magnitudes below
 * a tolerance to zero, so rounding noise prints as 0. The index helpers scan linearly and return
 * positions rather than values.
 */
package DiM;

import com.braju.format.Format;
import com.braju.format.Parameters;

public class Arrays2 {

  /**
   * Magnitude below which sprintf2 and the tab-separated formatters print a value as zero; for
   * example, 3e-13 prints as 0.
   */
  static final double tol = 1.e-12;

  /**
   * Writes every entry but the last followed by ", ", then the last one and ")", so {1,2,3}
   * becomes "(1, 2, 3)"; for an empty array n is -1 and reading v[-1] throws
   * ArrayIndexOutOfBoundsException.
   */
  public static String arrayToString(int v[]) {
    int n = v.length - 1;

    String s = new String("(");
    for (int i=0; i<n; i++) {
      s = s+v[i]+", ";
    }

    return s+v[n]+")";
  }

  /**
   * Same layout as the int version, with true written as 1 and false as 0, so {true,false} gives
   * "(1, 0)".
   */
  public static String arrayToString(boolean v[]) {
    int n = v.length - 1;

    String s = new String("(");
    for (int i=0; i<n; i++) {
      s = s+(v[i]?1:0)+", ";
    }

    return s+(v[n]?1:0)+")";
  }

  public static String arrayToString(double v[]) {
    int n = v.length - 1;

    String s = new String("(");
    for (int i=0; i<n; i++) {
      s = s+v[i]+", ";
    }

    return s+v[n]+")";
  }

  /**
   * Puts one entry on each line, with a newline after every entry; an empty array gives an empty
   * string.
   */
  public static String arrayToString2(double v[]) {
    int n = v.length;

    String s = new String();
    for (int i=0; i<n; i++) {
      s = s+v[i]+"\n";
    }

    return s;
  }

  /**
   * Row width is taken from row 0, so each row must have at least that many entries; each value is
   * followed by a space and each row by a newline.
   */
  public static String arrayToString2(double v[][]) {
    int n = v.length;
    int m = v[0].length;

    String s = new String();
    for (int i=0; i<n; i++) {
      for (int j=0; j<m; j++) {
        s += v[i][j]+" ";
      }
      s += "\n";
    }

    return s;
  }

  public static String sprintf(double a) {
    Parameters p = new Parameters();
    String s = new String();

    if (Double.isInfinite(a)) {
      s = "Infinity";
    } else if (Double.isNaN(a)) {
      s = "NaN";
    } else {
      s = Format.sprintf("%g", p.add(a));
    }

    return s;
  }

  /**
   * Like sprintf(double), but a finite value with magnitude below tol prints as zero.
   */
  public static String sprintf2(double a) {
    Parameters p = new Parameters();
    String s = new String();

    if (Double.isInfinite(a)) {
      s = "Infinity";
    } else if (Double.isNaN(a)) {
      s = "NaN";
    } else {
      if (Math.abs(a)<tol) {
        a = 0.;
      }
      s = Format.sprintf("%g", p.add(a));
    }

    return s;
  }

  public static String sprintf(double v[]) {
    int n = v.length - 1;

    String s = new String("(");
    Parameters p = new Parameters();
    for (int i=0; i<n; i++) {
      if (Double.isInfinite(v[i])) {
        s = s+"Infinity, ";
      } else if (Double.isNaN(v[i])) {
        s = s+"NaN, ";
      } else {
        s = s+Format.sprintf("%g, ", p.add(v[i]));
      }
    }

    String s1;
    if (Double.isInfinite(v[n])) {
      s1 = s+"Infinity";
    } else if (Double.isNaN(v[n])) {
      s1 = s+"NaN";
    } else {
      s1 = s+Format.sprintf("%g", p.add(v[n]));
    }

    return s1+")";
  }

  /**
   * The tol parameter hides the class-wide tol, so the caller picks the zero threshold; with tol
   * 1e-6, 5e-7 prints as zero.
   */
  public static String sprintf(double v[], double tol) {
    int n = v.length - 1;

    String s = new String("(");
    Parameters p = new Parameters();
    for (int i=0; i<n; i++) {
      double vi = v[i];
      if (Double.isInfinite(vi)) {
        s = s+"Infinity, ";
      } else if (Double.isNaN(vi)) {
        s = s+"NaN, ";
      } else {
        if (Math.abs(vi)<tol) {
          vi = 0.;
        }
        s = s+Format.sprintf("%g, ", p.add(vi));
      }
    }

    double vn = v[n];
    String s1;
    if (Double.isInfinite(vn)) {
      s1 = s+"Infinity";
    } else if (Double.isNaN(vn)) {
      s1 = s+"NaN";
    } else {
      if (Math.abs(vn)<tol) {
        vn = 0.;
      }
      s1 = s+Format.sprintf("%g", p.add(vn));
    }

    return s1+")";
  }

  /**
   * Builds a fixed-width row: each formatted value is followed by spaces up to pad characters, and
   * a value already pad or more characters long gets none.
   */
  public static String sprintfTbl(double v[], int pad) {
    Parameters p = new Parameters();
    String s = new String();
    String ns = new String();
    int n = v.length;

    for (int i=0; i<n; i++) {
      if (Double.isInfinite(v[i])) {
        ns = "Infinity";
      } else if (Double.isNaN(v[i])) {
        ns = "NaN";
      } else {
        ns = Format.sprintf("%g", p.add(v[i]));
      }

      s = s+ns;

      int npad = pad-ns.length();
      for (int j=0; j<npad; j++) {
        s += " ";
      }
    }

    return s;
  }

  /**
   * Each value is preceded by a tab, and when the tab plus the value text is at most nine
   * characters a second tab is added, so short numbers fill two tab stops and the next column
   * lines up with longer ones.
   */
  public static String sprintfWTab2(double v[]) {
    Parameters p = new Parameters();
    String s = new String();
    String ns = new String();
    int n = v.length;

    for (int i=0; i<n; i++) {
      double vi = v[i];
      if (Double.isInfinite(vi)) {
        ns = "\tInfinity";
      } else if (Double.isNaN(vi)) {
        ns = "\tNaN";
      } else {
        if (Math.abs(vi)<tol) {
          vi = 0.;
        }
        ns = Format.sprintf("\t%g", p.add(vi));
      }

      s = s+ns;
      if (ns.length()<=9) {
        s = s+"\t";
      }
    }

    return s;
  }

  /**
   * f acts as a mask: an entry whose f is 0 prints blank, and its lone tab is short enough to get
   * the extra tab, so the blank fills the same two columns; f must be at least as long as v.
   */
  public static String sprintfWTab2(double v[], int f[]) {
    Parameters p = new Parameters();
    String s = new String();
    String ns = new String();
    int n = v.length;

    for (int i=0; i<n; i++) {
      if (f[i] == 0) {
        ns = "\t";
      } else {
        double vi = v[i];
        if (Double.isInfinite(vi)) {
          ns = "\tInfinity";
        } else if (Double.isNaN(vi)) {
          ns = "\tNaN";
        } else {
          if (Math.abs(vi)<tol) {
            vi = 0.;
          }
          ns = Format.sprintf("\t%g", p.add(vi));
        }
      }

      s = s+ns;
      if (ns.length()<=9) {
        s = s+"\t";
      }
    }

    return s;
  }

  /**
   * Tab-prefixed values with no alignment padding; tiny magnitudes print as zero.
   */
  public static String sprintfWTab1(double v[]) {
    Parameters p = new Parameters();
    String s = new String();
    int n = v.length;

    for (int i=0; i<n; i++) {
      double vi = v[i];
      if (Double.isInfinite(vi)) {
        s = s+"\tInfinity";
      } else if (Double.isNaN(vi)) {
        s = s+"\tNaN";
      } else {
        if (Math.abs(vi)<tol) {
          vi = 0.;
        }
        s = s+Format.sprintf("\t%g", p.add(vi));
      }
    }

    return s;
  }

  /**
   * Each row prints as "  [", then values each followed by two spaces, then "]\n"; the row width
   * comes from row 0.
   */
  public static String sprintf(double v[][]) {
    int n = v.length;
    int m = v[0].length;

    String s = new String();

    Parameters p = new Parameters();

    for (int i=0; i<n; i++) {
      s = s+"  [";
      for (int j=0; j<m; j++) {
        if (Double.isInfinite(v[i][j])) {
          s = s+"Infinity  ";
        } else if (Double.isNaN(v[i][j])) {
          s = s+"NaN  ";
        } else {
          s = s+Format.sprintf("%g  ", p.add(v[i][j]));
        }
      }
      s = s+"]\n";
    }

    return s;
  }

  /**
   * Matrix form of sprintf(double[], double), zeroing entries below the given tol.
   */
  public static String sprintf(double v[][], double tol) {
    int n = v.length;
    int m = v[0].length;

    String s = new String();

    Parameters p = new Parameters();

    for (int i=0; i<n; i++) {
      s = s+"  [";
      for (int j=0; j<m; j++) {
        double vij = v[i][j];
        if (Double.isInfinite(vij)) {
          s = s+"Infinity  ";
        } else if (Double.isNaN(vij)) {
          s = s+"NaN  ";
        } else {
          if (Math.abs(vij)<tol) {
            vij = 0.;
          }
          s = s+Format.sprintf("%g  ", p.add(vij));
        }
      }
      s = s+"]\n";
    }

    return s;
  }

  /**
   * The strict comparison keeps the first position on ties, so {2,5,5} returns 1; an empty array
   * throws at a[0].
   */
  public static int maxIndex(double a[]) {
    int n = a.length;
    int idx = 0;
    double max = a[0];

    for (int i=1; i<n; i++) {
      if (max<a[i]) {
        max = a[i];
        idx = i;
      }
    }

    return idx;
  }

  /**
   * Compares absolute values, so {3,-7,7} returns 1, the first position with the largest
   * magnitude.
   */
  public static int absMaxIndex(double a[]) {
    int n = a.length;
    int idx = 0;
    double max = Math.abs(a[0]);

    for (int i=1; i<n; i++) {
      double maxi = Math.abs(a[i]);
      if (max<maxi) {
        max = maxi;
        idx = i;
      }
    }

    return idx;
  }

  /**
   * Fills idx with positions ordered from largest to smallest value: idx[0] is the first global
   * maximum, and each later slot is chosen relative to the value at the slot before it.
   */
  public static int[] sortedIndices(double a[]) {
    int n = a.length;
    int idx[] = new int[n];

// find the global maximum
    double max = a[0];
    idx[0] = 0;
    for (int i=1; i<n; i++) {
      if (max<a[i]) {
        max = a[i];
        idx[0] = i;
      }
    }

    // last marks where the search for a smaller value resumes, and last_max holds the best
    // candidate below local_max found so far.
    int last = 0;
    double last_max = max;
    for (int i=1; i<n; i++) {
      double local_max = a[idx[i-1]];
      // Later positions holding a value equal to the previous one are taken in turn, and i
      // advances inside this loop so that ties keep ascending index order.
      for (int i2=idx[i-1]+1; i2<n; i2++) {
        if (local_max == a[i2]) {
          idx[i] = i2;
          i++;
        }
      }
      // The first entry from last onward that is smaller than local_max seeds the candidate for
      // this slot.
      for (int i2=last; i2<n; i2++) {
        if (local_max>a[i2]) {
          last_max = a[i2];
          idx[i] = i2;
          last = i2;
          break;
        }
      }
      // Later entries lying strictly between the candidate and local_max replace it, which leaves
      // the largest value below local_max.
      for (int i2=last+1; i2<n; i2++) {
        if ((last_max<a[i2]) && (a[i2]<local_max)) {
          last_max = a[i2];
          idx[i] = i2;
        }
      }
    }

    return idx;
  }

  /**
   * Mirror of sortedIndices with the comparisons reversed, ordering positions from smallest to
   * largest value; here the variables named max hold minima.
   */
  public static int[] sortedIndicesMinToMax(double a[]) {
    int n = a.length;
    int idx[] = new int[n];

// find the global minimum
    double max = a[0];
    idx[0] = 0;
    for (int i=1; i<n; i++) {
      if (max>a[i]) {
        max = a[i];
        idx[0] = i;
      }
    }

    int last = 0;
    double last_max = max;
    for (int i=1; i<n; i++) {
      double local_max = a[idx[i-1]];
      for (int i2=idx[i-1]+1; i2<n; i2++) {
        if (local_max == a[i2]) {
          idx[i] = i2;
          i++;
        }
      }
      for (int i2=last; i2<n; i2++) {
        if (local_max<a[i2]) {
          last_max = a[i2];
          idx[i] = i2;
          last = i2;
          break;
        }
      }
      for (int i2=last+1; i2<n; i2++) {
        if ((last_max>a[i2]) && (a[i2]>local_max)) {
          last_max = a[i2];
          idx[i] = i2;
        }
      }
    }

    return idx;
  }

}
