package DiM;

import VisualNumerics.math.DoubleCholesky;
import VisualNumerics.math.DoubleMatrix;
import VisualNumerics.math.MathException;

import java.util.Enumeration;

/**
A finite element mesh.
*/

public class Mesh
{
//	Data members.

	/** The array of the nodes in the mesh.	*/
	public NodeArray nodes;
	/** The array of the elements in the mesh.	*/
	public ElementArray elements;
	/** The array of element lists for every node. */
	public NodeElemMap nem;
	/** The array of the element characteristics.	*/
	public ElemCharactMap characts;
	/** The array of the node constraints.	*/
	public ConstraintMap constrs;
    /** The map of nodal forces for one load case.	*/
	public ForceMap nodalForces;
    /**	The map of element loads for one load case.*/
	public LoadMap elementLoads;
	/** The map of nodal displacements for one load case.*/
	public DisplacementMap displacements;

   // Releases (internal hinges).
   /** The map releases - possibly internal hinges - for every element. */
    public ReleaseMap releases;
	/** A list of nodes at which there are hinges.
        A hinge must be present at every node at which there is a pin
        in the structure, otherwise the displacement of that node is
        not calculated correctly. The presence of the pins results in
        the insertion into the list of the corresponding nodes, but
        the latter do not necessarily have to be present in the list in
        the absence of pins.
    */
    public LabelMap hinges;


	//  Working data.

	/** The number of degrees of freedom in the model. */
	public int numDOFs;
	/** The global stiffness matrix. */
	public double[][] K;
	/** The global force vector. */
	public double[] F;
	/** The global displacement vector. */
	public double[] U;

    //  Methods.


	//  Constructors.

	/** Default constructor. Creates an empty mesh with empty arrays
        of nodes and elements, empty element connectivity, etc.

        @see NodeArray
        @see ElementArray
        @see NodeElemMap
        @see ElemCharactMap
        @see ConstraintMap
        @see ReleaseMap
        @see LabelMap
        @see NodalForce
        @see LoadMap
        @see DisplacementMap
    */
    public Mesh(){
        nodes = new NodeArray();
        elements = new ElementArray();
        nem = new NodeElemMap();
        characts = new ElemCharactMap();
        constrs = new ConstraintMap();
        nodalForces = new ForceMap();
        elementLoads = new LoadMap();
        displacements = new DisplacementMap();
        releases = new ReleaseMap();
        hinges = new LabelMap();
    }

	/** Constructor with preset numbers of nodes and elements.
        Creates a mesh with a particular etimated numbers of
        nodes and elements in it.

        @param numNodes   the number of nodes in the mesh
        @param numElems   the number of elements in the mesh
    */
    public Mesh(int numNodes, int numElems){
        nodes = new NodeArray(numNodes);
        elements = new ElementArray(numElems);
        nem = new NodeElemMap(numNodes);
        characts = new ElemCharactMap();
        constrs = new ConstraintMap();
        nodalForces = new ForceMap();
        elementLoads = new LoadMap();
        displacements = new DisplacementMap();
        releases = new ReleaseMap();
        hinges = new LabelMap();
    }


    //  Initialization of load cases.

    /** Prepares the arrays for nodal forces, element loads and
        nodal displacements for a new load case.
        It's called before adding new elements to those arrays.
    */
    public void newLoadCase(){
        // Only per-load-case data is replaced. Nodes, elements, constraints, releases and hinges
        // carry over to the next load case.
        nodalForces = new ForceMap();
        elementLoads = new LoadMap();
        displacements = new DisplacementMap();
    }

	//  List of nodes.

	/** Adds a new node to the mesh. Creates an element list for it
        in the mesh NEMap.

        @param node  a reference to the new node
        @return a node index
    */
	public int addNode(Node node){
        // The node is registered in nem before being appended, so it has an element list,
        // initially empty, as soon as it is in the mesh.
        nem.insert(node);
        return nodes.append(node);
	}

	/** Adds nodes to the mesh, calling the new node generator.

        @param generator  a reference to the node generator, descendant
        of NodeGeneator
    */
	public void generateNodes(NodeGenerator generator)
    {   while (generator.isNotDone()){
            Node n = generator.newNode();
            // Unlike addNode, generated nodes are appended first and no index is returned.
            nodes.append(n);
            nem.insert(n);
        }
    }

	/** Removes a node specified by node label from the mesh.

        @param label	a label
        @exception NodeElemException
        @return 	a list index of the removed node or an exception
    */
	public int removeNode(String label) throws NodeElemException{
        // A node still used by any element is refused before anything is removed, so a failed call
        // changes nothing.
        if (!nem.byNode(label).isEmpty()) throw new NodeElemException(label);
        nodalForces.remove(label);
        displacements.remove(label);
        constrs.remove(label);
        hinges.remove(label);
        return nodes.remove(label);
	}

	 /** The same function as above but here using integers. */
	public int removeNode(int label) throws NodeElemException{
        // Same rule as the String form: the node must have no elements, and nothing changes on
        // failure.
        if (!nem.byNode(label).isEmpty())
            throw new NodeElemException(String.valueOf(label));
        nodalForces.remove(label);
        displacements.remove(label);
        constrs.remove(label);
        hinges.remove(label);
        return nodes.remove(label);
	}

    /** Private utility method. If the element has a hinge at an end A,
        let it release DOF-2 (rotation about the element normal), or if
        it has a hinge at an end B let it release DOF-5.

        @param e        input: the element in question
        @return void
    */

    private void releaseElem(Element e){
    	// End position i maps to released DOF diofs[i]: node 0 releases DOF 2, node 1 releases DOF
    	// 5, within a six-component release. A Release is created only if at least one end node is
    	// in hinges, so elements without hinged ends get no entry in releases.
    	int[] diofs = {2, 5};
        Release er = null;
        for (int i=0; i<e.numNodes(); i++){
            String nlabel = e.node(i).label();
            if (!hinges.contains(nlabel)) continue;
        	if (er == null) er = new Release(6);
            er.release(diofs[i],true);
        }
        if (er != null) releases.insert(e,er);
    }

    /** Adds a new element to the mesh.
        Remembers the node that belong to the new elements in the mesh.

        @param elem		reference to the new element
        @return 		an index to its location in the list
    */
	public int addElement(Element elem){
        int nnds = elem.numNodes();
        for (int i=0; i<nnds; i++){
            nem.insert(elem.node(i),elem);
        }
        releaseElem(elem);
		int pos = elements.append(elem);
		return pos;
	}

    /** Adds a new element to the mesh, using an array of nodal labels.
        Remembers the node that belong to the new elements in the mesh.

        @param elem		reference to the new element
        @param nodeLabels array of nodal labels
        @return 		an index to its location in the list
		@exception NotFoundException, EqualNodesException
    */
	public int addElement(Element elem, String[] nodeLabels)
        throws NotFoundException, EqualNodesException
    {
        int nnds = elem.numNodes();
        int j;
        // The first pass checks every label, rejecting duplicates and unknown nodes, before
        // anything is changed. A failing call therefore leaves elem, nem and elements untouched.
        // The exception reports the clashing positions 1-based.
        for (int i=0; i<nnds; i++){
            for (j=0; j<i; j++){
                if (nodeLabels[i].compareTo(nodeLabels[j])==0)
                    throw new EqualNodesException(elem.label(),j+1,i+1);
            }
            j = nodes.indexOf(nodeLabels[i]);
            if (j==-1) throw new NotFoundException(nodeLabels[i]);
        }

        // The second pass binds the node objects into the element and registers the element in
        // each node's list. The lookup is repeated because the first pass kept no indices.
        for (int i=0; i<nnds; i++){
            j = nodes.indexOf(nodeLabels[i]);
            elem.node(i,nodes.at(j));
            nem.insert(nodeLabels[i],elem);
        }

        releaseElem(elem);
		int pos = elements.append(elem);
		return pos;
	}

    /** See above for the same using an int array.
    */
	public int addElement(Element elem, int[] nodeLabels)
		throws NotFoundException, EqualNodesException
	{
        int nnds = elem.numNodes();
        int j;
        // Same two-pass rule as the String form: all labels are checked before any change is made.
        for (int i=0; i<nnds; i++){
            for (j=0; j<i; j++){
                if (nodeLabels[i] == nodeLabels[j])
                    throw new EqualNodesException(elem.label(),j+1,i+1);
            }
            j = nodes.indexOf(nodeLabels[i]);
            if (j==-1) throw new NotFoundException(Integer.toString(nodeLabels[i]));
        }

        for (int i=0; i<nnds; i++){
            j = nodes.indexOf(nodeLabels[i]);
            elem.node(i,nodes.at(j));
            nem.insert(nodeLabels[i],elem);
        }

        releaseElem(elem);
		int pos = elements.append(elem);
		return pos;
	}

    /** Adds elements to the mesh, calling an element generator.
        Remembers the node that belong to the new elements in the mesh.

        @param generator  a reference to the element generator
		@exception NotFoundException, EqualNodesException
    */
	public void generateElements(ElementGenerator generator)
        throws NotFoundException, EqualNodesException
    {   while (generator.isNotDone()){
            ElementHelper eh = generator.newElement();
            Element elem = eh.elem;
            int[] nodeLabels = eh.nodeLabels;
            int nnds = elem.numNodes();
            int j;
            // Each generated element is checked and added in turn. An exception stops generation,
            // but elements already appended stay in the mesh.
            for (int i=0; i<nnds; i++){
                for (j=0; j<i; j++){
                    if (nodeLabels[i] == nodeLabels[j])
                        throw new EqualNodesException(elem.label(),j+1,i+1);
                }
                j = nodes.indexOf(nodeLabels[i]);
                if (j==-1) throw new NotFoundException(Integer.toString(nodeLabels[i]));
            }

            for (int i=0; i<nnds; i++){
                j = nodes.indexOf(nodeLabels[i]);
                elem.node(i,nodes.at(j));
                nem.insert(nodeLabels[i],elem);
            }

            releaseElem(elem);
            elements.append(elem);
        }
    }

	/** Removes an element specified by label from the mesh.
		Removes it from the element NEMap as
        well, using the pointers from the array of elements.

        @param label	its label
        @return 		its list index, -1 if there is no such element
    */
	public int removeElement(String label){
		elementLoads.remove(label);
		Element elem = elements.byLabel(label);
		if (elem==null) return -1;
		int noElNds = elem.numNodes();
		for (int i=0; i<noElNds; i++){
			nem.byNode(elem.node(i)).remove(elem);
		}
        releases.remove(label);
		return elements.remove(label);
	}

	 /** The same as above but using an integer input.
	 */
	public int removeElement(int label){
    	elementLoads.remove(label);
    	Element elem = elements.byLabel(label);
		if (elem==null) return -1;
		int noElNds = elem.numNodes();
		for (int i=0; i<noElNds; i++){
			nem.byNode(elem.node(i)).remove(elem);
		}
        releases.remove(label);
		return elements.remove(label);
	}

	//  List of element characteristics.

	/** Adds a new element characteristics to the mesh.

        @param c		reference to the new characteristics
    */
	public void addCharact(ElemCharact c){
		characts.insert(c);
	}

    /** Adds a new node constraint to the mesh.

        @param node		a reference to the node
        @param c		a reference to the constraint
	    @throws NotFoundException
    */
	public void addConstraint(Node node, Constraint c) throws NotFoundException{
		// Constraints are accepted only for nodes already in the mesh. Otherwise a
		// NotFoundException is thrown and nothing is stored.
		if (nodes.indexOf(node.label())==-1)
            throw new NotFoundException(node.label());
		else
            constrs.insert(node,c);
	}

	/** Adds a new node constraint to the mesh.

        @param nodeLabel	a reference to the node
        @param c		a reference to the constraint
	    @throws NotFoundException
    */
    public void addConstraint(String nodeLabel, Constraint c)
        throws NotFoundException
    {
		if (nodes.indexOf(nodeLabel)==-1)
		    throw new NotFoundException(nodeLabel);
		else
            constrs.insert(nodeLabel,c);
	}

	/** Adds a new node constraint to the mesh.

        @param label	a reference to the node
        @param c		a reference to the constraint
	    @throws NotFoundException
    */
    public void addConstraint(int label, Constraint c)
        throws NotFoundException
    {
		if (nodes.indexOf(label)==-1)
		    throw new NotFoundException(Integer.toString(label));
		else
            constrs.insert(label,c);
	}

	/** Removes the constraint of a node specified by node label.

        @param label	its label
    */
	public void removeConstraint(String label){

		constrs.remove(label);
		return;
	}

	 /** The same as above but using an integer input.
	 */
	public void removeConstraint(int label){

		constrs.remove(label);
		return;
	}

	/** Adds a new element release to the mesh. If the new release
        is completely rigid, an internal hinge is created automatically
        at every node at which there is a hinge, assuming that all the
        other elements connected to the node have a rigid connection there.

        @param elem		reference to the element
	    @param r        reference to the element release
    */
	public void addRelease(Element elem, Release r){
		// The release is inserted before addHingeOf runs, because addHingeOf looks up this
		// element's release along with those of its neighbours.
		releases.insert(elem,r);
        addHingeOf(elem,r);
	}

    /** Another form of the above, using an element label.
     *  @throws NotFoundException
     */
	public void addRelease(String elemLabel, Release r)
        throws NotFoundException
    {
		Element elem = elements.byLabel(elemLabel);
        if (elem==null) throw new NotFoundException(elemLabel);
		addRelease(elem,r);
	}

    /** The same - using an element label of int type.
     *  @throws NotFoundException
     */
	public void addRelease(int elemLabel, Release r)
        throws NotFoundException
    {
		Element elem = elements.byLabel(elemLabel);
        if (elem==null)
            throw new NotFoundException(String.valueOf(elemLabel));
		addRelease(elem,r);
	}

	/** Edits an existing element release in the mesh.
        Basically like the addRelease.

        @param elem		reference to the element
	    @param r        reference to the element release
    */
	public void editRelease(Element elem, Release r){
        // Hinges are updated first. The release entry is then dropped if neither end rotation (DOF
        // 2 or 5) is still released, so releases only holds elements with at least one released
        // end.
        addHingeOf(elem,r);

        int diofs[] = {2,5};
        boolean n = false;
        for (int i=0; i<diofs.length; i++){
            if (r.release(diofs[i])){
                n = true;
                break;
            }
        }
		if (!n) releases.remove(elem);
	}

    /** Adds a new hinge at a node. Hinges are internal, not pinned.
	*/
	public void addHinge(Node n){
		hinges.insert(n.label(),0);
	}

    /** Adds a new hinge at a node.
    *  @throws NotFoundException
    */
    public void addHinge(String nodeLabel)
        throws NotFoundException
    {
		Node n = nodes.byLabel(nodeLabel);
        if (n==null) throw new NotFoundException(nodeLabel);
		addHinge(n);
	}

	 /** Adds a new hinge at a node.
     *  @throws NotFoundException
     */
    public void addHinge(int nodeLabel)
        throws NotFoundException
    {
		Node n = nodes.byLabel(nodeLabel);
        if (n==null)
            throw new NotFoundException(String.valueOf(nodeLabel));
		addHinge(n);
	}

     /**  Removes the hinge at a node.
     */
    public void removeHinge(Node n){
        hinges.remove(n.label());
    }

	/** Adds a new hinge at every node at which there is a pin between elements.
        Checks if hinges at a particular end of an element should be there,
        or not. Recall that many different elements are connected to the same
        node, and some of them may have pins, while others not.
        Maybe this must go into the addElement function.

        @param e		input, a reference to the element
		@param r		the element release
	*/
	public void addHingeOf(Element e, Release r){
        int[] diofs = {2,5};
	    for(int i=0; i<diofs.length; i++){
            Node n = e.node(i);
            String nl = n.label();
            if (r.release(diofs[i])){
                if (hinges.contains(nl)) continue;
                boolean ah = true;   // assume that a hinge should be added
                // A hinge is added only if every element meeting at the node is released at its
                // own end there. One element with no release, or with that end's DOF held, keeps
                // the joint rigid. The element being edited is among them, so its release must
                // already be in the releases map before this runs, as addRelease ensures.
                Enumeration nemb = nem.byNode(n).iterator();
                while (nemb.hasMoreElements()){
                    Element eli = (Element)(nemb.nextElement());
                    Release r1 = releases.byElement(eli);
                    if (r1==null) {
                        ah = false;
                        break;
                    } else {
                        for (int j=0; j<eli.numNodes(); j++){
                            if (nl.compareTo(eli.node(j).label())!=0)
                                continue;
                            if (!r1.release(diofs[j])){
                                ah = false;
                                break;
                            }
                        }
                        if (!ah) break;
                    }
                }

                if (ah) addHinge(n);
            }
            else
                removeHinge(n);  // no pin -> no hinge
        }
	}

	/** Adds a hinge at a node and releases the ends of all elements
        connected to it.
	*/
	public void addHingeAndReleases(Node n){
		addHinge(n);
        String nl = n.label();
		// Every element meeting at the node gets its end at that node released. An element without
		// a release receives a new six-component one.
		Enumeration nemb = nem.byNode(nl).iterator();
        int[] diofs = {2,5};
		while (nemb.hasMoreElements()){
			Element eli = (Element)(nemb.nextElement());
			Release r1 = releases.byElement(eli);
			if (r1==null){
				r1 = new Release(6);
				releases.insert(eli,r1);
			}
            // A node appears at most once in an element, because duplicate labels are rejected
            // when elements are added. The first matching end is therefore the only one, and the
            // loop stops there.
            for (int i=0; i<eli.numNodes(); i++){
                if (nl.compareTo(eli.node(i).label())!=0) continue;
    			r1.release(diofs[i],true);
    			break;
            }
		}
	}

    /** The reverse of the above.
    */
    public void removeHingeAndReleases(Node n){
        // Returns at once if the node has no hinge, so element releases are undone only for a
        // hinge that is present.
        if (!hinges.contains(n.label())) return;
		removeHinge(n);
        String nl = n.label();
		Enumeration nemb = nem.byNode(nl).iterator();
        int[] diofs = {2,5};
		while (nemb.hasMoreElements()){
			Element eli = (Element)(nemb.nextElement());
			Release r1 = releases.byElement(eli);
            if (r1==null) continue;  // no release to take back
            for (int i=0; i<eli.numNodes(); i++){
                if (nl.compareTo(eli.node(i).label())!=0) continue;
    			r1.release(diofs[i],false);
    			break;
            }
            // An element left with neither end rotation released loses its entry in releases. This
            // mirrors editRelease.
            boolean n1 = false;
            for (int i=0; i<diofs.length; i++){
                if (r1.release(diofs[i])){
                    n1 = true;
                    break;
                }
            }
            if (!n1) releases.remove(eli);
		}
    }

	//  List of node forces.

	/** Adds a nodal force to a node.

        @param node	a reference to the node
        @param f		a reference to the nodal force
	    @throws NotFoundException
    */
	public void addNodalForce(Node node, Force f) throws NotFoundException{
		// The node must already be in the mesh. Forces go through addOrInsert, whereas
		// displacements use insert.
		if (nodes.indexOf(node.label())==-1)
		    throw new NotFoundException(node.label());
		else
		    nodalForces.addOrInsert(node, f);
	}

	 /** The same function as above but here using labels.
	  *  @throws NotFoundException
     */
    public void addNodalForce(String nodeLabel, Force f)
        throws NotFoundException
    {
		if (nodes.indexOf(nodeLabel)==-1)
		    throw new NotFoundException(nodeLabel);
		else
		    nodalForces.addOrInsert(nodeLabel, f);
	}

	 /** The same function as above but here using integers.
	  *  @throws NotFoundException
     */
    public void addNodalForce(int nodeLabel, Force f)
        throws NotFoundException
    {
		if (nodes.indexOf(nodeLabel)==-1)
		    throw new NotFoundException(Integer.toString(nodeLabel));
		else
		    nodalForces.addOrInsert(nodeLabel, f);
	}

	/** Adds a nodal force to a node using the internal NodalForce type.

        @param f	a reference to the nodal force
    */
	public void addNodalForce(NodalForce f){

		nodalForces.addOrInsert(f);
	}

	//  List of node displacements.

        /** Adds a nodal displacement to a node.

        @param node		a reference to the node
        @param d		a reference to the displacement
	    @throws NotFoundException
    */
	public void addDisplacement(Node node, Displacement d)
        throws NotFoundException
    {
		if (nodes.indexOf(node.label())==-1)
		    throw new NotFoundException(node.label());
		else
		    displacements.insert(node, d);
	}

	/** The same function as above but here using labels.
	  *  @throws NotFoundException
     */
    public void addDisplacement(String nodeLabel, Displacement d)
        throws NotFoundException
    {
		if (nodes.indexOf(nodeLabel)==-1)
		    throw new NotFoundException(nodeLabel);
		else
		    displacements.insert(nodeLabel,d);
	}

	/** The same function as above but here using integers.
	  *  @throws NotFoundException
     */
    public void addDisplacement(int nodeLabel, Displacement d)
        throws NotFoundException
    {
		if (nodes.indexOf(nodeLabel)==-1)
		    throw new NotFoundException(Integer.toString(nodeLabel));
		else
		    displacements.insert(nodeLabel,d);
	}

	/** Adds a nodal displacement to a node using the internal NodalDisplacement type.

        @param d	a reference to the displacement record
    */
	public void addDisplacement(NodalDisplacement d){

		displacements.insert(d);
	}


	//  List of element loads.

    /** Adds a new element load to the mesh.

        @param elem		a reference to the element
        @param l		a reference to the load
		@exception NotFoundException
    */
	public void addElementLoad(Element elem, ElementLoad l)
        throws NotFoundException{
		// Loads are accepted only for elements already in the mesh.
		if (elements.indexOf(elem.label())==-1)
				throw new NotFoundException(elem.label());
		else
				elementLoads.insert(elem, l);
	}

    /** The same function as above but using labels instad of references.
		@exception NotFoundException
    */
	public void addElementLoad(String elemLabel, ElementLoad l)
        throws NotFoundException
    {
		if (elements.indexOf(elemLabel)==-1)
				throw new NotFoundException(elemLabel);
		else {
			Element elem = elements.byLabel(elemLabel);
			elementLoads.insert(elem, l);
		}
	}

    /** Adds a new element load to the mesh, using an element label
         of int type.
		 @exception NotFoundException
    */
	public void addElementLoad(int elemLabel, ElementLoad l)
        throws NotFoundException{
		if (elements.indexOf(elemLabel)==-1)
				throw new NotFoundException(Integer.toString(elemLabel));
		else {
			Element elem = elements.byLabel(elemLabel);
			elementLoads.insert(elem, l);
		}
	}


	//  Assembly methods.

	/** Sets degrees of freedom for all nodes of the mesh.

        @param perNode	the number of DOFs per node
        @return the number of DOFs in the mesh
    */
	public int setDOFs(int perNode){
        // Numbers the global unknowns node by node in iteration order. A constrained component
        // (constraint value 1) or the last component of a node in hinges gets -1 and takes no
        // global index. Example with perNode 3: a free node gets 0,1,2; a following hinge node
        // gets 3,4,-1; numDOFs ends at 5. This must run before calcStiffnessM and calcForceVector,
        // which size K and F by numDOFs.
        Enumeration ngen = nodes.iterator();
        numDOFs = 0;
        while (ngen.hasMoreElements()){
            Node node = (Node)ngen.nextElement();
            Constraint cc = constrs.byNode(node);
			if (cc==null){
                boolean ah = hinges.contains(node.label());
                node.degreesOfFreedom(perNode);
                for(int i=0; i<perNode-1; i++)
                    node.dof(i,numDOFs++);
                if (ah)
                    node.dof(perNode-1,-1);
                else
    				node.dof(perNode-1,numDOFs++);
			} else {
                boolean ah = hinges.contains(node.label());
                node.degreesOfFreedom(perNode);
                for(int i=0; i<perNode-1; i++)
                    node.dof(i,(cc.constraint(i)==1)?-1:numDOFs++);
                // A hinge overrides the constraint on the last (rotational) component, so a hinge
                // node never gets a global index there, even if that component is unconstrained.
                if (ah)
					node.dof(perNode-1,-1);
				else
                	node.dof(perNode-1,(cc.constraint(perNode-1)==1)?-1:numDOFs++);
            }
		}

        return numDOFs;
	}

    /** Returns the number of degrees of freedom in the mesh.
    */
  	public int dofs(){
		return numDOFs;
	}

    /** Adds the local stiffness matrix (input, ptk) to the global
        stiffness matrix (output K), using the global and local DOF indices of
        an element that is incident to a node of the mesh.

        @param ptk	an element local stiffness matrix
        @param ti	an object of type DOFIndices, that holds
            local and global DOF indices.
        @return	void
    */
	private void addToStiffnessM(double[][] ptk, DOFIndices ti){
        int[] loDOF = ti.local();
        int[] glDOF = ti.global();
		// Scatter-add: entry (loDOF[a], loDOF[b]) of the element matrix goes to (glDOF[a],
		// glDOF[b]) of K. Contributions from elements sharing a node sum.
		DoubleMatrix2.addTo(K,glDOF,glDOF,ptk,loDOF,loDOF);
	}

    /** Calculates the element local stiffness matrices for all elements.

        @return void
   */
    public void calcLocalStiffnessMs(){
        Enumeration g = elements.iterator();
        while (g.hasMoreElements()){
           Element e = (Element)g.nextElement();
            e.calcStiffnessM();
            e.calcTransform();
        }
    }

    /** Calculates and saves condensated stiffness matrices for all
        elements with releases.

        @return void
    */
    public void condenseLocalStiffnessMs(){
        Enumeration releasesEnum = releases.iterator();
        while (releasesEnum.hasMoreElements()){
            ElemRelease rel = (ElemRelease)releasesEnum.nextElement();
            String elemLabel = rel.elemLabel;
            Condensation.condenseStiffnessM(elements.byLabel(elemLabel),rel.release);
        }
    }

  	public double[][] calcStiffnessM(){
        // K is reallocated at zero on each call, so reassembly does not add onto an earlier
        // matrix.
        K = new double[numDOFs][numDOFs];
		Enumeration g = elements.iterator();
		while (g.hasMoreElements()){
			Element e = (Element)g.nextElement();
			double [][] ptk = e.stiffnessMInGlobalCS();
			DOFIndices ti = e.dofIndices();
			addToStiffnessM(ptk,ti);
		}
		System.out.println("\nGlobal stiffness matrix:\n");
        System.out.println(Arrays2.sprintf(K)+"\n");
        return K;
	}

/** Returns the assembled global stiffness matrix.

    @return double[numDOFs][numDOFs]
*/
	public double[][] stiffnessMatrix(){
	    return K;
	}

    /** Calculates the fixed end forces for all LoadLists.
    */
    public void calcFixedEndForces(){
        Enumeration lists = elementLoads.iterator();
        while (lists.hasMoreElements()){
            LoadList list = (LoadList)lists.nextElement();
            list.calcFixedEndForces();
        }
    }

    /** Calculates and saves condensated fixed end forces for all
        elements with releases.

        @return void
    */
    public void condenseFixedEndForces(){
        // Elements with a release but no load list are skipped, since they have no fixed end
        // forces to condense.
        Enumeration releasesEnum = releases.iterator();
        while (releasesEnum.hasMoreElements()){
            ElemRelease rel = (ElemRelease)releasesEnum.nextElement();
            String elemLabel = rel.elemLabel;
            Element elem = elements.byLabel(elemLabel);
            LoadList list = elementLoads.byElement(elem);
            if (list!=null)
                Condensation.condenseForceList(list,rel.release);
        }
    }

    /** Calculates the final internal forces from all LoadLists.
    */
    public void calcFixedEndForcesFinal(){
        Enumeration lists = elementLoads.iterator();
        while (lists.hasMoreElements()){
            LoadList list = (LoadList)lists.nextElement();
            list.calcFixedEndForcesFinal();
        }
    }

    /** Adds nodal forces (from the NodalForcesMap) to the global
        force vector.

        @return  -
    */
    private void addNodalForces(){
        Enumeration nodalForcesEnum = nodalForces.iterator();
        while (nodalForcesEnum.hasMoreElements()){
            NodalForce force = (NodalForce)nodalForcesEnum.nextElement();
            // Each force is scattered into F at the global indices of its node.
            DOFIndices ti = nodes.byLabel(force.nodeLabel).dofIndices();
			DoubleVector2.addTo(F,ti.global(),force.force.all(),ti.local());
        }
    }

    /** Adds fixed end forces (from the ElementLoadsMap) to the global
        force vector with minus sign.

        @return  -
    */
    private void addFixedEndForces(){
        Enumeration loadLists = elementLoads.iterator();
        while (loadLists.hasMoreElements()){
            LoadList l = (LoadList)loadLists.nextElement();
            double[] fef = l.fixedEndForces();
            Element e = l.element();
            double[] fefe = e.localToGlobal(fef);

            System.out.println("\nElement " +
                e.label() + " fixed end forces (global c. s.):\n");
            System.out.println("  " + Arrays2.sprintf(fefe) + "\n");

            DOFIndices ti = e.dofIndices();
            // Fixed end forces are the element's reactions on its nodes, so the equivalent nodal
            // loads enter F with a minus sign after being rotated to global axes.
            DoubleVector2.subtractFrom(F,ti.global(),fefe,ti.local());
        }
    }

    /** Add the forced displacements of the nodes (from DisplacementsMap)
        to the right hand side F.
    */
    private void addForcedDisplacements(){
        Enumeration dispsEnum = displacements.iterator();
        while (dispsEnum.hasMoreElements()){
            NodalDisplacement disp = (NodalDisplacement)dispsEnum.nextElement();
            Node node = nodes.byLabel(disp.nodeLabel);
            double d[] = disp.displacement.all();
            ForcedDisplacements2D fd = new ForcedDisplacements2D(node,d);
            // A forced displacement at a node acts on every element meeting there. Each such
            // element gets fixed end forces, which are rotated to global axes and subtracted from
            // F like load-induced ones.
            Enumeration nem1 = nem.byNode(node).iterator();
            while (nem1.hasMoreElements()){
                Element e = (Element)nem1.nextElement();
                double[] fef = fd.calcFixedEndForces(e);

                System.out.println("\nDisplacements:\n");

                System.out.println("\nElement " +
                    e.label() + " fixed end forces (l. c. s.):\n");
                System.out.println("  " + Arrays2.sprintf(fef) + "\n");

                fef = e.localToGlobal(fef);

                System.out.println("\nElement " +
                    e.label() + " fixed end forces (g. c. s.):\n");
                System.out.println("  " + Arrays2.sprintf(fef) + "\n");

                DOFIndices din = e.dofIndices();
                DoubleVector2.subtractFrom(F,din.global(),fef,din.local());
            }
        }
    }

    /** Assembles the global force vector from global nodal forces and
        element fixed end forces.

        @return void
    */
    public double[] calcForceVector(){
        // F is reallocated at zero on each call, so repeated calls do not accumulate. Nodal
        // forces, fixed end forces and forced displacements are then summed into it.
        F = new double[numDOFs];
		addNodalForces();
        addFixedEndForces();
        addForcedDisplacements();

        System.out.println("\nForce vector:\n");
        System.out.println(Arrays2.sprintf(F)+"\n");

        return F;
    }

  	/** Returns the assembled force vector.

        @return  double[numDOFs]
    */
	public double[] forceVector(){
	    return F;
	}

/** Assemble the mesh of elements.

    @return void
*/
    public void assemble(){
        // The order matters. Local matrices must exist before they are condensed, and condensed
        // ones are what calcStiffnessM assembles. Fixed end forces follow the same compute,
        // condense, finalize order before they enter F. setDOFs must have been called beforehand.
        calcLocalStiffnessMs();
        condenseLocalStiffnessMs();
        calcStiffnessM();
        calcFixedEndForces();
        condenseFixedEndForces();
		calcFixedEndForcesFinal();
        calcForceVector();
    }

  public double[] solveForDisplacements() throws SingularException{
  		try{
	    	// The Cholesky factorization needs a symmetric matrix, so K is symmetrized in place
	    	// first. A MathException from the factorization is reported as a singular matrix. K
	    	// and F must come from assemble.
	    	DoubleMatrix2.makeSymmetric(K);
	    	U = new DoubleCholesky(K).solve(F);
        } catch (MathException e){
	    	throw new SingularException("Matrix is singular");
        } catch (IllegalArgumentException ae){
	    	throw new SingularException(ae.getMessage());
        }
		return U;
	}

    /** Extracts nodal displacements, i.e. the same
        portion of the global displacements vector that coresponds to
        the dofs at a particular node.

        @param node	input, reference at the specified node
        @return  	double[numDOFs] an array holding nodal displacements
    */
	public double[] extractNodalDisplacements(Node node){
		DOFIndices ti = node.dofIndices();
		double[] uLocal = new double[node.numDOFs()];
		DoubleVector2.assignTo(uLocal,ti.local(),U,ti.global());
		return uLocal;
	}

    /** Calculates the vector of nodal displacement by extracting
        the nodal displacements from the global displacement vector U
        and then adding the forced displacements (from DisplacementsMap),
        if any.

        @param node	input, reference at the specified node
        @return  	double[numDOFs] an array holding nodal displacements
    */
	public double[] nodalDisplacements(Node node){
        double[] d = extractNodalDisplacements(node);
        Displacement dp = displacements.byNode(node);
        // Prescribed displacements are added on top of the solved values, since constrained
        // components have no place in U.
        if (dp!=null) DoubleVector2.addTo(d,dp.all());
        return d;
	}

/** Extracts element displacements, i.e. all nodal displacements
    of an element from the global displacement vector U displacements.

    @param e	a reference to a specified element e that is a portion of the mesh
    @return  	double[numDOFs] an array holding element displacements
*/
	public double[] extractElemDisplacements(Element e){
		DOFIndices ti = e.dofIndices();
		double[]
		u = new double[e.numNodes()*e.dofsPerNode()];
		DoubleVector2.assignTo(u,ti.local(),U,ti.global());
		u = e.globalToLocal(u);
		return u;
    }

  /** Calculates vector of element displacements, including the
      forced displacements.

      @param e	a reference to a specified element e that is a portion of the mesh
      @return  	double[numDOFs] an array holding element displacements
  */
	public double[] elemDisplacements(Element e){
		int noElNodes = e.numNodes();
        int noNDOFs = e.dofsPerNode();
		// from and to give an inclusive slot range per node. With three DOFs per node, node 0
		// fills 0..2 and node 1 fills 3..5. The assembled vector is in global axes until
		// globalToLocal.
		int from = 0;
		int to = noNDOFs-1;
		double[] u = new double[noElNodes*noNDOFs];
		for (int i=0; i<noElNodes; i++){
    		DoubleVector2.addTo(u,from,to,nodalDisplacements(e.node(i)));
    		from += noNDOFs;
    		to += noNDOFs;
		}
		u = e.globalToLocal(u);
		return u;
    }

  /** Calculates vector of element displacements after recovery
      from a condensation of the element.

      @param e	a reference to a specified element e that is a portion of the mesh
      @return  	double[numDOFs] an array holding element displacements
  */
	public double[] recovery(Element e){
	    double[] u = elemDisplacements(e);
		Release r = releases.byElement(e);
		// Only elements with a release need their condensed components recovered. The others
		// return the element displacements unchanged.
		if (r!=null)
			Condensation.recovery(u,r);
		return u;
	}

    /** Calculates forces that are instent to a specified element.

        @param e	a reference to a specified element e that is a portion of the mesh
        @param u	the element displacements
        @return  	double[numDOFs] an array holding element forces
    */
    public double[] elemForces(Element e, double[] u){
        // End forces are k times u plus the element's fixed end forces, if it has a load list.
        double[] f = DoubleMatrix.multiply(e.stiffnessMatrix(),u);
        LoadList ll = elementLoads.byElement(e);
        if (ll!=null) DoubleVector2.addTo(f,ll.fixedEndForces());
        return f;
	}

    public double[] elemForces(Element e){
		return elemForces(e,elemDisplacements(e));
    }

    /** Calculates forces that are inert to a specified node.

        @param node	a reference to a specified node that is a perhaps
                    connected to elements
        @return  	double[numDOFs] an array holding element forces
    */
    public double[] calcReactions(Node node){
        String nodeLabel = node.label();
    	Enumeration nemb = nem.byNode(nodeLabel).iterator();
    	double[] frc = new double[node.numDOFs()];
    	// Reactions are the sum, over all elements meeting at the node, of the forces each element
    	// exerts at that node. A node with no elements yields a zero vector.
    	while (nemb.hasMoreElements()){
    		Element eli = (Element)(nemb.nextElement());
        	double[] du = elemDisplacements(eli);
        	LoadList lli = elementLoads.byElement(eli);
            double[] reac = SingleNodeForces2D.calcForces(node,eli,du,lli);
    		DoubleVector2.addTo(frc,reac);
    	}
    	return frc;
    }

/** Check if the mesh has any element instances with types of
    characteristics not defined yet, i.e. derived from
    ElemCharacter. Returns an array of indices of those elements.

    @return  	int[] index of the element
*/
  	public int[] checkElemCharact(){
  		// The first pass counts the elements with no characteristics, to size the result. The
  		// second pass records their positions in iteration order. With no such elements the result
  		// is an empty array, never null.
  		int noErr = 0;
  		Enumeration g = elements.iterator();
  		while (g.hasMoreElements())
  			if (((Element)g.nextElement()).characteristics()==null) noErr++;
  		int[] ierr = new int[noErr];
  		if (noErr>0){
  			int k = 0;
  			int pos = 0;
  		    g = elements.iterator();
  		    while (g.hasMoreElements()){
			  	if (((Element)g.nextElement()).characteristics()==null)
			  		ierr[k++] = pos;
			  	pos++;
  		    }
			return ierr;
  		}
  		return ierr;
  	}
}
