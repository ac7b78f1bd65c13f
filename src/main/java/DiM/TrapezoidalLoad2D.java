/*
 * Computes the fixed-end forces of a two-node frame element under a load that varies linearly
 * along part of its length, then samples its normal-force, shear and bending-moment diagrams. The
 * load runs from (qx1, qy1) at a = aOverL*L to (qx2, qy2) at m = bOverL*L. calcFixedEndForces
 * stores its six results in f, and each diagram method reads its end values from f, so it has to
 * run before any of them. Each diagram places np points evenly over [0, L] and handles three spans
 * separately: before the load, under it and after it.
 */
package DiM;

/**	@see		DiM.Frame2DLoad
 */

public class TrapezoidalLoad2D implements Frame2DLoad
{
	public double qx1, qx2;
	public double qy1, qy2;
	/**
	 * Fractions of the element length where the load starts and ends; the formulas expect the
	 * loaded length m - a to be positive.
	 */
	public double aOverL, bOverL;
	/**
	 * Fixed-end forces from the last calcFixedEndForces call, ordered axial, transverse and moment
	 * at the first node, then the same at the second; null until that call.
	 */
	public double[] f;

	public TrapezoidalLoad2D()
	{}

	/**
	 * A single qy value gives a uniform transverse load with no axial part.
	 */
	public TrapezoidalLoad2D(double qy1,
		double aOverL, double bOverL)
	{
		this.qx1 = this.qx2 = 0;
		this.qy1 = this.qy2 = qy1;
		this.aOverL = aOverL;
		this.bOverL = bOverL;
	}

	public TrapezoidalLoad2D(double qy1, double qy2,
		double aOverL, double bOverL)
	{
		this.qx1 = this.qx2 = 0;
		this.qy1 = qy1;
		this.qy2 = qy2;
		this.aOverL = aOverL;
		this.bOverL = bOverL;
	}

	public TrapezoidalLoad2D(double qx1, double qx2,
		double qy1, double qy2,
		double aOverL, double bOverL)
	{
		this.qx1 = qx1;
		this.qx2 = qx2;
		this.qy1 = qy1;
		this.qy2 = qy2;
		this.aOverL = aOverL;
		this.bOverL = bOverL;
	}

	public double[] fixedEndForces()
	{
		return f;
	}

	public double[] calcFixedEndForces(Element el)
	{
		double L = ((Elem2Nds) el).length();
		double L2 = L * L;
		double L3 = L * L2;
		// Here b is the unloaded length after a and n the length after m, e.g. L = 4, aOverL =
		// 0.25, bOverL = 0.75 give a = 1, b = 3, m = 3, n = 1 and a loaded length of 2; in the
		// diagram methods b is instead the load's end point.
		double a = aOverL * L;
		double a2 = a * a;
		double a3 = a * a2;
		double b = L - a;
		double b2 = b * b;
		double b3 = b * b2;
		double m = bOverL * L;
		double m2 = m * m;
		double m3 = m * m2;
		double n = L - m;
		double n2 = n * n;
		double n3 = n * n2;

		// A new array is made on each call, so an array returned by an earlier call keeps its old
		// values.
		f = new double[6];

		//		computation of fixed-end forces should always be

		//		done for local coordinates !

		//		axial forces - nodes

		f[0] = (m - a) * (qx2*(2.0*m + a - 3.0*L) - qx1*(2*b + n)) / (6*L);

		f[3] = (m - a) * (qx2*(-1)*(2*m + a) + qx1*(2*b + n - 3*L)) / (6*L);

		//		transverse forces - nodes

		double F, G, N, M;	//		reduces amount of writing...

		F =  2*a3 + 4*a2*m + 6*a*m2 + 8*m3 - 5*a2*L - 10*a*m*L - 15*m2*L;
		G =  2*n3 + 4*n2*b + 6*n*b2 + 8*b3 - 5*n2*L - 10*n*b*L - 15*b2*L;

		// Every result carries the factor m - a, so a load of zero length yields zero forces.
		f[1] = (-qy2*(F + 10*L3) + qy1*G) * (m - a) / (20*L3);

		f[4] = (qy2 * F - qy1 * (G + 10*L3)) * (m - a) / (20*L3);

		//		bending moments - nodes

		N = 3 * ( a3 + 2*a2*m + 3*a*m2 + 4*m3 );
		N -= 10*L * (a2 + 2*a*m + 3*m2);
		M = 3 * ( n3 + 2*n2*b + 3*n*b2 + 4*b3 );
		M -= 10*L * (n2 + 2*b*n + 3*b2);

		f[2] = -qy2 * (N + 10*L2*(a + 2*m));
		f[5] = qy1 * (M + 10*L2*(n + 2*b));

		// The same polynomials are rebuilt with 5L in place of 10L for the terms of the opposite
		// load intensity added below.
		N = 3 * ( a3 + 2*a2*m + 3*a*m2 + 4*m3 );
		N -= 5*L * (a2 + 2*a*m + 3*m2);
		M = 3 * ( n3 + 2*n2*b + 3*n*b2 + 4*b3 );
		M -= 5*L * (n2 + 2*b*n + 3*b2);

		f[2] += qy1 * M;
		f[5] -= qy2 * N;

		f[2] *= (m - a) / (60*L2);
		f[5] *= (m - a) / (60*L2);

		return f;
	}

	public String toString()
	{
		return new String( "[TL: " + qx1 + ", " + qx2 + "; " + qy1 + ", " + qy2
		  + "; " + aOverL + ", " + bOverL + "]" );
	}

	public double[] normalForces(Frame2D el, int np)
	{
		double[] ff = new double[np];
		double x;
		double dx;
		double L = el.length();
		double a = L * aOverL;
		double b = L * bOverL;

		//		points of the interval are uniformly distributed
		//		(bounds of the interval included)

		dx = L / (np - 1);
		// Sample i lies at x = i*dx, so the loop begins at the first interior point; np must be at
		// least 2 for dx to be finite.
		x = dx;

		//   for x = 0
		ff[0] = -f[0];

		//		for x = L
		ff[np - 1] = f[3];

		for (int i = 1; i < np; ++i, x += dx)
		{
			if (x < a)
				ff[i] = ff[0];
			else if (x <= b)
			{
				// The two triangles add up to the trapezoid area (qx1 + q(x))*(x - a)/2, the axial
				// load taken up between a and x, which is subtracted from the left-end value.
				double S = triangleArea(qx1, x - a) +
				triangleArea(lineQx(x, a, b), x - a);
				ff[i] = ff[0] - S;
			}
			else
			{
				// Past the load the force no longer changes and equals the right-end value.
				ff[i] = ff[np-1];
			}
		}
		return ff;
	}

	public double[] transverseForces(Frame2D el, int np)
	{
		double[] ff = new double[np];
		double x;
		double dx;
		int i;
		double L = el.length();
		double a = aOverL * L;

		dx = L / (np - 1);
		x = dx;

		ff[0] = -f[1];

		ff[np - 1] = f[4];

		for (i = 1; i < np; ++i, x += dx)
		{
			if (x < a)
				ff[i] = ff[0];
			else if (x <= bOverL * L)
			{
				// Same trapezoid resultant as in normalForces, built from the transverse
				// intensities.
				double S = triangleArea(qy1, x - aOverL * L) +
				triangleArea(lineQy(x, aOverL * L, bOverL * L), x - aOverL * L);
				ff[i] = ff[0] - S;
			}
			else
			{
				ff[i] = ff[np-1];
			}
		}
		return ff;
	}

	public double[] bendingMoments(Frame2D el, int np)
	{
		double[] ff = new double[np];
		double x;
		double dx;
		double L = el.length();
		double a = L * aOverL;
		double b = L * bOverL;

		dx = L / (np - 1);
		x = dx;

		double Qa = - f[1];		//  shear force at left end
		double Qb =   f[4];		//  shear force at right end

		ff[0] = -f[2];

		ff[np-1] = f[5];

		for (int i = 1; i < np; ++i, x += dx)
		{
			// Before the load only the left-end shear acts, so the moment changes linearly with x.
			if (x < a)
				ff[i] = ff[0] - Qa * x;
			else if (x <= b)
			{
				double X = x - a;
				double qx = lineQy(x, a, b);
				double S1 = triangleArea(qy1, X);
				double S2 = triangleArea(qx, X);
				// The centroid of the qy1 triangle lies 2X/3 from x and that of the other triangle
				// X/3, giving the load's moment about x; e.g. qy1 = qy2 = 2 and X = 3 give S1 = S2
				// = 3 and 6 + 3 = 9, the uniform-load value 2*3*3/2.
				ff[i] = ff[0] - Qa*x + (2*S1*X)/3 + S2*X/3;
			}
			else
			{
				// After the load the moment is taken from the right end, using the right-end shear
				// Qb over the distance L - x.
				ff[i] = ff[np - 1] + Qb * (L - x);
			}
		}
		return ff;
	}

	private double lineQx(double x, double a, double b)
	{
		// Linear interpolation that gives qx1 at x = a and qx2 at x = b; it needs b different from
		// a.
		return (qx2 - qx1) * (x - a) / (b - a) + qx1;
	}

	private double lineQy(double x, double a, double b)
	{
		return (qy2 - qy1) * (x - a) / (b - a) + qy1;
	}

	private double triangleArea(double q, double l)
	{
		return q * l / 2;
	}

}
