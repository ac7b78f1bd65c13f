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
    Enumeration enum0 = loads.elements();
    while (enum0.hasMoreElements()) {
      ((ElementLoad) enum0.nextElement()).calcFixedEndForces(elem);
    }
  }

  public double[] calcFixedEndForcesFinal() {
    eqNFs = new double[elem.numNodes()*elem.dofsPerNode()];

    Enumeration enum0 = loads.elements();
    System.out.println("\nElement " +  elem.label() + 
                       " fixed end forces (local c. s.):\n");
    while (enum0.hasMoreElements()) {
      double[] q = ((ElementLoad) enum0.nextElement()).fixedEndForces();
      System.out.println("  " + Arrays2.sprintf(q));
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
