// Stand-in for the outside viewer framework: a straightest line walked over a triangle mesh.
package jvx.geom;

import java.util.Vector;

import jv.geom.PgElementSet;
import jv.geom.PgPolygon;
import jv.vecmath.PdBary;
import jv.vecmath.PdBaryDir;
import jv.vecmath.PdVector;
import jv.vecmath.PiVector;

public class PgPolygonOnElementSet {
	/** Bound on the steps of one walk, so that a walk caught at a vertex ends. */
	protected static final int MAX_STEPS = 1000;

	protected PgElementSet m_geom;
	/** The start, each edge crossing and the end of the last walk. */
	protected Vector<PdVector> m_points = new Vector<>();

	public PgPolygonOnElementSet(PgElementSet geom) { m_geom = geom; }

	/**
	 * Walks the straightest line from start in element elem along dir for the given length: straight
	 * inside an element; through an edge into the neighbour, with the same angle to the edge as if
	 * the two were unfolded into one plane. It stops when the length is used up, or at a border.
	 */
	public void exp(int elem, PdBary start, PdBaryDir dir, double length) {
		PdVector p = PwBary.toSpace(m_geom, elem, start), d = PwBary.toSpace(m_geom, elem, dir);
		d.multScalar(1/d.length());
		m_points.clear();
		m_points.add(copyOf(p));
		PdBary b = new PdBary();
		PdBaryDir beta = new PdBaryDir();
		for (int step = 0; step < MAX_STEPS; step++) {
			m_geom.toBary(elem, p, 1, b);
			m_geom.toBary(elem, d, 0, beta);
			// the line leaves through the edge opposite the first coordinate to fall to 0
			double t = length;
			int exit = -1;
			for (int j = 0; j < 3; j++) {
				double reach = beta.getEntry(j) < 0 ? Math.max(0, -b.getEntry(j)/beta.getEntry(j)) : length;
				if (reach < t) {
					t = reach;
					exit = j;
				}
			}
			p.add(t, d);
			length -= t;
			m_points.add(copyOf(p));
			int next = exit < 0 ? -1 : m_geom.getNeighbour(elem).getEntry(exit);
			if (next < 0)
				return;
			// the same angle to the shared edge on the other side
			PiVector el = m_geom.getElement(elem);
			PdVector a = m_geom.getVertex(el.getEntry((exit+1)%3)), u = copyOf(m_geom.getVertex(el.getEntry((exit+2)%3)));
			u.sub(a);
			u.multScalar(1/u.length());
			double along = d.dot(u), across = -d.dot(inward(elem, a, u));
			d.copy(u);
			d.multScalar(along);
			d.add(across, inward(next, a, u));
			elem = next;
		}
	}

	/** The unit vector in element elem, normal to the edge through a along u, pointing into elem. */
	private PdVector inward(int elem, PdVector a, PdVector u) {
		PdVector w = PwBary.toSpace(m_geom, elem, new PdVector(1/3., 1/3., 1/3.));
		w.sub(a);
		w.add(-w.dot(u), u);
		w.multScalar(1/w.length());
		return w;
	}

	private static PdVector copyOf(PdVector v) {
		PdVector c = new PdVector(0);
		c.copy(v);
		return c;
	}

	/** Sets the polygon's vertices to the points of the last walk. */
	public void getPolygon(PgPolygon poly) {
		poly.setNumVertices(m_points.size());
		for (int i = 0; i < m_points.size(); i++)
			poly.setVertex(i, m_points.get(i));
	}
}
