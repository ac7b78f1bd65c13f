/*
 * Builds a run of two-node inertia frame elements. Each newElement call wraps one element with the
 * current label and node pair, then advances the label and both nodes by their steps. isNotDone
 * reports whether any of the requested count remain.
 */
package DiM;

public class Frame2DInGenerator implements ElementGenerator {
  int num, label, labelStep;
  int firstNode, secondNode, firstStep, secondStep;
  int dim;

  public Frame2DInGenerator(int n, int lab, int nj, int nk, int labStep, 
                            int njStep, int nkStep) {
      num = n;
      label = lab;  
      labelStep = labStep;
      firstNode = nj;
      secondNode = nk;
      firstStep = njStep;
      secondStep = nkStep;
  }

  public ElementHelper newElement() {
    // Decrementing before building means exactly n elements come out: with n = 3, lab = 10 and
    // labStep = 2, the labels are 10, 12 and 14, and then isNotDone is false.
    num--;
    Frame2DInertia elem =
      new Frame2DInertia(new Frame2D(label));
    int[] nodes = new int[2];
    nodes[0] = firstNode;
    nodes[1] = secondNode;
    ElementHelper elemH = new ElementHelper(elem, nodes);
    label += labelStep;
    firstNode += firstStep;
    secondNode += secondStep;
    return elemH; 
  }

  public boolean isNotDone() {
    return num > 0;
  }
}
