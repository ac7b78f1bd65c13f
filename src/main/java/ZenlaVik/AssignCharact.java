/*
 * A dialog window that assigns one named set of frame inertia characteristics to the elements a
 * user lists. The read-only first field shows the characteristic's label, and the second takes
 * element labels and ranges. assignCharact parses these and applies them one token at a time,
 * repainting the drawing after each. Enter moves focus from field to field and then acts like a
 * click on the focused button, so keyboard and mouse reach the same write, next and close actions.
 */
package ZenlaVik;

import DiM.Element;
import DiM.Frame2DInertiaCharact;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Container;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.util.StringTokenizer;

class AssignCharact extends InputFrame
{
	Button rect;
	ValidTextField tfs[];
	Frame2DInertiaCharact ec;

	public AssignCharact(String clabel, DiMMainFrame parent)
	{
		// primary frame constructor
		super(parent.menu.assignCh, parent);

		this.setTitle("Element characteristics");

		// secondary frame characteristics
		ec = (Frame2DInertiaCharact) mesh.characts.byName(clabel);

		setLayout(new BorderLayout());

		Panel pnl;
		// The three empty panels only pad the north, west and east borders around the fields.
		add(pnl = new Panel(), BorderLayout.NORTH);
		add(pnl = new Panel(), BorderLayout.WEST);
		add(pnl = new Panel(), BorderLayout.EAST);

		Container pnl1;
		pnl1 = new Panel();
		final int lbls_size = 2;
		Label lbls[] = new Label[lbls_size];
		lbls[0] = new Label("Label:", Label.LEFT);
		lbls[1] = new Label("Element(s):", Label.LEFT);

		for (int i = 0; i < 2; ++i)
			lbls[i].setFont(new Font("Sanserif", Font.PLAIN, 14));

		tfs = new ValidTextField[2];

		tfs[0] = new ValidTextField(10, new StringValidator());
		tfs[0].setText(clabel);
		// The label comes from the caller and cannot be edited here.
		tfs[0].setEditable(false);
		tfs[1] = new ValidTextField(15, new StringValidator());

		tfs[1].setFont(new Font("Sanserif", Font.PLAIN, 12));

		for (int i = 0; i < 2; ++i)
		{
			tfs[i].addKeyListener(this);
			tfs[i].setFont(new Font("Sanserif", Font.PLAIN, 12));
		}

		// ***********     text panel layout edit    **********

		GridBagLayout gridbag = new GridBagLayout();
		GridBagConstraints c = new GridBagConstraints();
		pnl1.setLayout(gridbag);
		c.weightx = 1.0;
		c.weighty = 1.0;
		c.anchor = GridBagConstraints.NORTHWEST;
		for (int i = 0; i < 2; ++i)
		{
			c.gridwidth = 1;
			c.fill = GridBagConstraints.HORIZONTAL;
			gridbag.setConstraints(lbls[i], c);
			pnl1.add(lbls[i]);
			c.fill = GridBagConstraints.BOTH;
			c.gridwidth = GridBagConstraints.REMAINDER;
			gridbag.setConstraints(tfs[i], c);
			pnl1.add(tfs[i]);
		}

		pnl = new Panel();
		c.fill = GridBagConstraints.NONE;
		c.gridwidth = GridBagConstraints.REMAINDER;
		gridbag.setConstraints(pnl, c);
		pnl1.add(pnl);

		// *********************************************************

		add(pnl1, BorderLayout.CENTER);

		add(new InputButtons(wrt, next, cl), BorderLayout.SOUTH);

		// Height from the label font size: at 14 points, 2 * 3.45 * 14 = 96.6 truncates to 96, and
		// adding 42 and 40 gives 178.
		int ss = lbls[0].getFont().getSize();
		double ratio = 3.45;
		hght = (int) (2 * ratio * ss);
		wdth = 250;
		hght += 3*ss;
		hght += 40;

		setSize(wdth, hght);
		pack();

		setVisible(true);
	}

	public void keyPressed(KeyEvent e)
	{
		if(e.getKeyCode() == KeyEvent.VK_ENTER)
		{
			if(e.getSource() == tfs[0])
			{
				tfs[1].requestFocus();
			}
			if(e.getSource() == tfs[1])
			{
				wrt.requestFocus();
			}
			// primary frame event block
			if(e.getSource() == wrt)
			{
				assignCharact();
			}
			// secondary frame event block
			if(e.getSource() == next)
			{
				nextCharact();
			}

			if(e.getSource() == cl)
			{
				// Closing re-enables launch before the window is disposed.
				launch.setEnabled(true);
				dispose();
			}
		}
	}

	public void actionPerformed(ActionEvent e)
	{
		// primary frame event block
		if(e.getSource() == wrt)
		{
			assignCharact();
		}

		// secondary frame event block
		if(e.getSource() == next)
		{
			nextCharact();
		}

		if(e.getSource() == cl)
		{
			launch.setEnabled(true);
			dispose();
		}
	}

	public void windowOpened(WindowEvent e)
	{
		tfs[1].requestFocus();
	}

	public void windowActivated(WindowEvent e)
	{
		tfs[1].requestFocus();
	}

  	void assignCharact()
	{
		
			String s1 = StringReader.valueOf(tfs[1]);
			// Tokens are split on spaces, commas, semicolons, tabs and newlines, and each token is
			// then split again on ':' and '-'.
			StringTokenizer strtknz = new StringTokenizer(s1, " ,;\n\t");
        try {
        while(strtknz.hasMoreTokens())
        {
			String s = strtknz.nextToken();
			StringTokenizer token = new StringTokenizer(s, ":-");
			// One part is a plain label looked up as text; more parts form a numeric range lo, hi
			// and an optional step, e.g. "3-9-2" or "3:9:2" reaches elements 3, 5, 7 and 9.
			if (token.countTokens() == 1)
			{
				 s = StringReader.valueOf(token.nextToken());
				Element el = mesh.elements.byLabel(s);
				if(el != null)
				{	
					System.out.println(s);
					el.characteristics(ec);
				}
				else
				{
					String s2 = "Element" + " " + s + " " + "does not exist";
					// A missing element only raises an error dialog, and the remaining labels are
					// still processed.
					new ErrorDialog(this, s2);
				}
			}	       
			else
			{
				// A NumberFormatException stops the whole loop and returns focus to the element
				// field, while assignments made for earlier tokens stay in place.
				if (token.countTokens() == 0) throw new NumberFormatException(); // a separator alone
				int loInt = IntReader.valueOf(token.nextToken()); 
				int hiInt = IntReader.valueOf(token.nextToken());
				int incrementInt = 1;
				if (token.countTokens() == 1)
					incrementInt = IntReader.valueOf(token.nextToken());				
				// A step of zero or less is refused, since the loop could not then advance toward
				// hiInt.
				if (incrementInt <= 0) throw new NumberFormatException();
				Element el = null;		
				// Labels from lo to hi inclusive; when lo is greater than hi nothing is assigned.
				for (int j = loInt; j <= hiInt;j = j + incrementInt)
					{			
						el = mesh.elements.byLabel(j);
						if(el != null)
						{	
							System.out.print(j + " ");
							el.characteristics(ec);
						}
						else
						{
							String s2 = "Element" + " " + j + " " + "does not exist";
							new ErrorDialog(this, s2);
						}
					}
					System.out.println();
			}
			// After each token the drawing is repainted and focus moves to the next button.
			parent.picture.repaint();
			next.requestFocus();
				   }
        } catch (NumberFormatException nfe) { tfs[1].requestFocus(); }
	}

	void nextCharact()
	{
		// Opens an EditLnch for the same menu item and closes this window.
		new EditLnch(parent.menu.assignCh, parent);
		this.dispose();
	}
}
