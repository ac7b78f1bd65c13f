/*
 * Element load contract that gives normal force, transverse force and bending moment values at
 * numPts points along a Frame2D.
 */
package DiM;

public interface Frame2DLoad extends ElementLoad {
  double[] normalForces(Frame2D elem, int numPts);

  double[] transverseForces(Frame2D elem, int numPts);

  double[] bendingMoments(Frame2D elem, int numPts);
}
