package ZenlaVik;

public class Rotation {
/* Handles 2D rotations. Contains the rotation 2x2 matrix. */
    private double cs, sn; //Cosine and sine

	Rotation(double cosa, double sina) {
		cs = cosa; sn = sina;
	}
	Rotation(double a, double b, double c, double d) {
	//2 points, xy
		cs = c-a; sn = d-b;
		//Normalise
		double len = Math.sqrt(cs*cs + sn*sn);
		cs /= len; sn /= len;
	}
	Rotation(DblPoint p1, DblPoint p2) {
	//2 points, xy
		cs = p2.x - p1.x;
		sn = p2.y - p1.y;
		//Normalise
		double len = Math.sqrt(cs*cs + sn*sn);
		cs /= len; sn /= len;
	}
	DblPoint transform(double x, double y) {
		double x_ = cs*x + sn*y;
		double y_ = -sn*x + cs*y;
		return new DblPoint(x_, y_);
	} //transform
	DblPoint transform(DblPoint p) {
		return transform(p.x,p.y);
	} //transform
	DblPoint invTransform(double x, double y) {
		double x_ = cs*x - sn*y;
		double y_ = sn*x + cs*y;
		return new DblPoint(x_, y_);
	} //invTransform
	DblPoint invTransform(DblPoint p) {
		return invTransform(p.x,p.y);
	} //invTransform

} //Rotation
