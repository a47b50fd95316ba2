// Stand-in for the outside viewer framework: polylines given by vertex indices.
package jv.geom;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.geom.AffineTransform;

import jv.vecmath.PiVector;

public class PgPolygonSet extends PgPointSet {
	protected PiVector[] m_polygon = new PiVector[0];
	protected int m_dimOfPolygons;
	protected double m_polygonSize = 1;
	protected boolean m_showIndices, m_showVectorArrow;

	public PgPolygonSet(int dim) { super(dim); }

	public void setNumPolygons(int num) {
		m_polygon = new PiVector[num];
		for (int i = 0; i < num; i++)
			m_polygon[i] = new PiVector(m_dimOfPolygons);
	}
	public void setDimOfPolygons(int dim) {
		m_dimOfPolygons = dim;
		for (PiVector polygon : m_polygon)
			polygon.setSize(dim);
	}
	public void setPolygon(int i, PiVector polygon) { m_polygon[i] = polygon; }

	public void setGlobalPolygonSize(double size) { m_polygonSize = size; }
	public void showIndices(boolean show) { m_showIndices = show; }
	public void showVectorArrow(boolean show) { m_showVectorArrow = show; }

	/**
	 * Draws plain lines; JavaView also shows indices and arrows when switched on.
	 */
	public void paint(Graphics g, AffineTransform view) {
		g.setColor(Color.darkGray);
		for (PiVector polygon : m_polygon)
			for (int j = 1; j < polygon.getSize(); j++)
				drawLine(g, view, polygon.getEntry(j-1), polygon.getEntry(j));
	}
}
