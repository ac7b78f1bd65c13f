package DiM;

public class Force {

  private double[] f;  // Forces. The index of an element is identical to the index of DOF.

  public Force( int numDOFs )
  {
    f = new double[numDOFs];
  }

  public Force( int numDOFs, double[] f )
  {
    this.f = f;
  }

  public double force( int i )
  {
    return f[i];
  }

  public void force( int i, double f )
  {
    this.f[i] = f;
  }

  public double[] all()
  {
    return f;
  }

  public Force add( Force f )
  {
    for( int i=0; i<this.f.length; i++ )
      this.f[i] += f.f[i];
    return this;
  }

  public Force add( int i, double f )
  {
    this.f[i] += f;
    return this;
  }

  public String toString()
  {
    return Arrays2.arrayToString(f);
  }

}  // class Force
