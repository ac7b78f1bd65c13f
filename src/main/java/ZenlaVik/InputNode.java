/*
 * Shows a window for entering labelled 2D nodes: a label and x and y coordinates, each in a text
 * field with its own validator. Enter moves focus down the fields and then to the write button, so
 * a node can be typed without the mouse. Writing reads all three fields, adds a Node2D to the
 * mesh, steps the node counter and repaints the picture. Next clears the fields and pre-fills the
 * label from the counter, and Close re-enables the menu item that opened the window. A counter
 * value of -1 turns off both the pre-fill and the stepping.
 */
package ZenlaVik;

import DiM.Node2D;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.MenuItem;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;

class InputNode extends InputFrame{
    ValidTextField[] tfs;   
    Counter nodeCnt; 
    
    public InputNode(MenuItem launch, DiMMainFrame parent, Counter nodeCnt){
        super(launch,parent);
        setTitle("Nodes");
        this.nodeCnt=nodeCnt;
        setLayout(new BorderLayout());
        add(new Panel(),BorderLayout.NORTH);
        
        Container bp=new Panel();
        Label labels[]=new Label[3];
        labels[0]=new Label("   Label:",Label.LEFT);
        labels[1]=new Label("   x:",Label.LEFT);
        labels[2]=new Label("   y:",Label.LEFT);
        for (int i=0;i<3;i++) labels[i].setFont(new Font("Sanserif", Font.PLAIN, 14));

        tfs=new ValidTextField[3];
        tfs[0]=new ValidTextField(8,new StringValidator());
        // The label starts as the counter's current value unless the counter holds -1, in which
        // case the field is left empty.
        if (this.nodeCnt.intValue()!=-1) tfs[0].setText(this.nodeCnt.toString());
        tfs[1]=new ValidTextField(9,new DoubleValidator());
        tfs[2]=new ValidTextField(9,new DoubleValidator());
        for (int i=0;i<3;i++) {
            tfs[i].addKeyListener(this);
            tfs[i].setFont(new Font("Sanserif", Font.PLAIN, 12));
        } 
        GridBagLayout gbl=new GridBagLayout();
        GridBagConstraints gbc=new GridBagConstraints();
        bp.setLayout(gbl);
        gbc.weightx=1.0;gbc.weighty=1.0;
        gbc.anchor=GridBagConstraints.WEST;
        for (int i=0;i<3;i++){
            gbc.gridwidth=1; gbc.fill=GridBagConstraints.HORIZONTAL;
            gbl.setConstraints(labels[i],gbc);
            bp.add(labels[i]);
            // A gridwidth of 0 equals GridBagConstraints.REMAINDER, so each field ends its row and
            // the panel gets three rows of label and field.
            gbc.fill=GridBagConstraints.VERTICAL; gbc.gridwidth=0;
            gbl.setConstraints(tfs[i],gbc);
            bp.add(tfs[i]);
        }
        add(bp,BorderLayout.CENTER);
        
        add(new InputButtons(wrt,next,cl),BorderLayout.SOUTH);
        
        int fntSize=labels[0].getFont().getSize(); 
        // This gives an initial size only, because pack() below resizes the frame to its preferred
        // size. With a 14-point label font, 3*49=147, plus 42, plus 10 gives a height of 199.
        hght=(int)(3*(3.5*fntSize));
        wdth=270;
        hght+=(int)(3*fntSize);
        hght+=10;
        setSize(wdth,hght);
        pack();
        setVisible(true);
    }
    
    /**
     * Enter on a button source acts like clicking that button, the same as in actionPerformed.
     */
    public void keyPressed(KeyEvent e){
        if(e.getKeyCode()==KeyEvent.VK_ENTER){
            if(e.getSource()==tfs[0]) tfs[1].requestFocus();
            if(e.getSource()==tfs[1]) tfs[2].requestFocus();
            if(e.getSource()==tfs[2]) wrt.requestFocus();
            if(e.getSource()==wrt) inputNode();
            if(e.getSource()==next) nextNode();
            if(e.getSource()==cl){launch.setEnabled(true); dispose();}
        }
    }
    
    public void actionPerformed(ActionEvent e) {
        if(e.getSource()==wrt) inputNode();
        if(e.getSource()==next) nextNode();
        if(e.getSource()==cl){launch.setEnabled(true); dispose();}
    }
    
    public void windowOpened(WindowEvent e) {tfs[0].requestFocus();}
    public void windowActivated(WindowEvent e) {tfs[0].requestFocus();}

    /**
     * The nested tries return focus to the first field that failed to read, and no node is added
     * until all three parse. An empty label is treated as invalid in the same way. For label "A",
     * x "1.5" and y "abc", focus goes to the y field and the mesh is unchanged. The counter steps
     * only after the node has been added.
     */
    void inputNode(){
        try{
            String nodeLabel=StringReader.valueOf(tfs[0]);
            if (nodeLabel.length()==0) throw new NumberFormatException();
            try{
                double x=DoubleReader.valueOf(tfs[1]);
                try{
                    double y=DoubleReader.valueOf(tfs[2]);
                    mesh.addNode(new Node2D(nodeLabel, x, y)); 
                    if (nodeCnt.intValue()!=-1) nodeCnt.step();
                    parent.picture.repaint();
                    System.out.println(mesh.nodes);
                    next.requestFocus();
                } catch(NumberFormatException ne){tfs[2].requestFocus();}
            } catch(NumberFormatException ne){tfs[1].requestFocus();}
        } catch(NumberFormatException ne){tfs[0].requestFocus();}
    }
    
    /**
     * Unlike inputNode, this only resets the fields and never touches the mesh or the counter.
     */
    void nextNode(){
        if (nodeCnt.intValue()!=-1) tfs[0].setText(nodeCnt.toString());
        else tfs[0].setText("");
        tfs[1].setText("");
        tfs[2].setText("");
        tfs[0].requestFocus();
    }
    
}
