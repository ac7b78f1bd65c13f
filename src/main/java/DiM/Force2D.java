/*
 * Three-component force vector ordered Fx, Fy, M. The static factories set one component and leave
 * the rest zero, so Fy(5) gives (0, 5, 0).
 */
package DiM;

public class Force2D extends Force {

  public Force2D()
  {
    super(3);
  }

  public Force2D( double[] f )
  {
    super(3, f);
  }

  public Force2D( double Fx, double Fy, double M )
  {
    super(3);
    force(0, Fx);
    force(1, Fy);
    force(2, M );
  }

  public static Force2D Fx( double Fx )
  {
    return new Force2D( Fx, 0, 0 );
  }

  public static Force2D Fy( double Fy )
  {
    return new Force2D( 0, Fy, 0 );
  }

  public static Force2D M( double M )
  {
    return new Force2D( 0, 0, M );
  }

}
