// Stand-in for the outside viewer framework: a panel that stacks what is added top to bottom.
package jv.object;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.Panel;

public class PsPanel extends Panel implements PsUpdateIf {
	protected PsUpdateIf m_parent;
	protected Label m_title;

	public PsPanel() { setLayout(new GridBagLayout()); }

	protected void addImpl(Component comp, Object constraints, int index) {
		if (constraints == null && getLayout() instanceof GridBagLayout) {
			GridBagConstraints below = new GridBagConstraints();
			below.gridx = 0;
			below.fill = GridBagConstraints.HORIZONTAL;
			below.weightx = 1;
			constraints = below;
		}
		super.addImpl(comp, constraints, index);
	}

	public void setParent(PsUpdateIf parent) { m_parent = parent; }
	public boolean update(Object event) { return false; }
	public void init() {}

	public void addTitle(String title) {
		m_title = new Label(title);
		m_title.setFont(new Font("Dialog", Font.BOLD, 12));
		add(m_title);
	}
	public void setTitle(String title) {
		if (m_title == null)
			addTitle(title);
		else
			m_title.setText(title);
	}
	public void addLine(int height) {
		Panel line = new Panel();
		line.setBackground(Color.gray);
		line.setPreferredSize(new Dimension(1, height));
		add(line);
	}
}
