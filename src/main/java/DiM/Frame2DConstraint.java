/*
 * Constraint with three entries per node, ordered Ux, Uy, rotation z. The factories set each entry
 * to 1 or 0: Fixed sets all three, Hinge clears only rotation, RollerX clears only Ux, and RollerY
 * clears only Uy.
 */
package DiM;

/** Class for 2-D frame constraints. */

public class Frame2DConstraint extends Constraint {

  public Frame2DConstraint() {
    super(3);
  }

  public Frame2DConstraint( int[] c ) {
    super(3, c);
  }

  public Frame2DConstraint( int cUx, int cUy, int cRotz )
  {
    super(3);
    constraint(0, cUx);
    constraint(1, cUy);
    constraint(2, cRotz);
  }

  public static Frame2DConstraint Fixed()
  {
    return new Frame2DConstraint( 1, 1, 1 );
  }

  public static Frame2DConstraint Hinge()
  {
    return new Frame2DConstraint( 1, 1, 0 );
  }

  public static Frame2DConstraint RollerX()
  {
    return new Frame2DConstraint( 0, 1, 0 );
  }

  public static Frame2DConstraint RollerY()
  {
    return new Frame2DConstraint( 1, 0, 0 );

  }

}
