package third.bee;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Rectangle;

import jv.object.PsConfig;
import jv.object.PsMainFrame;
import jv.viewer.PvViewer;

/**
 * This class implements an applet for calculating the distance of two bees living in a honeycomb.
 *
 * This applet is designed to be used with the Java Viewer.
 */

public class PaBee extends Applet implements Runnable
{
	/////////////////////////////////////////////////bDate////
    // Public data
    /////////////////////////////////////////////////eDate////

    public Frame			m_frame=null;
   	/**
   	 * Created on the loader thread in run(), so it stays null until then; stop(),
   	 * startFromThread() and destroy() check it for that reason.
   	 */
   	protected PvViewer		m_viewer;

    /**
     * Shown by paint() under the program name until the viewer display replaces the loading
     * message.
     */
    private String          m_drawString="Initializing ...";

	/**
 	 * Stops applet.
 	 */
 	public void stop()
	{
		if(m_viewer!=null)
			m_viewer.stop();
	}

	/**
	 * Restarts applet from a thread.
	 */
	public void startFromThread()
	{
		if(m_viewer!=null)
			m_viewer.start();
	}

	/**
	 * Displays loading message while loading.
	 */
	public void paint(Graphics g)
	{
		g.setColor(Color.blue);

        g.drawString(PsConfig.getProgram()+" v."+PsConfig.getVersion(),20,40);
        g.drawString(m_drawString,20,60);
	}

	/**
 	 * Destroy method is called when applet is closed.
 	 */
 	public void destroy()
	{
		if(m_viewer!=null)
			m_viewer.destroy();
	}

  	/**
   	 * Displays message while loading.
	 *
   	 * @param s string , message
   	 */
   	private void drawMessage(String s)
	{
   		// repaint() only schedules paint(), so the message shown is whatever m_drawString holds
   		// when paint() runs.
   		m_drawString=s;
        repaint();
   	}

   	/**
 	 * Starts the applet as a standalone application.
 	 */
	public static void main(String[] args)
	{
 		PaBee	theApplet1= new PaBee();
		PsMainFrame frame = new PsMainFrame(theApplet1, args );
		// The frame must be set before init(), because the thread started there passes m_frame to
		// the PvViewer constructor.
		theApplet1.m_frame = frame;
		//--------------------------------------------start the applet
		theApplet1.init();
 		frame.setBounds(new Rectangle( 5, 5, 780, 550 ));
 		frame.setVisible(true);
	}

	/**
	 * Returns Information about the applet.
	 */
	public String getAppletInfo()
	{
		return "Name: " + this.getClass().getName()+"\r\n" +
	       	   "Author: Jane Doe\r\n" +
			   "Version: 1.00\r\n" +
   	           "\r\n";
	}

	/**
	 * Thread function to load file. Called by init().
	 */
	public void run()
	{
   		// Initiate PvViewer.
		drawMessage("Loading viewer ...");
      	// Runs on the thread started in init(), not on the AWT thread.
      	m_viewer=new PvViewer(this, m_frame);

		drawMessage("Loading bee project ...");
		PjBee  beeProject = new PjBee();
		m_viewer.addProject(beeProject);
		m_viewer.selectProject( beeProject.getName());

        //-------------------------------------------create the panel
		setLayout(new BorderLayout());
		// The display and the panel are added only after the project is selected.
		add("Center", (Component) m_viewer.getDisplay());
		add("East",m_viewer.getPanel(10));
		validate();

        //-------------------------------------------show panel
        m_viewer.showPanel(13);
		// Starts the viewer only once the layout has been validated.
		startFromThread();
	}

	/**
 	 * Initiates viewer in start applet.
 	 */
 	public void init()
	{
  		// Start thread to initiate viewer-
 		Thread viewerThread=new Thread(this, "javaview: inititialize applet");
 		// The viewer is built in run() on this thread, so init() returns before loading finishes.
 		viewerThread.setPriority(Thread.NORM_PRIORITY);
		viewerThread.start();
	}
}
