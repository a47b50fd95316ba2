// Stand-in for the outside viewer framework: where the program runs from and its main frame.
package jv.object;

import java.awt.Frame;
import java.io.File;
import java.net.URISyntaxException;

public class PsConfig {
	private static Frame m_frame;

	public static String getProgram() { return "Viewer stand-in"; }
	public static String getVersion() { return "1.0"; }

	/** The folder that the program's classes load from, ending in a separator. */
	public static String getCodeBase() {
		try {
			return new File(PsConfig.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath()+File.separator;
		} catch (URISyntaxException e) {
			return "";
		}
	}

	public static Frame getFrame() { return m_frame; }
	static void setFrame(Frame frame) { m_frame = frame; }
}
