// Stand-in for the outside viewer framework: a named object with an inspector panel.
package jv.object;

public class PsObject implements PsUpdateIf {
	protected String m_name;
	protected PsPanel m_infoPanel;

	public void setName(String name) { m_name = name; }
	public String getName() { return m_name; }
	public void init() {}
	public boolean update(Object event) { return false; }

	/** Makes once the panel whose class is this object's class name, or its nearest superclass's, plus "_IP". */
	public PsPanel getInfoPanel() {
		for (Class<?> c = getClass(); m_infoPanel == null && c != null; c = c.getSuperclass()) {
			try {
				m_infoPanel = (PsPanel) Class.forName(c.getName()+"_IP").getDeclaredConstructor().newInstance();
				m_infoPanel.setParent(this);
			} catch (ClassNotFoundException e) {
				// no panel of this name, try the superclass
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(e);
			}
		}
		return m_infoPanel;
	}
}
