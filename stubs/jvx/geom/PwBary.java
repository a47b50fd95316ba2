// Stand-in for the outside viewer framework: directions in barycentric form on a triangle mesh.
package jvx.geom;

import jv.geom.PgElementSet;
import jv.vecmath.PdBary;
import jv.vecmath.PdBaryDir;
import jv.vecmath.PdVector;
import jv.vecmath.PiVector;

public class PwBary {
	/** dir projected into the plane of element elem, as a barycentric direction. */
	public static void projectOntoElement(PgElementSet geom, int elem, PdVector dir, PdBaryDir out) {
		geom.toBary(elem, dir, 0, out);
	}

	/** The length in space of the barycentric direction d in element elem. */
	public static double norm(PgElementSet geom, int elem, PdBaryDir d, boolean flag) {
		return toSpace(geom, elem, d).length();
	}

	/** The point or direction in space that bary stands for in element elem. */
	static PdVector toSpace(PgElementSet geom, int elem, PdVector bary) {
		PiVector el = geom.getElement(elem);
		PdVector v = new PdVector(3);
		PdBary.getVertex(v, bary, geom.getVertex(el.getEntry(0)), geom.getVertex(el.getEntry(1)), geom.getVertex(el.getEntry(2)));
		return v;
	}
}
