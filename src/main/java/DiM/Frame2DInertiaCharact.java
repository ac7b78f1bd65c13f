/*
 * Adds a density rho to the frame section's E, A and Ix, and prints all four in one bracketed
 * line.
 */
package DiM;

import java.text.NumberFormat;

public class Frame2DInertiaCharact extends Frame2DCharact {
	public double rho;

	public Frame2DInertiaCharact(String name, double E, double rho, double A, double Ix) {
		super(name, E, A, Ix);
		this.rho = rho;
	}

	public Frame2DInertiaCharact(int name, double E, double rho, double A, double Ix) {
		super(name, E, A, Ix);
		this.rho = rho;
	}

	public String toString() {
		NumberFormat nf = NumberFormat.getInstance();
		// Caps rho, A and Ix at six fraction digits, while E is concatenated with Java's default
		// double text.
		nf.setMaximumFractionDigits(6);
		String s = new String("['");
		s += name() + "':";
		s += " E = " + E + " kN/m^2,";
		s += " rho = " + nf.format(rho) + " kg/m^3,";
		s += " A = " + nf.format(A) + " m^2,";
		s += " Ix = " + nf.format(Ix) + " m^4";
		s += "]";
		return s;
	} 
}
