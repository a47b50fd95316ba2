// Stand-in for the outside viewer framework: a set of points in space.
package jv.geom;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;
import java.util.Arrays;

import jv.object.PsObject;
import jv.vecmath.PdVector;

public class PgPointSet extends PsObject {
	protected int m_dim;
	protected PdVector[] m_vertex = new PdVector[0];
	protected double m_vertexSize = 2;
	protected Color[] m_vertexColor;
	protected boolean m_showVertexColors;
	/** The display that shows this geometry, null until it is added to one. */
	protected Component m_display;

	public PgPointSet(int dim) { m_dim = dim; }

	/** Keeps the vertices it had, as far as they fit. */
	public void setNumVertices(int num) {
		int old = m_vertex.length;
		m_vertex = Arrays.copyOf(m_vertex, num);
		for (int i = old; i < num; i++)
			m_vertex[i] = new PdVector(m_dim);
	}
	public int getNumVertices() { return m_vertex.length; }
	public void setVertex(int i, PdVector v) { m_vertex[i].copy(v); }
	public PdVector getVertex(int i) { return m_vertex[i]; }

	public void setGlobalVertexSize(double size) { m_vertexSize = size; }
	public void setVertexColors(Color[] colors) { m_vertexColor = colors; }
	public void showVertexColors(boolean show) { m_showVertexColors = show; }

	public void setDisplay(Component display) { m_display = display; }
	public boolean update(Object event) {
		if (m_display != null)
			m_display.repaint();
		return true;
	}

	/** Draws the points, seen from above through the view. */
	public void paint(Graphics g, AffineTransform view) {
		int r = (int) m_vertexSize;
		for (int i = 0; i < m_vertex.length; i++) {
			g.setColor(m_showVertexColors && m_vertexColor != null ? m_vertexColor[i] : Color.black);
			Point2D p = toScreen(view, i);
			g.fillOval((int) p.getX()-r, (int) p.getY()-r, 2*r, 2*r);
		}
	}
	protected Point2D toScreen(AffineTransform view, int i) {
		return view.transform(new Point2D.Double(m_vertex[i].getEntry(0), m_vertex[i].getEntry(1)), null);
	}
	protected void drawLine(Graphics g, AffineTransform view, int a, int b) {
		Point2D p = toScreen(view, a), q = toScreen(view, b);
		g.drawLine((int) p.getX(), (int) p.getY(), (int) q.getX(), (int) q.getY());
	}
}
