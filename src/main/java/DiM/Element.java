package DiM;

public interface Element {

  public String label();

  public Node node( int index );

  public void node( int index, Node node );

  public int numNodes();

  public int dofsPerNode();  // DOFs per node

  public ElemCharact characteristics();

  public void characteristics( ElemCharact ch );

  /* Calculates element stiffness matrix related to local c. s. using the nodes and characteristics. */
  public double[][] calcStiffnessM();

  /* Get stiffness matrix. */
  public double[][] stiffnessMatrix();

  /* Get transform matrix FROM/TO CS. */
  public double[][] transform();

  /* Get transform matrix TO/FROM CS. */
  public double[][] transformT();

  /* Calculates transform matrix FROM global coordinate system TO element local c.s. using the nodes and characteristics. */
  public double[][] calcTransform();

  public double[] globalToLocal( double[] uG );

  public double[] localToGlobal( double[] uL );

  /* Calculates element stiffness matrix related to global coordinate system. */
  public double[][] stiffnessMInGlobalCS();

  public DOFIndices dofIndices();

}
