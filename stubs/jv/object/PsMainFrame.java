// Stand-in for the outside viewer framework: the window that runs an applet as a program.
package jv.object;

import java.applet.Applet;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class PsMainFrame extends Frame {
	public PsMainFrame(Applet applet, String[] args) {
		super(applet.getClass().getSimpleName());
		add("Center", applet);
		PsConfig.setFrame(this);
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				applet.stop();
				applet.destroy();
				System.exit(0);
			}
		});
	}
}
