// Stand-in for the outside viewer framework: a vector of doubles.
package jv.vecmath;

public class PdVector {
	protected double[] m_data;

	public PdVector(int size) { m_data = new double[size]; }
	public PdVector(double x, double y) { m_data = new double[] {x, y}; }
	public PdVector(double x, double y, double z) { m_data = new double[] {x, y, z}; }

	public int getSize() { return m_data.length; }
	public double getEntry(int i) { return m_data[i]; }
	public void setEntry(int i, double value) { m_data[i] = value; }
	public void set(double x, double y, double z) { m_data = new double[] {x, y, z}; }
	public void copy(PdVector v) { m_data = v.m_data.clone(); }

	public void sub(PdVector v) { add(-1, v); }
	/** this += s*v */
	public void add(double s, PdVector v) {
		for (int i = 0; i < m_data.length; i++)
			m_data[i] += s*v.m_data[i];
	}
	public void multScalar(double s) {
		for (int i = 0; i < m_data.length; i++)
			m_data[i] *= s;
	}
	public double dot(PdVector v) {
		double d = 0;
		for (int i = 0; i < m_data.length; i++)
			d += m_data[i]*v.m_data[i];
		return d;
	}
	public double length() { return Math.sqrt(dot(this)); }

	public static double dist(PdVector a, PdVector b) {
		PdVector d = new PdVector(0);
		d.copy(a);
		d.sub(b);
		return d.length();
	}
}
