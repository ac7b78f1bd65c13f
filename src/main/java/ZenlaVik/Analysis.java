/*
 * Runs a full static analysis of a stability mesh at construction and writes the report into a
 * text area. It numbers the degrees of freedom at three per node and stops with a message if any
 * element lacks characteristics. Otherwise it assembles and solves the system, then appends nodal
 * displacements, element end forces and the reactions at constrained nodes. A singular stiffness
 * matrix ends the report with a notice instead. The field current keeps a running count of
 * appended characters, and done becomes true only once the whole report is written.
 */
package ZenlaVik;

import DiM.Arrays2;
import DiM.Constraint;
import DiM.Frame2D;
import DiM.Mesh;
import DiM.Node;
import DiM.SingularException;
import DiM.StabilityMesh;

import java.awt.TextArea;
import java.util.Enumeration;

class Analysis
{
	TextArea text;
	int current;
	boolean done;	// the analysis reached its results
	StabilityMesh mesh;

	Analysis(TextArea text, StabilityMesh mesh)
	{
		this.mesh = mesh;
		this.text = text;
		current = 0;
		// Returns the number of degrees of freedom; when it is zero nothing beyond this count is
		// written.
		int nd = this.mesh.setDOFs(3);
		String s1 = new String("\n\n");
		s1 += "Degrees of Freedom: " + nd + "\n";

		text.append(s1);
		current += s1.length();

		if (nd > 0)
		{

			// checkElemCharact returns the indices of elements without characteristics, and any
			// entry blocks assembly.
			if (this.mesh.checkElemCharact().length != 0)
			{	// no analysis without the characteristics
				System.out.println("fali");
				s1 = noCharact(this.mesh);
				text.append(s1);
				current += s1.length();
				return;
			}

			// Assembly must come before solving, and displacements must exist before element
			// forces and reactions are read.
			this.mesh.assemble();
			try
			{
				this.mesh.solveForDisplacements();

				/****************    calculated displacements    ***************/

				s1 = "\n";

				text.append(s1);
				current += s1.length();

				s1 = "\nNodal displacements:\n\n";
				s1 += "  nd \tu_i \t\tv_i \t\tphi_i\n";
				// 56 dashes underline the four-column header; the element table below uses 96 for
				// its seven columns.
				for(int ii = 0; ii < 56; ++ii)
					s1 += "-";
				s1 += "\n";

				text.append(s1);
				current += s1.length();

				Enumeration enm = this.mesh.nodes.iterator();
				while(enm.hasMoreElements())
				{
					Node x = (Node) enm.nextElement();
					s1 = "  " + x.label() + ": ";
					s1 += Arrays2.sprintfWTab2(this.mesh.nodalDisplacements(x));
					s1 += "\n";
					text.append(s1);
					current += s1.length();
				}

				/**************   nodal forces on elements   ******************/

				s1 = "\n";

				text.append(s1);
				current += s1.length();

				s1 = "\nElement end forces:\n\n";
				s1 += "  el \tN_ij \t\tT_ij \t\tM_ij";
				s1 += "\t\tN_ji \t\tT_ji \t\tM_ji\n";

				for(int ii = 0; ii < 96; ++ii)
					s1 += "-";
				s1 += "\n";

				text.append(s1);
				current += s1.length();

				Enumeration enu = this.mesh.elements.iterator();
				while(enu.hasMoreElements())
				{
					Frame2D x = (Frame2D) enu.nextElement();
					s1 = "  " + x.label() + ": ";
					s1 += Arrays2.sprintfWTab2(this.mesh.elemForces(x));
					s1 += "\n";
					text.append(s1);
					current += s1.length();
				}

				/*****************   reactions   *******************************/

				s1 = "\n";

				text.append(s1);
				current += s1.length();

				s1 = "\nReactions:\n\n";
				s1 += "  nd \tR_x \t\tR_y \t\tM\n";
				for(int ii = 0; ii < 56; ++ii)
					s1 += "-";
				s1 += "\n";

				text.append(s1);
				current += s1.length();

				Enumeration enn = this.mesh.nodes.iterator();
				while(enn.hasMoreElements())
				{
					Node x = (Node) enn.nextElement();

					Constraint ctx = this.mesh.constrs.byNode(x);
					// Only constrained nodes get a reaction row; ctx.all() is handed to the
					// formatter together with the reactions.
					if(ctx != null)
					{
						s1 = "  " + x.label() + ": ";
						s1 += Arrays2.sprintfWTab2(this.mesh.calcReactions(x), ctx.all());
						s1 += "\n";
						text.append(s1);
						current += s1.length();
					}
				}

				s1 = "\n\n\n";

				text.append(s1);
				current += s1.length();
				// Set last, so an exception in any earlier step leaves it false.
				done = true;
			}
			catch(SingularException e)
			{	// statically unstable system
				System.out.println(e.toString());
				s1 = "\nStiffness matrix 'K' is singular ! \n\n\n";
				text.append(s1);
				current += s1.length();
			}

			return;
		}

		return;
	}

	// the message that names the elements without a characteristic
	static String noCharact(Mesh mesh)
	{
		// Computes the indices again and maps each to its element label, e.g. two indices yield
		// the message text followed by those two labels.
		int[] idx = mesh.checkElemCharact();
		String s = "\n" + LocalLabels.noCharact + ":";
		for (int i = 0; i < idx.length; i++)
			s += " " + mesh.elements.at(idx[i]).label();
		return s + "\n\n\n";
	}

}
