/*
 * Computes the end forces at one node of a 2D frame element. It takes that node's three stiffness
 * rows, multiplies them by the six element displacements, adds the matching fixed-end forces from
 * the loads, and rotates the result with the upper-left 3x3 block of the transformation matrix.
 */
package DiM;

import VisualNumerics.math.DoubleMatrix;

public class SingleNodeForces2D {
  public static double[] calcForces(Node node, Element element,
                                    double[] displacements, LoadList loads) {
    int nodeIx = nodeIndex(node, element);
    double[][] z = new double[3][6];
    // Rows 0..2 belong to the element's first node and rows 3..5 to its second; a node at neither
    // end (index -1) takes the second branch.
    if (nodeIx == 0) {
      DoubleMatrix2.assignTo(z, element.stiffnessMatrix(), 0, 2, 0, 5);
    } else {
      DoubleMatrix2.assignTo(z, element.stiffnessMatrix(), 3, 5, 0, 5);
    }

    double[] nodalForces = DoubleMatrix.multiply(z, displacements);

    double[][] t = new double[3][3];
    DoubleMatrix2.assignTo(t, element.transformT(), 0, 2, 0, 2);

    if (loads != null) {
      double[] f = loads.fixedEndForces();
      if (nodeIx == 0) {
        DoubleVector2.addTo(nodalForces, f, 0, 2);
      } else {
        DoubleVector2.addTo(nodalForces, f, 3, 5);
      }
    }

    return DoubleMatrix.multiply(t, nodalForces);
  }

  private static int nodeIndex(Node node, Element element) {
    int i = -1;
    if (element.node(0).label().compareTo(node.label()) == 0) {
      i = 0;
    }
    // If both ends carry the same label, the second node wins.
    if (element.node(1).label().compareTo(node.label()) == 0) {
      i = 1;
    }
    return i;
  }
}
