package DiM;

/**
 * For each node in the structure model there are separate 
 * constraint codes. 
 * Every <tt>Constraint</tt> object is contained in 
 * a HashTable <tt>ConstraintMap</tt> object which assigns 
 * constraint codes to each <tt>Node</tt> object.
 *
 * @see <tt>ConstraintMap</tt>
 */
public class Constraint {

  private int[] cnsts;

  public Constraint(int len) {
    cnsts = new int[len];
  }

  public Constraint(int len, int cnsts[]) {
    this.cnsts = cnsts;
  }

  public int constraint(int i) {
    return cnsts[i];
  }

  public void constraint(int i, int c) {
    cnsts[i] = c;
  }

  public int[] all() {
    return cnsts;
  }

  public String toString() {
    return Arrays2.arrayToString(cnsts);
  }

}
