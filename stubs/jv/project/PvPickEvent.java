// Stand-in for the outside viewer framework: the element that a line met, and where in it.
package jv.project;

import jv.vecmath.PdBary;

public class PvPickEvent {
	protected int m_elementInd;
	protected PdBary m_bary;

	public PvPickEvent(int elementInd, PdBary bary) {
		m_elementInd = elementInd;
		m_bary = bary;
	}

	/** -1 when nothing was met. */
	public int getElementInd() { return m_elementInd; }
	public PdBary getBary() { return m_bary; }
}
