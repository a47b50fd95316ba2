/*
 * Starts the program through its main method, finds the applet in the main frame and waits until
 * the inspector on its east side is showing. It then checks that the centre display shows too,
 * that the inspector's labels hold the first pair's distance, colour and id, and that its file
 * field holds the project's default data file. The frame is disposed in finally, so a failed check
 * leaves no window open.
 */
package third.bee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;

import org.junit.Test;

import jv.object.PsConfig;

public class PaBeeTest {
	@Test
	public void startShowsDisplayAndInspectorWithFirstPair() throws Exception {
		PaBee.main(new String[0]);
		Frame frame = PsConfig.getFrame();
		try {
			// get(0) throws if main put no PaBee under the frame.
			PaBee applet = Components.find(frame, PaBee.class).get(0);
			Component east = null;
			// Polls up to 100 times at 100 ms, about ten seconds, because layout and showing may
			// finish after main returns; the loop stops once east is showing.
			for (int i = 0; i < 100 && (east == null || !east.isShowing()); i++) {
				Thread.sleep(100);
				if (applet.getLayout() instanceof BorderLayout)
					east = ((BorderLayout) applet.getLayout()).getLayoutComponent(BorderLayout.EAST);
			}
			assertTrue(east.isShowing());
			assertTrue(((BorderLayout) applet.getLayout()).getLayoutComponent(BorderLayout.CENTER).isShowing());
			PjBee_IP inspector = Components.find((Container) east, PjBee_IP.class).get(0);
			// The first default pair is expected at distance 55, colour r and id 1.
			assertEquals("55.0", inspector.m_lDistance.getText());
			assertEquals("r", inspector.m_lColor.getText());
			assertEquals("1", inspector.m_lId.getText());
			assertEquals(inspector.myProject.DEFAULT_DATAFILE, inspector.tFile.getText());
		} finally {
			frame.dispose();
		}
	}
}
