// Stand-in for the outside viewer framework: a vector of ints.
package jv.vecmath;

import java.util.Arrays;

public class PiVector {
	protected int[] m_data;

	public PiVector() { this(0); }
	public PiVector(int size) { m_data = new int[size]; }
	public PiVector(int a, int b) { m_data = new int[] {a, b}; }
	public PiVector(int a, int b, int c) { m_data = new int[] {a, b, c}; }

	public int getSize() { return m_data.length; }
	public int getEntry(int i) { return m_data[i]; }
	public void setEntry(int i, int value) { m_data[i] = value; }
	/** Keeps the entries it had, as far as they fit. */
	public void setSize(int size) { m_data = Arrays.copyOf(m_data, size); }
}
