package dev;

import java.io.File;

import javax.swing.filechooser.FileFilter;
import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * A file filter accepting directories and the files with one of the given extensions
 */
public class ExtensionFileFilter extends FileFilter {

	private final FileNameExtensionFilter filter;

	public ExtensionFileFilter(String description, String[] extensions) {
		this.filter = new FileNameExtensionFilter(description, extensions);
	}

	public boolean accept(File f) {
		return this.filter.accept(f);
	}

	public String getDescription() {
		return this.filter.getDescription();
	}
}
