/*
 * Contract for a mesh node: a label, a coordinate per dimension, and the indices assigned to its
 * degrees of freedom.
 */
package DiM;

public interface Node {
  public String label();
  public int dimension();
  public int numDOFs();
  public double coord(int dim);
  public void coord(int dim, double coord);
  public int[] degreesOfFreedom();
  public void degreesOfFreedom(int[] dofs);
  public void degreesOfFreedom(int numDOFs);
  public int dof(int dof);
  public void dof(int dof, int dofIndex);
  public DOFIndices dofIndices();
}
