/*
 * Reads a node selection plus up to three load components (Fx, Fy, M) and adds a Force2D to each
 * selected node of the inherited mesh. The constructor builds four labelled validated fields over
 * an InputButtons bar made from the inherited wrt, next and cl controls. Enter presses and action
 * events route to inputForce, nextForce or closing. inputForce expands the node text into single
 * labels or integer ranges with an optional step and repaints the parent picture per token.
 * nextForce resets the fields.
 */
package ZenlaVik;

import DiM.Force2D;
import DiM.NotFoundException;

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
import java.util.StringTokenizer;

class InputNdForce extends InputFrame{
    /**
     * Position 0 holds the node list and positions 1 to 3 hold Fx, Fy and M; the handlers below
     * refer to the fields by these indices.
     */
    ValidTextField[] tfs;
    
    public InputNdForce(MenuItem launch, DiMMainFrame parent){
        super(launch,parent);
        setTitle("Nodal forces");
        setLayout(new BorderLayout());
        add(new Panel(),BorderLayout.NORTH);
        
        Container bp=new Panel();
        Label[] labels=new Label[4];
        labels[0]=new Label("   Node(s):",Label.LEFT);
        labels[1]=new Label("   Fx:",Label.LEFT);
        labels[2]=new Label("   Fy:",Label.LEFT);
        labels[3]=new Label("   M:",Label.LEFT);
        for (int i=0;i<4;i++) labels[i].setFont(new Font("Sanserif", Font.PLAIN, 14));
        
        tfs=new ValidTextField[4];
        tfs[0]=new ValidTextField(12,new StringValidator());
        tfs[1]=new ValidTextField(9,new DoubleEmptyValidator());
        tfs[2]=new ValidTextField(9,new DoubleEmptyValidator());
        tfs[3]=new ValidTextField(9,new DoubleEmptyValidator());
        for (int i=0;i<4;i++) {
            tfs[i].addKeyListener(this);
            tfs[i].setFont(new Font("Sanserif", Font.PLAIN, 12));
        } 
        GridBagLayout gbl=new GridBagLayout();
        GridBagConstraints gbc=new GridBagConstraints();
        bp.setLayout(gbl);
        gbc.weightx=1.0;gbc.weighty=1.0;
        gbc.anchor=GridBagConstraints.WEST;
        for (int i=0;i<4;i++){
            // With gridwidth 1 the label takes one cell at the start of a row.
            gbc.gridwidth=1; gbc.fill=GridBagConstraints.HORIZONTAL;
            gbl.setConstraints(labels[i],gbc);
            bp.add(labels[i]);
            // gridwidth 0 equals GridBagConstraints.REMAINDER, so each field closes its row.
            gbc.fill=GridBagConstraints.VERTICAL; gbc.gridwidth=0;
            gbl.setConstraints(tfs[i],gbc);
            bp.add(tfs[i]);
        }
        add(bp,BorderLayout.CENTER);
        
        add(new InputButtons(wrt,next,cl),BorderLayout.SOUTH);
        
        // The size is computed from the label font: four rows of 3.1 font heights plus a button
        // row and 10 pixels, which for size 14 is 228 high and 250 wide, until pack() applies the
        // preferred size.
        int fntSize=labels[0].getFont().getSize(); 
        hght=(int)(4*(3.1*fntSize));
        wdth=250;
        hght+=(int)(3.25*fntSize);
        hght+=10;
        setSize(wdth,hght);
        pack();
        setVisible(true);
    }
    
    public void keyPressed(KeyEvent e){
        // On a field, Enter moves focus down to the next field and then to wrt; on a control, it
        // performs that control's action.
        if(e.getKeyCode()==KeyEvent.VK_ENTER){
            if(e.getSource()==tfs[0]) tfs[1].requestFocus();
            if(e.getSource()==tfs[1]) tfs[2].requestFocus();
            if(e.getSource()==tfs[2]) tfs[3].requestFocus();
            if(e.getSource()==tfs[3]) wrt.requestFocus();
            if(e.getSource()==wrt) inputForce();
            if(e.getSource()==next) nextForce();
            // Re-enabling launch before dispose lets the menu item open the window again.
            if(e.getSource()==cl){launch.setEnabled(true); dispose();}
        }
    }
    
    public void actionPerformed(ActionEvent e) {
        if(e.getSource()==wrt) inputForce();
        if(e.getSource()==next) nextForce();
        if(e.getSource()==cl){launch.setEnabled(true); dispose();}
    }
    
    /**
     * Opening or activating the window puts the cursor in the node field.
     */
    public void windowOpened(WindowEvent e) {tfs[0].requestFocus();}
    public void windowActivated(WindowEvent e) {tfs[0].requestFocus();}

    void inputForce(){
        try{
            String nodeLabel=StringReader.valueOf(tfs[0]);
            // With no node text, the outer catch only refocuses the node field and no force is
            // added.
            if (nodeLabel.length()==0) throw new NumberFormatException();

            double x=0;
            double y=0;
            double moment=0;
            // Any component that does not parse is left at 0.
            try{x=DoubleReader.valueOf(tfs[1]);} catch(NumberFormatException ne1){;}
            try{y=DoubleReader.valueOf(tfs[2]);} catch(NumberFormatException ne2){;}
            try{moment=DoubleReader.valueOf(tfs[3]);} catch(NumberFormatException ne3){;}
            
            //Syntax: Node1,Node2-Node6,Node8...
            StringTokenizer st = new StringTokenizer(nodeLabel," ,;\n\t");
            // A token such as "2-8:3" splits on ':' and '-' into start 2, end 8 and step 3, giving
            // nodes 2, 5 and 8; a token with one piece is used as a label.
            while (st.hasMoreTokens()) {
                String token=st.nextToken();
                StringTokenizer st2 = new StringTokenizer(token,":-");
                if (st2.countTokens()==1){//One node only
                    String currentLabel=StringReader.valueOf(st2.nextToken());
                    // An unknown node label opens an ErrorDialog, and the remaining tokens are
                    // still processed.
                    try{mesh.addNodalForce(currentLabel, new Force2D(x,y, moment)); }
                    catch(NotFoundException nfe){
                        String msg="Node"+" "+nfe.label+" "+"does not exist";
                        new ErrorDialog(this,msg);
                    }
                    System.out.println(mesh.nodalForces);
                }else{//The token contains more than one node
                    // A token consisting only of separators aborts all later tokens through the
                    // outer catch; forces from earlier tokens remain.
                    if (st2.countTokens()==0) throw new NumberFormatException();//a separator alone
                    int i1=IntReader.valueOf(st2.nextToken());
                    int i2=IntReader.valueOf(st2.nextToken());
                    int i3=1;
                    // The step is read only when exactly one piece is left and otherwise stays 1.
                    if (st2.countTokens()==1)i3=IntReader.valueOf(st2.nextToken());
                    // The step must be positive, because the loop ends only when i passes i2.
                    if (i3<=0) throw new NumberFormatException();
                    // When i1 is greater than i2, the range adds nothing.
                    for (int i=i1;i<=i2;i+=i3){
                        try{mesh.addNodalForce(i, new Force2D(x,y, moment)); }
                        catch(NotFoundException nfe){
                            String msg="Node"+" "+nfe.label+" "+"does not exist";
                            new ErrorDialog(this,msg);
                        }
                    }
                    System.out.println(mesh.nodalForces);
                }//could check on the number of tokens....(>3 wrong...)
                // The picture is redrawn once per token, including tokens with unknown nodes.
                parent.picture.repaint();
            }
            // Focus moves to next after success; a parse failure leaves focus in the node field
            // instead.
            next.requestFocus();
        } catch(NumberFormatException ne){tfs[0].requestFocus();}
    }
    
    void nextForce(){
        // Clears the inputs only; forces already added to the mesh stay.
        for (int i=0;i<4;i++) tfs[i].setText("");
        tfs[0].requestFocus();
    }
}
