// Stand-in for the outside viewer framework: an integer within bounds, set by a scrollbar or a text field.
package jv.number;

import java.awt.BorderLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Scrollbar;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

import jv.object.PsObject;
import jv.object.PsPanel;
import jv.object.PsUpdateIf;

public class PuInteger extends PsObject implements ActionListener, AdjustmentListener {
	protected PsUpdateIf m_parent;
	protected int m_value, m_defValue;
	/** min, max, line increment and page increment */
	protected int[] m_bounds = new int[4], m_defBounds = new int[4];
	protected Scrollbar m_bar;
	protected TextField m_text;

	public PuInteger(String name, PsUpdateIf parent) {
		setName(name);
		m_parent = parent;
	}

	public int getValue() { return m_value; }
	public void setDefBounds(int min, int max, int lineIncrement, int pageIncrement) {
		m_defBounds = new int[] {min, max, lineIncrement, pageIncrement};
	}
	public void setDefValue(int value) { m_defValue = value; }

	/** Value and bounds become the defaults; the parent is not told. */
	public void init() {
		m_value = m_defValue;
		m_bounds = m_defBounds.clone();
		if (m_infoPanel != null)
			showValue();
	}

	public PsPanel getInfoPanel() {
		if (m_infoPanel == null) {
			m_infoPanel = new PsPanel();
			m_infoPanel.add(new Label(getName()));
			m_bar = new Scrollbar(Scrollbar.HORIZONTAL);
			m_bar.addAdjustmentListener(this);
			m_text = new TextField(4);
			m_text.addActionListener(this);
			Panel row = new Panel(new BorderLayout());
			row.add("Center", m_bar);
			row.add("East", m_text);
			m_infoPanel.add(row);
			showValue();
		}
		return m_infoPanel;
	}

	private void showValue() {
		m_bar.setValues(m_value, 1, m_bounds[0], m_bounds[1]+1);
		m_bar.setUnitIncrement(m_bounds[2]);
		m_bar.setBlockIncrement(m_bounds[3]);
		m_text.setText(String.valueOf(m_value));
	}

	private void setValue(int value) {
		m_value = value;
		showValue();
		m_parent.update(this);
	}

	public void adjustmentValueChanged(AdjustmentEvent event) { setValue(m_bar.getValue()); }

	/** Enter with a number within the bounds sets the value, anything else is undone. */
	public void actionPerformed(ActionEvent event) {
		try {
			int value = Integer.parseInt(m_text.getText().trim());
			if (value >= m_bounds[0] && value <= m_bounds[1]) {
				setValue(value);
				return;
			}
		} catch (NumberFormatException e) {
			// undone below
		}
		showValue();
	}
}
