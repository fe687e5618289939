/*
 * Shows a modal dialog with read-only scrollable text, a message label with an icon above it, and
 * accept/decline radio buttons, and reports whether the user accepted. The static confirm and
 * showNotice helpers each build a dialog, set title and text, choose the agreed mode, then pack,
 * center and show it, disposing it in a finally block. OK stores result 1 and the cancel button
 * stores result 2, and both hide the dialog, which ends the blocking modal setVisible call. All
 * visible texts come from a resource bundle read with keys that two static helpers build from char
 * arrays when the class loads.
 */
package com.selbenor;

import dev.HeaderPanel;
import dev.OptionDialog;
import dev.SettingsPanel;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.util.ResourceBundle;

import javax.swing.ButtonGroup;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.UIManager;

public class LicenseDialog extends OptionDialog {
	protected JPanel mainPanel = new JPanel();
	protected GridBagLayout gridLayout = new GridBagLayout();
	protected JLabel messageLabel = new JLabel();
	protected JScrollPane scrollPane = new JScrollPane();
	protected boolean agreed = false;
	JEditorPane editorPane = new JEditorPane();
	JRadioButton acceptRadio = new JRadioButton();
	JRadioButton declineRadio = new JRadioButton();
	ButtonGroup radioGroup = new ButtonGroup();
	JPanel actionPanel = new HeaderPanel();
	FlowLayout flowLayout = new FlowLayout();

	/**
	 * Unlike the parent-taking constructor, this one applies setAgreed(false) itself; that
	 * constructor leaves the mode to the caller, as confirm and showNotice do.
	 */
	public LicenseDialog() {
		try {
			initComponents2();
			setAgreed(false);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public LicenseDialog(Component parent) {
		super(JOptionPane.getFrameForComponent(parent));

		try {
			initComponents2();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public boolean isAgreed() {
		return agreed;
	}

	/**
	 * With true, the label, radios, OK and cancel text switch to notice form; the second block
	 * restores the agreement form when value is false or when the counter read on entry is
	 * nonzero. The counter grows only while SettingsPanel.mode is nonzero.
	 */
	public void setAgreed(boolean value) {
		int count = counter;
		agreed = value;
		if (agreed) {
			messageLabel.setText(messages2.getString(keys[8]));
			acceptRadio.setVisible(false);
			declineRadio.setVisible(false);
			okButton.setVisible(false);
			cancelButton.setText(messages2.getString(keys[10]));
		}
		if (!agreed || count != 0) {
			messageLabel.setText(messages2.getString(keys[9]));
			acceptRadio.setVisible(true);
			declineRadio.setVisible(true);
			okButton.setVisible(true);
			cancelButton.setText(messages2.getString(keys[7]));
		}
		
		if (SettingsPanel.mode != 0)
			counter = count + 1;
	}
	
	/**
	 * Both statics are set during class initialization, in this textual order, before any
	 * constructor runs, so initComponents2 can rely on messages2 and all eleven keys (indices 0 to
	 * 10).
	 */
	static ResourceBundle messages2 = ResourceBundle.getBundle(decodeString(decodeChars("")));
    private static String[] keys = {
		            decodeString(decodeChars("")),
		            decodeString(decodeChars("")),
		            decodeString(decodeChars("")),
		            decodeString(decodeChars("")),
		            decodeString(decodeChars("")),
		            decodeString(decodeChars("")),
		            decodeString(decodeChars("")),
		            decodeString(decodeChars("")),
		            decodeString(decodeChars("")),
					decodeString(decodeChars("")),
					decodeString(decodeChars(""))};

    /**
     * OK starts disabled and decline starts selected, so OK becomes usable only after accept is
     * picked. In the grid, the header panel sits in row 0, the scroll pane in row 1 takes all
     * spare space through its weights, and the radios fill rows 2 and 3.
     */
    private void initComponents2() throws Exception{
        applyButton.setVisible(false);
        setModal(true);
        setTitle(messages2.getString(keys[0]));
        mainPanel.setLayout(gridLayout);
        messageLabel.setIcon(UIManager.getIcon(keys[3]));
        okButton.setText(messages2.getString(keys[1]));
        okButton.addActionListener(new OkAction(this));
        cancelButton.setText(messages2.getString(keys[7]));
        cancelButton.addActionListener(new DeclineAction(this));
        scrollPane.setPreferredSize(new Dimension(450, 300));
        editorPane.setEditable(false);
        editorPane.setContentType(keys[5]);
        acceptRadio.setText(messages2.getString(keys[2]));
        acceptRadio.addActionListener(new AcceptToggle(this));
        declineRadio.setText(messages2.getString(keys[6]));
        declineRadio.addActionListener(new DeclineToggle(this));
        actionPanel.setLayout(flowLayout);
        flowLayout.setAlignment(FlowLayout.LEFT);
        actionPanel.setOpaque(false);
        declineRadio.setSelected(true);
        getContentPane().add(mainPanel, keys[4]);
        mainPanel.add(scrollPane, 
                      new GridBagConstraints(0, 1, 4, 1, 100.0, 100.0, 
                                             GridBagConstraints.CENTER, 
                                             GridBagConstraints.BOTH, 
                                             new Insets(5, 5, 0, 5), 0, 0));
        mainPanel.add(acceptRadio, 
                      new GridBagConstraints(0, 2, 2, 1, 1.0, 0.0, 
                                             GridBagConstraints.WEST, 
                                             GridBagConstraints.HORIZONTAL, 
                                             new Insets(0, 5, 0, 0), 0, 0));
        mainPanel.add(declineRadio, 
                      new GridBagConstraints(0, 3, 2, 1, 0.0, 0.0, 
                                             GridBagConstraints.WEST, 
                                             GridBagConstraints.NONE, 
                                             new Insets(0, 5, 0, 0), 0, 0));
        mainPanel.add(actionPanel, 
                      new GridBagConstraints(0, 0, 4, 1, 0.0, 0.0, 
                                             GridBagConstraints.CENTER, 
                                             GridBagConstraints.HORIZONTAL, 
                                             new Insets(5, 5, 0, 5), 0, 0));
        actionPanel.add(messageLabel, null);
        scrollPane.getViewport().add(editorPane, null);
        okButton.setEnabled(false);
        radioGroup.add(acceptRadio);
        radioGroup.add(declineRadio);
    }

	/**
	 * Result 1 is the only value confirm treats as agreement.
	 */
	void onAccept(ActionEvent e) {
		setResult(1);
		setVisible(false);
	}

	void onDecline(ActionEvent e) {
		setResult(2);
		setVisible(false);
	}
	
	public String getText() {
		return editorPane.getText();
	}

	/**
	 * Moving the caret to 0 keeps the scroll view at the start of the text instead of where
	 * setText left it.
	 */
	public void setText(String text) {
		editorPane.setText(text);
		editorPane.setCaretPosition(0);
	}

	/**
	 * Because the dialog is modal, setVisible blocks until onAccept or onDecline hides it; dispose
	 * runs in finally even if showing throws.
	 */
	public static boolean confirm(Component parent, String title, String text) {
		int count = counter;
		boolean confirmed = false;
		LicenseDialog dialog = new LicenseDialog(parent);

		try {
			if (title != null)
				dialog.setTitle(title);

			dialog.setText(text);
			dialog.setAgreed(false);
			dialog.pack();
			dialog.center();
			dialog.setVisible(true);
			confirmed = dialog.getResult() == 1;
		} finally {
			dialog.dispose();
		}
		
		// The mode counter is bumped only when this class's counter was nonzero on entry.
		if (count != 0)
			SettingsPanel.mode++;

		return confirmed;
	}

	public static void showNotice(Component parent, String title, String text) {
		LicenseDialog dialog = new LicenseDialog(parent);

		try {
			if (title != null)
				dialog.setTitle(title);

			dialog.setText(text);
			dialog.setAgreed(true);
			dialog.pack();
			dialog.center();
			dialog.setVisible(true);
		} finally {
			dialog.dispose();
		}
	}
	
	/**
	 * Both radio handlers read acceptRadio, so either event leaves OK enabled exactly when accept
	 * is selected.
	 */
	void onAcceptSelected(ActionEvent e) {
		okButton.setEnabled(acceptRadio.isSelected());
	}
	
	void onDeclineSelected(ActionEvent e) {
		okButton.setEnabled(acceptRadio.isSelected());
	}

	public static int counter;

    // First decoding step: a one-character key has its character XORed.
    private static char[] decodeChars(String x){
        char[] y = x.toCharArray();
        for(final boolean z =(y.length<2?!false:false);;){
            if(z){
                switch (y.length) {
                    case 0:
                        return y;
                    case 1:
                        break;
                }
                break;
            }
            return y;
        } 
        y[0] = (char)(y[0] ^ 36);
        return y;
    }
    
    // Second decoding step: every character is XORed with a five-value key.
    private static String decodeString(char[] chars) {
        int l = chars.length;
        int i = 0;
        do {
            chars[i] = (char) (chars[i] ^
                               ((i % 5) == 0 ? 114 :
                                ((i % 5) == 1 ? 35 :
                                 ((i % 5) == 2 ? 40 :
                                  ((i % 5) == 3 ? 50 : 36)))));
            i = i + 1;
        } while (i < l);
        return new String(chars).intern();
    }
}
