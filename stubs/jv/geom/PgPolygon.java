// Stand-in for the outside viewer framework: the polyline through its vertices.
package jv.geom;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.geom.AffineTransform;

public class PgPolygon extends PgPointSet {
	protected boolean m_showVertices = true;
	protected Color m_polygonColor = Color.black;
	protected double m_polygonSize = 1;

	public PgPolygon(int dim) { super(dim); }

	public void showVertices(boolean show) { m_showVertices = show; }
	public void setGlobalPolygonColor(Color color) { m_polygonColor = color; }
	public void setGlobalPolygonSize(double size) { m_polygonSize = size; }

	/**
	 * Only the line is drawn; JavaView also draws vertices when shown.
	 */
	public void paint(Graphics g, AffineTransform view) {
		g.setColor(m_polygonColor);
		for (int i = 1; i < getNumVertices(); i++)
			drawLine(g, view, i-1, i);
	}
}
