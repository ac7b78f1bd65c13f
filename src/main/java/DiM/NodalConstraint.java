package DiM;

/** NodalConstraint is a NodeConstraints-type record used in the
ConstraintMap.
*/

public class NodalConstraint
{
  public String       nodeLabel;
  public Constraint   constraint;

	public NodalConstraint(String label, Constraint c){
		nodeLabel = label;
		constraint = c;
	}
	
	/** The same constructor as above but with an int input label.
	*/
	public NodalConstraint(int label, Constraint c){
		nodeLabel = String.valueOf(label);
		constraint = c;
	}
}
