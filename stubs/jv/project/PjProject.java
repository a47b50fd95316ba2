// Stand-in for the outside viewer framework: a project, the geometries it shows and its inspector.
package jv.project;

import jv.geom.PgPointSet;
import jv.object.PsObject;
import jv.viewer.PvViewer;

public class PjProject extends PsObject {
	protected PvViewer m_viewer;
	protected PgPointSet m_selectedGeometry;

	public PjProject(String name) { setName(name); }

	public void setViewer(PvViewer viewer) { m_viewer = viewer; }
	public void start() {}

	public boolean update(Object event) {
		if (m_infoPanel != null)
			m_infoPanel.update(event);
		if (m_viewer != null)
			m_viewer.getDisplay().repaint();
		return true;
	}

	public void addGeometry(PgPointSet geom) { m_viewer.getDisplay().addGeometry(geom); }
	public void selectGeometry(PgPointSet geom) { m_selectedGeometry = geom; }
}
