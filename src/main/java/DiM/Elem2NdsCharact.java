package DiM;

/**
This is the basic Characteristics class for the 2Nodes element, which is
useful in representing cross section characteristics such as for trusses
or beams of constant cross section. It holds the Young's modulus <i>E</i> and
the cross section area <i>A</i>.
<p>
Cross section characteristics can be defined with specific subclasses.
</p>
@see DiM.Elem2Nds
@see DiM.ElemCharact
*/
public abstract class Elem2NdsCharact extends ElemCharact
{
	public double E, A;

	Elem2NdsCharact( String nm, double E, double A )
		{ super( nm ); this.E = E; this.A = A; }	

}
