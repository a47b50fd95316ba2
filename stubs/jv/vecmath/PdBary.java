// Stand-in for the outside viewer framework: barycentric coordinates of a point in a triangle.
package jv.vecmath;

public class PdBary extends PdVector {
	public PdBary() { super(3); }

	/** result = b0*v0 + b1*v1 + b2*v2; with a PdBaryDir as b it is a direction. */
	public static void getVertex(PdVector result, PdVector b, PdVector v0, PdVector v1, PdVector v2) {
		result.copy(v0);
		result.multScalar(b.getEntry(0));
		result.add(b.getEntry(1), v1);
		result.add(b.getEntry(2), v2);
	}
}
