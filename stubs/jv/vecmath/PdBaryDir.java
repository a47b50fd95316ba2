// Stand-in for the outside viewer framework: a direction in barycentric form, its entries sum to 0.
package jv.vecmath;

public class PdBaryDir extends PdVector {
	public PdBaryDir() { super(3); }
}
