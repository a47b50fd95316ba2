package third.bee;

import java.awt.Button;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import jv.object.PsPanel;
import jv.object.PsUpdateIf;
import jv.project.PjProject_IP;

/** 
 * PjBee_IP is the associated insert panel class for
 * the honeybee project class PjBee.
 * 
 */
public class PjBee_IP extends PjProject_IP implements ActionListener {


// Instance Variables:
	/** Associated parent project. */
	protected PjBee			myProject;
	/** Panel with the data labels and the panels of the bees. */
	protected PsPanel		sliderPanel;
	/** Panel for the info panel of the data. */
	protected PsPanel		loadingPanel;
	/** Event buttons. */
	protected Button		bReset, bLoad, bSave;
	/** Data labels */
	protected Label     m_lColor;
	protected Label     m_lId;
	protected Label     m_lDistance;



	/** TextField for the data file name. */
	protected TextField		tFile;

// Constructors:
	/** Constructor. */
	public PjBee_IP() {
                        super();

		addTitle("Bee Positioning");		
		// distances
		Panel panel;
		sliderPanel = new PsPanel();
		// Five rows: the distance, color and ID rows added here, plus the queen and other-bee
		// panels that setParent appends when the project has them.
		sliderPanel.setLayout(new GridLayout(5,1));
		
		Panel infos = new Panel();
		infos.setLayout(new GridLayout(1,2));
		infos.add(new Label("Distance"));
		m_lDistance = new Label();
		infos.add(m_lDistance);
		
		sliderPanel.add(infos);
		
		infos = new Panel();
		infos.setLayout(new GridLayout(1,2));
		infos.add(new Label("Color"));
		m_lColor = new Label();
		infos.add(m_lColor);
		
		sliderPanel.add(infos);
		
		infos = new Panel();
		infos.setLayout(new GridLayout(1,2));
		infos.add(new Label("ID"));
		m_lId = new Label();
		infos.add(m_lId);
		
		sliderPanel.add(infos);

		add(sliderPanel);

		addLine(1);
		// Panel for the data info
		loadingPanel = new PsPanel();
		add(loadingPanel);
		// File text field
				panel = new PsPanel();
		add(panel);
		tFile = new TextField();
		panel.add(new Label("File: "));
		panel.add(tFile);
		panel = new Panel();
		panel.setLayout(new FlowLayout(FlowLayout.CENTER));
		bLoad = new Button("Load");
		bLoad.addActionListener(this);
		panel.add(bLoad);
		bSave = new Button("Save all distances");
		panel.add(bSave);
		bReset= new Button("Reset");
		bReset.addActionListener(this);
		panel.add(bReset);
		add(panel);


		// in order that instances of derived classes initialize their variables first.
		// init is called by last constructor instantiated.
		if (getClass()==PjBee_IP.class)
			init();
	}

	/** Set the parent for this insert panel.*/
	public void setParent(PsUpdateIf parent) {

		super.setParent(parent);
		// The parent must be a PjBee; any other PsUpdateIf fails this cast with a
		// ClassCastException.
		myProject = (PjBee)parent;
		if (myProject != null ) {
		
			if (myProject.m_pQueen != null)
				sliderPanel.add(myProject.m_pQueen);

			if (myProject.m_pOtherbee != null)
				sliderPanel.add(myProject.m_pOtherbee);

			m_lDistance.setText( String.valueOf(myProject.m_dist)); 

			// m_actData counts from 1, so subtracting 1 gives the zero-based index into the id and
			// color data, e.g. value 3 reads entry 2.
			if(myProject.m_iddata!=null)
				m_lId.setText(String.valueOf(myProject.m_iddata.getEntry(myProject.m_actData.getValue()-1))); 

			if(myProject.m_colordata!=null)
				m_lColor.setText(String.valueOf(myProject.m_colordata[myProject.m_actData.getValue()-1])); 

			// m_actData is checked for null here, but the id and color lines above have already
			// dereferenced it whenever their data was present.
			if(myProject.m_actData!=null)
				loadingPanel.add( myProject.m_actData.getInfoPanel() );

			tFile.setText(myProject.DEFAULT_DATAFILE);
			
			// Save is handled by the project itself, so it gets no listener until a parent is set
			// and actionPerformed never sees it.
			bSave.addActionListener(myProject);

		}
	
	}

	/** Updates this insert depending on parent state.
	 * Here the distance, id and color labels are updated
	 * to the parent values.
	 */
	public boolean update(Object event) {

		if (myProject==null) {
			jv.object.PsDebug.warning("PjHoneybee.update(): missing parent, setParent not called");
			return false;
		}
		// update the labels only if the parent itself changed.
		if (event == myProject) {
		
			m_lDistance.setText( String.valueOf(myProject.m_dist)); 

			if(myProject.m_iddata!=null)
				m_lId.setText(String.valueOf(myProject.m_iddata.getEntry(myProject.m_actData.getValue()-1))); 

			if(myProject.m_colordata!=null)
				m_lColor.setText(String.valueOf(myProject.m_colordata[myProject.m_actData.getValue()-1])); 
		
			return true;
		} else
			return super.update(event);
	}
	
	/** Implementation of ActionListener, reacts on buttons
	 */
	public void actionPerformed(ActionEvent event) {

		if (myProject==null)
			return;
			
		Object target = event.getSource();

		if (target == bReset) {
			if (myProject != null) {
				// init() reloads the default file and load() refreshes the labels; the update below, with
				// this panel as the source, is answered at once.
				myProject.init();
				myProject.update(this);
			}
		}
		else if (target == bLoad) {
			if (myProject != null) {
				myProject.load(tFile.getText());
			}
		}
	}

	public void init() {
		super.init();
	}

}
