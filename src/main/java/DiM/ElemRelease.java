/*
 * Pairs an element label with a Release; the int constructor stores the label as its decimal
 * string.
 */
package DiM;

public class ElemRelease
{
  public String elemLabel;
  public Release release;

  public ElemRelease( String elemLabel, Release release )
  {
    this.elemLabel = elemLabel;
    this.release = release;
  }

  public ElemRelease( int elemLabel, Release release )
  {
    this.elemLabel = String.valueOf(elemLabel);
    this.release = release;
  }

}
