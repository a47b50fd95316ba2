// Stand-in for the outside viewer framework: a dialog that saves a text to a file.
package jv.loader;

import java.awt.Button;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextArea;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.FileWriter;
import java.io.IOException;

import jv.object.PsDebug;

public class PgExport_Dialog extends Dialog implements ActionListener {
	protected TextArea m_text = new TextArea();
	protected TextField m_file = new TextField(20);
	protected Button m_save = new Button("Save"), m_cancel = new Button("Cancel");
	protected String m_filename = "", m_extension = "";

	public PgExport_Dialog(Frame owner, String title, boolean modal) {
		super(owner, title, modal);
		add("Center", m_text);
		Panel south = new Panel();
		south.add(new Label("File:"));
		south.add(m_file);
		south.add(m_save);
		south.add(m_cancel);
		add("South", south);
		m_save.addActionListener(this);
		m_cancel.addActionListener(this);
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) { dispose(); }
		});
	}

	public void setText(String text) { m_text.setText(text); }
	public void setFilename(String name) {
		m_filename = name;
		showFilename();
	}
	public void setFilenameExtension(String extension) {
		m_extension = extension;
		showFilename();
	}
	private void showFilename() {
		m_file.setText(m_extension.isEmpty() ? m_filename : m_filename+"."+m_extension);
	}

	/** Save writes the text to the file named in the field, relative to the working folder, and closes; Cancel closes. */
	public void actionPerformed(ActionEvent event) {
		if (event.getSource() == m_save)
			try (FileWriter out = new FileWriter(m_file.getText())) {
				out.write(m_text.getText());
			} catch (IOException e) {
				PsDebug.warning("could not save to "+m_file.getText()+": "+e);
				return;
			}
		dispose();
	}
}
