/*
 * Adds computation and access of consistent and lumped mass matrices, locally and in global
 * coordinates, to geometric stiffness elements.
 */
package DiM;

public interface InertiaElement extends GeometricStiffnessElement {
	double[][] calcConsistentMassM();

	double[][] calcLumpedMassM();

	double[][] massMInGlobalCS();

	double[][] massMatrix();
}
