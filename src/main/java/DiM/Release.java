package DiM;

/**
 * Element end releases.
 */
public class Release {
  private boolean[]  r;
  private double[][] c;
  private double[]   f;

  /**
   * Constructs a Release object.
   * @param n number of unknown forces/moments
   */
  public Release(int n) {
    r = new boolean[n];
    c = new double[n][];
    f = new double[n];
  }

  /**
   * Constructs a Release object and specifies which forces/moments are
   * released.
   * @param r array of boolean values specifying the released/non-released
   *          forces/moments
   */
  public Release(boolean[] r) {
    this.r = r;
    c = new double[r.length][];
    f = new double[r.length];
  }

  /**
   * Indicates if a force/moment is released.
   * @param i index of force/moment
   * @return true if released, false otherwise
   */
  public boolean release(int i) {
    return r[i];
  }

  /**
   * Sets a release.
   * @param i      index of force/moment
   * @param status release status
   */
  public void release(int i, boolean status) {
    r[i] = status;
  }

  /**
   * Returns array of release states.
   * @return array of boolean values specifying the released/non-released
   *         forces
   */
  public boolean[] all() {
    return r;
  }

  /**
   * Returns the coefficients of the force.
   * @param i index of force
   * @return coefficients of the force to be re-computed
   */
  public double[] coefficients(int i) {
    return c[i];
  }

  /**
   * Assigns coefficients for a force which is released.
   * @param i      index of force
   * @param coeffs coefficients of the force end values
   */
  public void coefficients(int i, double[] coeffs) {
    c[i] = coeffs;
  }

  /**
   * Returns the release force.
   * @param i index of force
   * @return force to be re-computed
   */
  public double force(int i) {
    return f[i];
  }

  /**
   * Assigns a released force.
   * @param i     index of force
   * @param force value of the force end value
   */
  public void force(int i, double force) {
    f[i] = force;
  }

  /**
   * Adds value to the released force.
   * @param i   index of force
   * @param add value to be added to the force end value
   */
  public void addForce(int i, double add) {
    f[i] += add;
  }

  /**
   * Returns the diagonal value.
   * @param i index of force
   * @return diagonal value corresponding to the force
   */
  public double diag(int i) {
    return c[i][c[i].length-1];
  }

  /**
   * Assigns the diagonal value of a released force.
   * @param i    index of force
   * @param diag diagonal value corresponding to the force
   */
  public void diag(int i, double diag) {
    c[i][c[i].length-1] = diag;
  }

  /**
   * Returns length of release array.
   * @return length
   */
  public int length() {
    return r.length;
  }

  /**
   * Returns a string representation of the array.
   * @return string representation
   */
  public String toString() {
    return Arrays2.arrayToString(r);
  }
}
