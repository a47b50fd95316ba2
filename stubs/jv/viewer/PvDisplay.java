// Stand-in for the outside viewer framework: a plain display, no renderer. It draws every geometry
// added to it as points and lines in one fixed view from above, fitted to the window.
package jv.viewer;

import java.awt.Canvas;
import java.awt.Graphics;
import java.awt.geom.AffineTransform;
import java.util.Vector;

import jv.geom.PgPointSet;

public class PvDisplay extends Canvas {
	protected Vector<PgPointSet> m_geometries = new Vector<>();

	public void addGeometry(PgPointSet geom) {
		m_geometries.add(geom);
		geom.setDisplay(this);
		repaint();
	}

	public void paint(Graphics g) {
		double x0 = Double.MAX_VALUE, y0 = Double.MAX_VALUE, x1 = -Double.MAX_VALUE, y1 = -Double.MAX_VALUE;
		for (PgPointSet geom : m_geometries)
			for (int i = 0; i < geom.getNumVertices(); i++) {
				double x = geom.getVertex(i).getEntry(0), y = geom.getVertex(i).getEntry(1);
				x0 = Math.min(x0, x); x1 = Math.max(x1, x);
				y0 = Math.min(y0, y); y1 = Math.max(y1, y);
			}
		if (x0 > x1)
			return;
		double s = 0.9*Math.min(getWidth()/Math.max(x1-x0, 1e-9), getHeight()/Math.max(y1-y0, 1e-9));
		AffineTransform view = new AffineTransform(s, 0, 0, -s, getWidth()/2.-s*(x0+x1)/2, getHeight()/2.+s*(y0+y1)/2);
		// the first geometry added is drawn last, on top
		for (int i = m_geometries.size()-1; i >= 0; i--)
			m_geometries.get(i).paint(g, view);
	}
}
