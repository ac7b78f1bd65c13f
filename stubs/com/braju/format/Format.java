/*
 * Stand-in for com.braju.format.Format (a printf library that no package
 * registry serves): C-style sprintf handed on to the JDK's String.format,
 * with a fixed locale so that numbers print with a decimal point.
 * It formats the values collected so far and then empties the Parameters,
 * as DiM.Arrays2 reuses one Parameters for each value it adds.
 */
package com.braju.format;

import java.util.Locale;

public class Format {

  public static String sprintf(String format, Parameters p) {
    String s = String.format(Locale.ROOT, format, p.values.toArray());
    p.values.clear();
    return s;
  }
}
