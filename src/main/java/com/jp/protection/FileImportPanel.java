/*
 * A wizard settings panel where the user picks a readable file; when the panel's status is
 * requested, it copies that file's bytes to the target file of the wizard's settings. Construction
 * builds the grid, installs one extension filter on the chooser and attaches a document listener
 * to the chooser's text field. isComplete allows progress only when the path names a readable
 * file, and getStatus performs the copy and reports the outcome as 1 or 0. All keys and displayed
 * text come from the string table and resource bundle that the static initializer builds at class
 * load, before any instance field reads them.
 */
package com.jp.protection;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ResourceBundle;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentListener;
import javax.swing.filechooser.FileFilter;

import dev.DefaultHyperlinkPanel;
import dev.SettingsPanel;

public class FileImportPanel extends SettingsPanel {

    /**
     * Set once in the static initializer and applied to every instance through setName.
     */
    public static final String name;

    /**
     * Thirteen entries filled by the static initializer; indexes 0 to 12 serve as the client
     * property pair, filter text and bundle keys below.
     */
    private static String[] strings;

    GridBagLayout layout = new GridBagLayout();
    DefaultHyperlinkPanel titleField = new DefaultHyperlinkPanel();
    JLabel fileLabel = new JLabel();
    /**
     * Created during field initialization, before the constructor body, so initLayout can already
     * set its filters.
     */
    com.selbenor.FileChooserField fileInput = new ImportFileField(this);
    JPanel filler = new JPanel();

    /**
     * Its description is strings[2], and it accepts four extension entries taken from strings;
     * initLayout makes it the chooser's only filter.
     */
    protected FileFilter fileFilter = new dev.ExtensionFileFilter(
		  	strings[2], new String[] {
	         strings[4], strings[1], strings[6], strings[3]
	     });

    protected DocumentListener documentListener = new FileImportDocumentListener(this);

    public FileImportPanel() {
        setName(name);
        // Any failure in layout or listener setup is printed and swallowed, so construction still
        // succeeds with a possibly partly built panel.
        try {
            // Layout runs before the listener is attached. The cast assumes getTextField returns a
            // JTextField; otherwise the ClassCastException lands in the catch below.
            initLayout();
            ((JTextField) fileInput.getTextField()).
                getDocument().addDocumentListener(documentListener);
            putClientProperty(strings[5], strings[0]);
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called to initialize the layout of the swing components for this wizard
     * panel.
     * @throws Exception
     */
    private void initLayout() throws Exception {
        setFileFilters(new FileFilter[] {
                       fileFilter
        });
        setLayout(layout);
		  
        titleField.setLinkText(bundle.getString(strings[12]));
        titleField.setTitle(bundle.getString(strings[11]));
        // The first character of the bundle text becomes the mnemonic; an empty value would throw
        // StringIndexOutOfBoundsException, which the constructor catches.
        fileLabel.setDisplayedMnemonic(bundle.getString(strings[10]).charAt(0));
        fileLabel.setLabelFor(fileInput);
        fileLabel.setText(bundle.getString(strings[9]));
        filler.setMinimumSize(new Dimension(0, 0));
        // Row 0 holds the title across both columns, row 1 holds the label and then the field, and
        // the filler in row 2 takes all spare height (weighty 1.0) so the rows above stay at the
        // top.
        add(titleField, new GridBagConstraints(0, 0, 2, 1, 1.0, 0.0
                                                ,GridBagConstraints.NORTHWEST
                                                ,GridBagConstraints.HORIZONTAL
                                                ,new Insets(0, 0, 0, 0), 0, 0));
        add(fileLabel, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
                                               ,GridBagConstraints.WEST
                                               ,GridBagConstraints.NONE
                                               ,new Insets(15, 0, 0, 0), 0, 0));
        add(fileInput, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
                                               ,GridBagConstraints.WEST
                                               ,GridBagConstraints.HORIZONTAL
                                               ,new Insets(15, 5, 0, 0), 0, 0));
        add(filler, new GridBagConstraints(1, 2, 1, 1, 0.0, 1.0
                                               ,GridBagConstraints.CENTER
                                               ,GridBagConstraints.VERTICAL
                                               ,new Insets(0, 0, 0, 0), 0, 0));
    }

    /**
     * Returns the available file filters.
     * @return the array of FileFilters.
     */
    public FileFilter[] getFileFilters() {
        return fileInput.getFileFilters();
    }

    /**
     * Sets the available file filters.
     * @param fileFilters the FileFilters to be used.
     */
    public void setFileFilters(FileFilter[] fileFilters) {
        fileInput.setFileFilters(fileFilters);
    }

    /**
     * True only for a non-null, non-empty path to a file this process can read; a path to a
     * missing file gives false because canRead is false.
     */
    public boolean isComplete() {
      String filePath = this.fileInput.getPath();
      return (   (filePath != null) &&
              	!(filePath.equals("")) &&
               (new File(filePath)).canRead());
    }

    /**
     * Reads the selected file and writes it to the target settings location.
     * @return true if successful.
     */
    protected boolean copyFile() {
       // The whole source is read into memory before the target is opened; each stream is closed
       // in its own finally block even when reading or writing throws.
       boolean result = true;
       try {
           com.jp.protection.pub.Settings target = getSettings();
           FileInputStream sourceFile = new FileInputStream(new File(this.fileInput.getPath()));
           byte[] buffer;
           try {
			  buffer = dev.util.StreamUtils.readAllBytes(sourceFile);
           } 
		   finally {
				sourceFile.close();
           }
            File file = target.getTargetFile();
            // Missing parent directories are created first; mkdirs' result is not checked, so a
            // failure there shows up as the FileOutputStream exception.
            if( file.getParentFile()!= null &&
               !file.getParentFile().exists() ) {
               file.getParentFile().mkdirs();
            }
            FileOutputStream fileOut = new FileOutputStream(file);
            try {
			 	fileOut.write(buffer);
            } 
			finally {
				fileOut.close();
            }
        } 
		catch (Exception e) {
          // Every exception ends here, including a failed cast in getSettings: the user sees a
          // dialog with the bundle text followed by the exception message, and false is returned.
          JOptionPane.showMessageDialog(this, bundle.getString(strings[7]) + e.getMessage(),
								        bundle.getString(strings[8]),
								        JOptionPane.ERROR_MESSAGE);
          e.printStackTrace();
          result = false;
        }
        return result;
    }

    public int getStatus() {
        // Each call performs the copy again; 1 means the file was written, 0 means the copy
        // failed.
        return copyFile() ? 1 : 0;
    }

    public boolean isApplicable() {
        return false;
    }

    /**
     * Return the target for the associated settings file.
     * @return the settings target of the wizard model.
     */
    protected com.jp.protection.pub.Settings getSettings() {
        // Assumes the wizard model is a BoundFrame; otherwise the cast throws, which copyFile
        // catches and reports.
        BoundFrame wizard = (BoundFrame)model;
        return wizard.getSettings();
    }

    protected void requestInputFocus() {
        fileInput.requestFocus();
    }

    public void updateTitle(String title) {
        super.updateTitle(title);
        // The refresh task is queued on the event dispatch thread, so it runs after the events
        // currently being handled.
        SwingUtilities.invokeLater(new RefreshTask(this));
    }
	
	/**
	 * Each of these three hooks calls refreshModel, whatever kind of document change occurred.
	 */
	static void refreshOnInsert(FileImportPanel panel) {
       panel.refreshModel();
    }
	static void refreshOnRemove(FileImportPanel panel) { panel.refreshModel(); }
	static void refreshOnChange(FileImportPanel panel) { panel.refreshModel(); }

   static ResourceBundle bundle;
	
	static {
		// name and the bundle base name are decoded separately from the thirteen table slots.
		String[] array = new String[13];
		name = decode(prepare(""));
		array[0] = decode(prepare(""));
		array[1] = decode(prepare(""));
		array[2] = decode(prepare(""));
		array[3] = decode(prepare(""));
		array[4] = decode(prepare(""));
		array[5] = decode(prepare(""));
		array[6] = decode(prepare(""));
		array[7] = decode(prepare(""));
		array[8] = decode(prepare(""));
		array[9] = decode(prepare(""));
		array[10] = decode(prepare(""));
		array[11] = decode(prepare(""));
		array[12] = decode(prepare(""));
		strings = array;
		// The bundle is loaded last; if the base name has no bundle, getBundle throws
		// MissingResourceException and class initialization fails.
		bundle = ResourceBundle.getBundle(decode(prepare("")));
	}
	
	/**
	 * Arrays of two or more characters are returned unchanged; a one-character array has its
	 * character XORed with 61 before decode runs.
	 */
	private static char[] prepare(String plain) {
		char[] value = plain.toCharArray();
		int length;
		do {
			length = value.length;
			if (length >= 2) {
				return value;
			}
		} while (length == 0);
		value[0] ^= 61;
		return value;
	}
	/**
	 * Each character is XORed in place with key(i), and the result is interned, so equal decoded
	 * texts share one String instance.
	 */
	private static String decode(char[] value) {
		int i = 0;
		do {
			value[i] = (char) (value[i] ^ key(i));
			i++;
		} while (value.length > i);
		return new String(value).intern();
	}
	private static int key(int pos) {
		// The key cycles with period five: position 7 gives 7 % 5 = 2, so 121.
		switch (pos % 5) {
		case 0: return 118;
		case 1: return 100;
		case 2: return 121;
		case 3: return 104;
		default: return 61;
		}
	}
}
