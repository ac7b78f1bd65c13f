/*
 * Wraps the mesh's element collection in a lazy Enumeration: each nextElement casts the next
 * element to Frame2D, fetches its displacements and loads from the mesh, and builds an
 * InternalForces2D sampled at numPts points.
 */
package DiM;

import java.util.Enumeration;

public class AllInternalForces2D {

  private Mesh mesh;
  private int numPts;
  public AllInternalForces2D(Mesh mesh, int numPts) {
    this.mesh = mesh;
    this.numPts = numPts;
  }

  public Enumeration iterator() {
    return new Enumeration() {
      protected Enumeration it = mesh.elements.iterator();
      public boolean hasMoreElements() {
        return it.hasMoreElements();
      }
      public Object nextElement() {
        Frame2D frame = (Frame2D)it.nextElement();
        double[] u = mesh.elemDisplacements(frame);

        LoadList loads = mesh.elementLoads.byElement(frame);

        return new InternalForces2D(frame, u, loads, numPts);
      }
    };
  }

}
