/*
 * Element contract for computing the geometric stiffness matrix and returning it in local and in
 * global coordinates.
 */
package DiM;

public interface GeometricStiffnessElement extends Element {

	double[][] calcGeometricStiffnessM();

	double[][] geometricStiffnessMatrix();

	double[][] geometricStiffnessMInGlobalCS();
}
