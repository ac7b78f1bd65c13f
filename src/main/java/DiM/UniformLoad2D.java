/*
 * Models a uniformly distributed load on a two-node 2D frame element. calcFixedEndForces computes
 * the six fixed-end forces and stores them in f. The normal, transverse and bending diagram
 * methods read f, so calcFixedEndForces must run first.
 */
package DiM;

public class UniformLoad2D implements Frame2DLoad
{
	public double qx0;
	public double qy0;
	public double f[];

	public UniformLoad2D()
	{}

	public UniformLoad2D(double qy0)
	{
		this.qy0 = qy0;
	}

	public UniformLoad2D(double qx0, double qy0)
	{
		this.qx0 = qx0;
		this.qy0 = qy0;
	}

	public double[] calcFixedEndForces(Element el)
	{
		double L = ((Elem2Nds) el).length();

		f = new double[6];

		f[0] = - qx0 * L / 2;
		f[3] = f[0];

		f[1] = - qy0 * L / 2;
		f[4] = f[1];

		// Example: qy0 = 2 and L = 3 give 2*9/12 = 1.5 at the right end and -1.5 at the left.
		f[5] = qy0 * L * L / 12;
		f[2] = - f[5];

		return f;
	}

	public  double[] fixedEndForces()
	{
		return f;
	}

	public String toString()
	{
		return new String( "[UL: " + qx0 + ", " + qy0 + "]" );
	}

 	public double[] normalForces(Frame2D el, int np)
	{
		double[] ff = new double[np];
		double x;
		double dx;
		double L = el.length();

		//		points of the interval are uniformly distributed
		//		(bounds of the interval included)

		dx = L / (np - 1);
		// The np samples include both ends, so dx = L/(np-1), and ff[0] is the value at x = 0.
		x = dx;

		//   for x = 0

		ff[0] = -f[0];

		for (int i = 1; i < np; ++i, x += dx)
		{
			ff[i] = ff[0] - qx0 * x;
		}
		return ff;
	}

	public double[] transverseForces(Frame2D el, int np)
	{
		double[] ff = new double[np];
		double x;
		double dx;
		double L = el.length();

		dx = L / (np - 1);
		x = dx;

		ff[0] = -f[1];

		for (int i = 1; i < np; ++i, x += dx)
		{
			ff[i] = ff[0] - qy0 * x;
		}
		return ff;
	}

	public double[] bendingMoments(Frame2D el, int np)
	{
		double[] ff = new double[np];
		double x;
		double dx;
		double L = el.length();

		dx = L / (np - 1);
		x = dx;

		double Qa = - f[1];		//  shear force at left end

		ff[0] = -f[2];

		for (int i = 1; i < np; ++i, x += dx)
		{
			// The moment at x is the left-end moment, less the left-end shear times x, plus the
			// parabolic load term qy0*x²/2.
			ff[i] = ff[0] - Qa*x + qy0 * x*x / 2;
		}
		return ff;
	}

}
