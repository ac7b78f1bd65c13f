/*
 * Produces a run of num Node2D nodes whose label and x, y coordinates advance by fixed steps, for
 * callers that loop while isNotDone and call newNode.
 */
package DiM;

public class Node2DGenerator implements NodeGenerator {

  int    label;
  int    labelStep;
  double x;
  double xStep;
  double y;
  double yStep;
  int    num;

  public Node2DGenerator(int num, int initLabel, double initX, double initY,
                         int labelStep, double xStep, double yStep) {
    this.num       = num;
    this.label     = initLabel;
    this.labelStep = labelStep;
    this.x         = initX;
    this.xStep     = xStep;
    this.y         = initY;
    this.yStep     = yStep;
  }

  public Node newNode() {
    // Returns the node at the current values, then steps them; e.g. initLabel 1 with labelStep 2
    // gives labels 1, 3, 5. The count is not checked here, so calls past zero still yield nodes.
    num--;
    Node2D node = new Node2D(label, x, y);
    label += labelStep;
    x     += xStep;
    y     += yStep;
    return node;
  }

  public boolean isNotDone() {
    return num > 0;
  }
}
