// Stand-in for the outside viewer framework: holds the projects, the display and the inspector panel.
package jv.viewer;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.Panel;
import java.util.Vector;

import jv.project.PjProject;

public class PvViewer {
	protected PvDisplay m_display = new PvDisplay();
	protected Vector<PjProject> m_projects = new Vector<>();
	protected PjProject m_project;
	protected Panel m_panel;

	public PvViewer(Applet applet, Frame frame) {}

	public void addProject(PjProject project) {
		m_projects.add(project);
		project.setViewer(this);
	}

	/** Makes the project of that name current and starts it. */
	public void selectProject(String name) {
		for (PjProject project : m_projects)
			if (project.getName().equals(name)) {
				m_project = project;
				project.start();
			}
	}

	public PvDisplay getDisplay() { return m_display; }

	/** The one kind of panel here: the current project's inspector. */
	public Panel getPanel(int kind) {
		if (m_panel == null) {
			m_panel = new Panel(new BorderLayout());
			m_panel.add("North", m_project.getInfoPanel());
		}
		return m_panel;
	}
	public void showPanel(int kind) { getPanel(kind).setVisible(true); }

	public void start() { m_display.repaint(); }
	public void stop() {}
	public void destroy() { m_projects.clear(); }
}
