/*
 * Takes a uniform load given in global axes as qxg and qyg. Before the parent's fixed-end formulas
 * run, it projects this load onto the element's local axes and stores the result in qx0 and qy0.
 */
package DiM;

public class UniformLoad2DGlob extends UniformLoad2D
{
	public double qxg;
	public double qyg;

	public UniformLoad2DGlob()
	{}

	public UniformLoad2DGlob(double qyg)
	{
		this.qxg = 0;
		this.qyg = qyg;
		qx0 = qy0 = 0;
	}

	public UniformLoad2DGlob(double qxg, double qyg)
	{
		this.qxg = qxg;
		this.qyg = qyg;
		qx0 = qy0 = 0;
	}

	public String toString()
	{
		return new String( "[ULG: " + qxg + ", " + qyg + "]" );
	}

	public double[] calcFixedEndForces(Element el)
	{
		initLocal(el);
		return super.calcFixedEndForces(el);
	}

  	private void initLocal(Element el)
	{
		double L = ((Elem2Nds) el).length();
		double dx, dy, cosFi, sinFi;
		double cos, sin;

		dx = el.node(1).coord(0) - el.node(0).coord(0);
		dy = el.node(1).coord(1) - el.node(0).coord(1);
		cosFi = dx / L;
		sinFi = dy / L;
		cos = Math.abs(cosFi);
		sin = Math.abs(sinFi);

		// Example: on a horizontal element cosFi = 1 and sinFi = 0, so qx0 = 0 and qy0 = qyg.
		qx0 = qyg*cos*sinFi + qxg*sin*cosFi;
   		qy0 = qyg*cos*cosFi - qxg*sin*sinFi;
	}

}
