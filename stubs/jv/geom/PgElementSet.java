// Stand-in for the outside viewer framework: a triangle mesh.
package jv.geom;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.geom.AffineTransform;

import jv.project.PvPickEvent;
import jv.vecmath.PdBary;
import jv.vecmath.PdVector;
import jv.vecmath.PiVector;

public class PgElementSet extends PgPointSet {
	/** Tolerance for points that lie on the surface, on an edge or at a vertex. */
	protected static final double EPS = 1e-9;

	protected PiVector[] m_element = new PiVector[0];
	/** Entry j of an element's neighbour is the element across the edge opposite its vertex j, or -1. */
	protected PiVector[] m_neighbour;
	protected PdVector[] m_elementNormal;
	protected boolean m_showElements = true;
	protected Color m_edgeColor = Color.black;

	public PgElementSet(int dim) { super(dim); }

	public void setNumElements(int num) { m_element = new PiVector[num]; }
	public void setElement(int i, PiVector element) { m_element[i] = element; }
	public PiVector getElement(int i) { return m_element[i]; }
	public PiVector getNeighbour(int i) { return m_neighbour[i]; }

	public void showElements(boolean show) { m_showElements = show; }
	public void setGlobalEdgeColor(Color color) { m_edgeColor = color; }

	public void makeNeighbour() {
		m_neighbour = new PiVector[m_element.length];
		for (int e = 0; e < m_element.length; e++) {
			m_neighbour[e] = new PiVector(-1, -1, -1);
			for (int j = 0; j < 3; j++) {
				int a = m_element[e].getEntry((j+1)%3), b = m_element[e].getEntry((j+2)%3);
				for (int f = 0; f < m_element.length; f++)
					if (f != e && contains(f, a) && contains(f, b))
						m_neighbour[e].setEntry(j, f);
			}
		}
	}
	private boolean contains(int e, int vertex) {
		for (int j = 0; j < 3; j++)
			if (m_element[e].getEntry(j) == vertex)
				return true;
		return false;
	}

	public void makeElementNormals() {
		m_elementNormal = new PdVector[m_element.length];
		for (int e = 0; e < m_element.length; e++) {
			PdVector a = edge(e, 1), b = edge(e, 2);
			PdVector n = new PdVector(a.getEntry(1)*b.getEntry(2)-a.getEntry(2)*b.getEntry(1),
									  a.getEntry(2)*b.getEntry(0)-a.getEntry(0)*b.getEntry(2),
									  a.getEntry(0)*b.getEntry(1)-a.getEntry(1)*b.getEntry(0));
			n.multScalar(1/n.length());
			m_elementNormal[e] = n;
		}
	}
	/** Vertex j of element e less its vertex 0. */
	private PdVector edge(int e, int j) {
		PdVector d = new PdVector(m_dim);
		d.copy(getVertex(m_element[e].getEntry(j)));
		d.sub(getVertex(m_element[e].getEntry(0)));
		return d;
	}

	/**
	 * Writes v in barycentric coordinates of element e into bary, their sum being 1 for a point or
	 * 0 for a direction. What leaves the element's plane is dropped.
	 */
	public void toBary(int e, PdVector v, double sum, PdVector bary) {
		PdVector a = edge(e, 1), b = edge(e, 2), w = new PdVector(m_dim);
		w.copy(v);
		w.add(-sum, getVertex(m_element[e].getEntry(0)));
		double aa = a.dot(a), ab = a.dot(b), bb = b.dot(b), aw = a.dot(w), bw = b.dot(w);
		double det = aa*bb-ab*ab, b1 = (bb*aw-ab*bw)/det, b2 = (aa*bw-ab*aw)/det;
		bary.set(sum-b1-b2, b1, b2);
	}

	/** The element met by the ray from point along dir nearest to point, and where in it. */
	public PvPickEvent intersectionWithLine(PdVector point, PdVector dir) {
		PvPickEvent pick = new PvPickEvent(-1, new PdBary());
		double nearest = Double.MAX_VALUE;
		PdVector hit = new PdVector(m_dim);
		for (int e = 0; e < m_element.length; e++) {
			double along = m_elementNormal[e].dot(dir);
			if (Math.abs(along) < EPS)
				continue;
			hit.copy(getVertex(m_element[e].getEntry(0)));
			hit.sub(point);
			double t = m_elementNormal[e].dot(hit)/along;
			hit.copy(point);
			hit.add(t, dir);
			PdBary bary = new PdBary();
			toBary(e, hit, 1, bary);
			if (t > -EPS && t < nearest && Math.min(bary.getEntry(0), Math.min(bary.getEntry(1), bary.getEntry(2))) > -EPS) {
				nearest = t;
				pick = new PvPickEvent(e, bary);
			}
		}
		return pick;
	}

	public void paint(Graphics g, AffineTransform view) {
		g.setColor(m_edgeColor);
		for (PiVector element : m_element)
			for (int j = 0; j < 3; j++)
				drawLine(g, view, element.getEntry(j), element.getEntry((j+1)%3));
	}
}
