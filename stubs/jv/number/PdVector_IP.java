// Stand-in for the outside viewer framework: a panel with one text field per entry of a vector.
package jv.number;

import java.awt.GridLayout;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import jv.object.PsPanel;
import jv.vecmath.PdVector;

public class PdVector_IP extends PsPanel implements ActionListener {
	protected PdVector m_vector;
	protected TextField[] m_field;

	public void setVector(PdVector vector) {
		m_vector = vector;
		m_field = new TextField[vector.getSize()];
		Panel row = new Panel(new GridLayout(1, m_field.length));
		for (int i = 0; i < m_field.length; i++) {
			m_field[i] = new TextField(6);
			m_field[i].addActionListener(this);
			row.add(m_field[i]);
		}
		add(row);
		update(vector);
	}

	/** Shows the entries of the vector. */
	public boolean update(Object event) {
		for (int i = 0; i < m_field.length; i++)
			m_field[i].setText(String.valueOf(m_vector.getEntry(i)));
		return true;
	}

	/** Enter in a field writes its number into the vector and tells the parent. */
	public void actionPerformed(ActionEvent event) {
		for (int i = 0; i < m_field.length; i++)
			if (event.getSource() == m_field[i]) {
				try {
					m_vector.setEntry(i, Double.parseDouble(m_field[i].getText().trim()));
				} catch (NumberFormatException e) {
					update(this);
					return;
				}
			}
		m_parent.update(this);
	}
}
