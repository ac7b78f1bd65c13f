/*
 * Section properties for a 2-D frame element, adding the moment of inertia Ix to the modulus and
 * area kept by the parent.
 */
package DiM;

import java.text.NumberFormat;

public class Frame2DCharact extends Elem2NdsCharact {

  /** Moment(s) of inertia.*/
  public double Ix;

  public Frame2DCharact(String name, double youngsModulus, double crossSecArea, double momOfInertiaX )
  {
    super( name, youngsModulus, crossSecArea );
    Ix = momOfInertiaX;
  }

  public Frame2DCharact(int name, double youngsModulus, double crossSecArea, double momOfInertiaX )
  {
    super( String.valueOf(name), youngsModulus, crossSecArea );
    Ix = momOfInertiaX;
  }

  /**
   * E is printed unformatted, while A and Ix are cut to six fraction digits in the default
   * locale's number format, with units kN/m^2, m^2 and m^4.
   */
  public String toString()
  {
    NumberFormat fmt = NumberFormat.getInstance();
    fmt.setMaximumFractionDigits(6);
    String s = new String("['");
    s += name()+"':";
    s += " E = "+E+" kN/m^2,";
    s += " A = "+fmt.format(A)+" m^2,";
    s += " Ix = "+fmt.format(Ix)+" m^4";
    s += "]";
    return s;
  }

}
