package DiM;

public interface ElementLoad {

  /** Returns fixed end forces. */
  public double[] fixedEndForces();  // to be defined by "kids"
  public double[] calcFixedEndForces( Element elem );

}
