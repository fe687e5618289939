package com.selbenor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JTextField;
import javax.swing.filechooser.FileFilter;

/**
 * A text field for a file path with a button that opens a file chooser
 * limited to the field's file filters.
 */
public class FileChooserField extends ButtonedPanel implements ActionListener {
	protected FileFilter[] fileFilters = new FileFilter[0];

	/**
	 * Constructs a <code>FileChooserField</code> around an empty text field.
	 */
	public FileChooserField() {
		super(new JTextField());
		addActionListener(this);
	}

	/**
	 * Returns the text field holding the path.
	 * 
	 * @return The text field.
	 */
	public JComponent getTextField() {
		return getContent();
	}

	/**
	 * Returns the file filters the chooser offers.
	 * 
	 * @return The file filters.
	 */
	public FileFilter[] getFileFilters() {
		return fileFilters;
	}

	/**
	 * Sets the file filters the chooser offers. With none, every file is
	 * accepted.
	 * 
	 * @param value
	 *            The new file filters.
	 */
	public void setFileFilters(FileFilter[] value) {
		fileFilters = value;
	}

	/**
	 * Returns the path in the text field.
	 * 
	 * @return The path.
	 */
	public String getPath() {
		return ((JTextField) getTextField()).getText();
	}

	/**
	 * Opens the file chooser and puts the chosen file's path into the text
	 * field.
	 * 
	 * @param e
	 *            The button's action event.
	 */
	public void actionPerformed(ActionEvent e) {
		JFileChooser chooser = new JFileChooser();
		chooser.setAcceptAllFileFilterUsed(fileFilters.length == 0);
		for (int i = 0; i < fileFilters.length; i++)
			chooser.addChoosableFileFilter(fileFilters[i]);

		if (fileFilters.length > 0)
			chooser.setFileFilter(fileFilters[0]);

		if (chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION)
			((JTextField) getTextField()).setText(chooser.getSelectedFile().getPath());
	}
}
