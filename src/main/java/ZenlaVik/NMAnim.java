/*
 * Animates one natural mode. It prebuilds sixteen NMDiagram canvases, each scaled by the matching
 * fct entry, and cycles them in the frame's animA container on a thread the constructor starts.
 * Each frame shows for 175 ms, so a full cycle takes 2.8 s.
 */
package ZenlaVik;

import DiM.DynamicMesh;

import java.awt.Canvas;

public class NMAnim implements Runnable {

    Thread t;
    int frameNo;
    int delay;
    NMDiagram[] imArray;
    int numImages = 16;
    /**
     * The factors trace one full swing, from -1 up to 1 and back, so frame 8 is the peak and
     * frames 4 and 12 show zero deflection.
     */
    double[] fct = new double[]{-1.0, -0.75, -0.5, -0.25, 0.0, 0.25, 0.5, 0.75, 1.0, 0.75, 0.5, 0.25, 0.0, -0.25, -0.5, -0.75};
    DiMMainFrame dmf;
    DynamicMesh mesh;
    Canvas canvas;
    int numNM;

    public NMAnim(DiMMainFrame dmf, DynamicMesh mesh, int numNM) {
        this.dmf = dmf;
        this.mesh = mesh;
        this.numNM = numNM;
        this.canvas = this.dmf.canvas;
        imArray = new NMDiagram[numImages];
        for (int i = 0; i < numImages; i++) {
            imArray[i] = new NMDiagram(this.dmf.vp, this.mesh);
            imArray[i].setNumNM(this.numNM);
            imArray[i].setFactor(fct[i]);
        }

        if (t == null) {
            t = new Thread(this);
            frameNo = 0;
            delay = 0;
            t.start();
        }

    }

    @Override
    public void run() {
        Thread thisThread = Thread.currentThread();
        // The loop runs only while t still refers to this thread, so assigning t another value
        // ends it after the current frame.
        while (t == thisThread) {
            // The previous canvas is removed before the next is added, so animA holds one frame at
            // a time.
            dmf.animA.remove(canvas);
            canvas = imArray[frameNo];
            dmf.animA.add(canvas);
            canvas.repaint();
            canvas.validate();
            try {
                Thread.sleep(175);
            } catch (InterruptedException e) {
            }
            frameNo++;
            if (frameNo >= imArray.length) {
                frameNo = 0;
            }
        }
    }
}
