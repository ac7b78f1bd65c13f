/*
 * Collects the loads acting on one element. calcFixedEndForces asks each load to compute its own
 * fixed end forces. calcFixedEndForcesFinal then sums those stored vectors into eqNFs and prints
 * each term and the total. So calcFixedEndForces must run first, and fixedEndForces returns null
 * until calcFixedEndForcesFinal has run.
 */
package DiM;

import java.util.Enumeration;
import java.util.Vector;

public class LoadList {
  private Vector loads;
  private double[] eqNFs;
  private Element elem;

  public LoadList(Element elem) {
    this.elem = elem;
    loads = new Vector();
  }

  public int numLoads() {
    return loads.size();
  }

  public Element element() {
    return elem;
  }

  public void insert(ElementLoad load) {
    loads.addElement(load);
  }

  public Enumeration iterator() {
    return loads.elements();
  }

  public double[] fixedEndForces() {
    return eqNFs;
  }

  public void calcFixedEndForces() {
    Enumeration en = loads.elements();
    while (en.hasMoreElements()) {
      ((ElementLoad) en.nextElement()).calcFixedEndForces(elem);
    }
  }

  public double[] calcFixedEndForcesFinal() {
    // A fresh array on each call keeps repeated calls from accumulating. Its length is nodes times
    // DOFs per node, for example 2*3 = 6.
    eqNFs = new double[elem.numNodes()*elem.dofsPerNode()];

    Enumeration en = loads.elements();
    System.out.println("\nElement " +  elem.label() + 
                       " fixed end forces (local c. s.):\n");
    while (en.hasMoreElements()) {
      double[] q = ((ElementLoad) en.nextElement()).fixedEndForces();
      System.out.println("  " + Arrays2.sprintf(q));
      // Each load's vector is added component by component and must match eqNFs in length.
      DoubleVector2.addTo(eqNFs, q);
    }
    System.out.println("  --------------------------------------");
    System.out.println("  " + Arrays2.sprintf(eqNFs) + "\n");
    return eqNFs;
  }

  public String toString() {
    return loads.toString();
  }
}
