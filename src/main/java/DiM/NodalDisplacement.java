package DiM;

/** NodalDisplacement is a special NodalDisplacement type used in the
DisplacementMap.
*/

public class NodalDisplacement
{
  public String       nodeLabel;
  public Displacement displacement;

	public NodalDisplacement(String label, Displacement d){
		nodeLabel = label;
		displacement = d;
	}
	
	/** The same constructor as above but with an int input label.
	*/
	public NodalDisplacement(int label, Displacement d){
		nodeLabel = String.valueOf(label);
		displacement = d;
	}
}
