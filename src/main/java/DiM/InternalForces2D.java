/*
 * Produces normal force, transverse force and bending moment values at numPts points along one
 * Frame2D. Each accessor starts from the part derived from the nodal deformations, held in a
 * NodalDisplacements2D. When a LoadList was given, it then adds each load's values point by point.
 * calcFixedEndForces runs once in each constructor, before any accessor can sample.
 */
package DiM;

import java.util.Enumeration;

public class InternalForces2D {
  private Frame2D elem;
  private LoadList loads;
  private NodalDisplacements2D displacements;
  private int numPts;

  public InternalForces2D(Frame2D elem, double[] deformations, int numPts) {
    this.elem = elem;
    displacements = new NodalDisplacements2D(deformations);
    displacements.calcFixedEndForces(elem);
    this.numPts = numPts;
  }

  public InternalForces2D(Frame2D elem, double[] deformations, 
                          LoadList loads, int numPts) {
    this.elem = elem;
    displacements = new NodalDisplacements2D(deformations);
    displacements.calcFixedEndForces(elem);
    this.loads = loads;
    this.numPts = numPts;
  }

  public Frame2D element() {
    return elem;
  }

  public double[] normalForces() {
    double[] output = displacements.normalForces(elem, numPts);
    if (loads != null) {
      Enumeration en = loads.iterator();
      while (en.hasMoreElements()) {
        // Every list entry must be a Frame2DLoad, or the cast throws ClassCastException.
        Frame2DLoad load = (Frame2DLoad) en.nextElement();
        double[] loadForces = load.normalForces(elem, numPts);
        // Sums into output in place; each load is sampled with the same numPts as the deformation
        // part, so the points line up.
        DoubleVector2.addTo(output, loadForces);
      }
      return output;
    }
    else {
      return output;
    }
  }

  public double[] transverseForces() {
    // Same superposition as normalForces, applied to transverse forces.
    double[] output = displacements.transverseForces(elem, numPts);
    if (loads != null) {
      Enumeration en = loads.iterator();
      while (en.hasMoreElements()) {
        Frame2DLoad load = (Frame2DLoad) en.nextElement();
        double[] loadForces = load.transverseForces(elem, numPts);
        DoubleVector2.addTo(output, loadForces);
      }
      return output;
    }
    else {
      return output;
    }
  }

  public double[] bendingMoments() {
    // Same superposition as normalForces, applied to bending moments.
    double[] output = displacements.bendingMoments(elem, numPts);
    if (loads != null) {
      Enumeration en = loads.iterator();
      while (en.hasMoreElements()) {
        Frame2DLoad load = (Frame2DLoad) en.nextElement();
        double[] loadForces = load.bendingMoments(elem, numPts);
        DoubleVector2.addTo(output, loadForces);
      }
      return output;
    }
    else {
      return output;
    }
  }
}
