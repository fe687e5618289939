package com.selbenor;

import dev.BaseDialog;

import java.awt.Component;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.util.ResourceBundle;

import javax.accessibility.AccessibleContext;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * A modal dialog for displaying simple messages which can be dismissed by pressing 
 * a button.
 */
public class MessageDialog extends BaseDialog {
	protected JButton okButton = new JButton();
	protected RecordPanel messagePanel = new RecordPanel();
	protected JPanel panel = new JPanel();

	public AccessibleContext getAccessibleContext() {
		return messagePanel.getAccessibleContext();
	}

	/**
	 * Returns the dialog's message text.
	 * 
	 * @return The dialog's message text.
	 */
	public String getMessage() {
		return messagePanel.getCopyright();
	}

	/**
	 * Returns the dialog's icon.
	 * 
	 * @return the dialog's icon.
	 */
	public Icon getIcon() {
		return messagePanel.getIcon();
	}

	/**
	 * Sets the dialog's icon.
	 * 
	 * @param icon The new icon.
	 */
	public void setIcon(Icon icon) {
		messagePanel.setIcon(icon);
	}

	/**
	 * Sets the message text.
	 * 
	 * @param message The message text.
	 */
	public void setMessage(String message) {
		messagePanel.setCopyright(message);
	}

	public boolean areFocusTraversalKeysSet(int id) {
		return messagePanel.areFocusTraversalKeysSet(id);
	}

	/**
	 * Sets the dialog's heading.
	 * 
	 * @param heading The dialog's heading.
	 */
	public void setHeading(String heading) {
		messagePanel.setActionText(heading);
	}

	/**
	 * Sets the dialog's detail.
	 * 
	 * @param detail The dialog's detail.
	 */
	public void setDetail(String detail) {
		messagePanel.setActionTooltip(detail);
	}

	/**
	 * Sets the dialog's footer.
	 * 
	 * @param footer The dialog's footer.
	 */
	public void setFooter(String footer) {
		messagePanel.setActionValue(footer);
	}

	public void setListener(Entry value) {
		messagePanel.setEntry(value);
	}

	public void setResultCode(int value) {
		messagePanel.setRows(value);
	}

	/**
	 * Sets the secondary heading.
	 * 
	 * @param heading The dialog's secondary heading.
	 */
	public void setTitleText(String heading) {
		messagePanel.setNote(heading);
	}

	/**
	 * Sets the secondary detail.
	 * 
	 * @param detail The secondary detail.
	 */
	public void setToolTip(String detail) {
		messagePanel.setTitle(detail);
	}

	/**
	 * Sets the secondary footer.
	 * 
	 * @param footer The secondary footer.
	 */
	public void setCaption(String footer) {
		messagePanel.setSecondText(footer);
	}

	/**
	 * Sets the third group's heading.
	 * 
	 * @param heading The third group's heading.
	 */
	public void setHint(String heading) {
		messagePanel.setSecondTooltip(heading);
	}

	/**
	 * Sets the third group's detail.
	 * 
	 * @param detail The third group's detail.
	 */
	public void setNote(String detail) {
		messagePanel.setSecondValue(detail);
	}

	public String getHeading() {
		return messagePanel.getActionText();
	}

	public String getDetail() {
		return messagePanel.getActionTooltip();
	}

	public String getFooter() {
		return messagePanel.getActionValue();
	}

	public Entry getListener() {
		return messagePanel.getEntry();
	}

	public int getResultCode() {
		return messagePanel.getRows();
	}

	public String getTitleText() {
		return messagePanel.getNote();
	}

	public String getHint() {
		return messagePanel.getSecondTooltip();
	}

	public String getNote() {
		return messagePanel.getSecondValue();
	}

	public String getCaption() {
		return messagePanel.getSecondText();
	}

	public String getToolTip() {
		return messagePanel.getTitle();
	}

	static ResourceBundle messages = ResourceBundle.getBundle(decodeChars(toXorChars("")));
    private static String[] keys = {
		            decodeChars(toXorChars("")),
		            decodeChars(toXorChars(""))};
	
	/**
	 * Creates a message dialog with no owner.
	 */
	public MessageDialog() {
		this(null);
	}

	/**
	 * Creates a message dialog with the specified owner.
	 * 
	 * @param parent The component to position the dialog on top of.
	 */
	public MessageDialog(Component parent) {
		this(JOptionPane.getFrameForComponent(parent));
	}

	/**
	 * Creates a message dialog with the specified owner.
	 * 
	 * @param owner The frame to display the dialog on top of (or <code>null</code>).
	 */
	public MessageDialog(Frame owner) {
		super(owner);
		try {
			buildLayout();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void buildLayout() throws Exception{
		setTitle(messages.getString(keys[0]));

		this.setResizable(false);
		this.setModal(true);
		okButton.setText(messages.getString(keys[1]));
		okButton.addActionListener(new CloseAction(this));
		panel.setLayout(new GridBagLayout());
		getContentPane().add(panel);
		panel.add(messagePanel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
		panel.add(okButton, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 5, 0), 0, 0));
		okButton.setDefaultCapable(true);
		getRootPane().setDefaultButton(okButton);
		okButton.requestFocus();
	}

	public static void showModal(Component parent) {
		show(parent, null);
	}

	public static void show(Component parent, Entry entry) {
		display(new MessageDialog(parent), entry);
	}

	/**
	 * Displays the specified message dialog with the given entry and
	 * disposes of it afterwards.
	 * 
	 * @param dialog the dialog to display.
	 * @param entry the entry to show in the dialog.
	 */
	public static void display(MessageDialog dialog, Entry entry) {
		try {
			dialog.setListener(entry);
			dialog.pack();
			dialog.center();
			dialog.setVisible(true);
		} finally {
			dialog.dispose();
		}
	}

	void handleOk(ActionEvent e) {
		setResult(1);
		setVisible(false);
	}
	
    // First decoding step: a one-character key has its character XORed.
    private static char[] toXorChars(String x){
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
        y[0] = (char)(y[0] ^ 20);
        return y;
    }
    
    // Second decoding step: every character is XORed with a five-value key.
    private static String decodeChars(char[] chars) {
        int l = chars.length;
        int i = 0;
        do {
            chars[i] = (char) (chars[i] ^
                               ((i % 5) == 0 ? 5 :
                                ((i % 5) == 1 ? 70 :
                                 ((i % 5) == 2 ? 112 :
                                  ((i % 5) == 3 ? 7 : 20)))));
            i = i + 1;
        } while (i < l);
        return new String(chars).intern();
    }
}
