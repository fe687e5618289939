package dev;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.Icon;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * A Panel which can be included inside a WizardDialog.
 */
public class CheckBoxPanel extends SettingsPanel implements ActionListener {
	static ResourceBundle bundle;
	public static final String panelName;
	DefaultHyperlinkPanel headerField = new DefaultHyperlinkPanel();
	JLabel messageLabel = new MessageLabel(this);
	protected HyperlinkHandler messageLinkHandler = new HyperlinkHandler(messageLabel,
			new LinkActivationListener(this));
	JPanel spacer = new JPanel();
	/**
	 * Message text
	 */
	protected String message;

	/**
	 * Label text
	 */
	protected String label;
	protected String description;
	protected JCheckBox checkBox = new JCheckBox();
	JLabel iconLabel = new JLabel();

	/**
	 * The name of the condition checked by {@link #getLabel()}.
	 */
	protected String conditionName;
	private static String[] strings;
	static {
		String[] values = new String[3];
		panelName = xorToString(xorChars(""));
		values[0] = xorToString(xorChars(""));
		values[1] = xorToString(xorChars(""));
		values[2] = xorToString(xorChars(""));
		strings = values;
		bundle = ResourceBundle.getBundle(xorToString(xorChars("")));
	}

	public CheckBoxPanel() {
		super();
		this.setName(panelName);
		try {
			initComponents();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void initComponents() throws Exception {
		this.setLayout(new GridBagLayout());
		checkBox.setVisible(false);
		checkBox.setText("");
		checkBox.addActionListener(this);
		headerField.setHeaderText(strings[2]);
		headerField.setHeaderDescription(strings[1]);
		spacer.setMinimumSize(new Dimension(0, 0));
		spacer.setPreferredSize(new Dimension(0, 0));
		messageLabel.setText("");
		iconLabel.setText("");
		this.add(
				headerField,
				new GridBagConstraints(0, 0, 3, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
						new Insets(0, 0, 0, 0), 0, 0));
		this.add(
				messageLabel,
				new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
						new Insets(15, 5, 0, 0), 0, 0));
		this.add(spacer, new GridBagConstraints(0, 21, 1, 1, 0.0, 1.0, GridBagConstraints.CENTER,
				GridBagConstraints.VERTICAL, new Insets(0, 0, 0, 0), 0, 0));
		this.add(
				checkBox,
				new GridBagConstraints(0, 3, 2, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
						new Insets(15, 0, 0, 0), 0, 0));
		this.add(
				iconLabel,
				new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
						new Insets(15, 0, 0, 0), 0, 0));
	}

	/**
	 * Returns the message of the panel.
	 * 
	 */
	public String getMessage() {
		return this.message;
	}

	/**
	 * Assigns the message for this panel and shows it in the message label.
	 * 
	 */
	public void setMessage(String message) {
		this.message = message;
		messageLabel.setText(this.message);
	}

	/**
	 * Returns the panel header text
	 * 
	 * @see dev.DefaultHyperlinkPanel#getHeaderText()
	 */
	public String getHeaderText() {
		return headerField.getHeaderText();
	}

	/**
	 * Assigns the header text
	 * 
	 * @see dev.DefaultHyperlinkPanel#setHeaderText(java.lang.String)
	 */
	public void setHeaderText(String s) {
		headerField.setHeaderText(s);
	}

	/**
	 * Returns panel description
	 * 
	 * @see dev.DefaultHyperlinkPanel#getHeaderDescription()
	 */
	public String getHeaderDescription() {
		return headerField.getHeaderDescription();
	}

	/**
	 * Assigns the panel description
	 * 
	 * @see dev.DefaultHyperlinkPanel#setHeaderDescription(java.lang.String)
	 */
	public void setHeaderDescription(String s) {
		headerField.setHeaderDescription(s);
	}

	/**
	 * Returns <b>true</b> if a hint is set. State of a visible check box is taken into account.
	 * 
	 * @see dev.SettingsPanel#isApplicable()
	 */
	public boolean isApplicable() {
		boolean result = hint != null;
		if (result) {
			if (isCheckBoxVisible())
				result = checkBox.isSelected();
		}
		return result;
	}

	/**
	 * Returns the help text of the panel, which is its hint.
	 * 
	 * @return the help text associated with this panel.
	 */
	public String getHelpText() {
		return hint;
	}

	/**
	 * Returns the label. If the condition name is not <b>null</b> and the dialog reports a non-zero status for it,
	 * a fixed text is returned instead.
	 * 
	 * @see dev.SettingsPanel#getLabel()
	 * @see #getConditionName()
	 * @see #setConditionName
	 */
	public String getLabel() {
		String result = super.getLabel();
		if (conditionName != null) {
			if (WizardDialog.checkCondition(this, conditionName) != 0) {
				result = strings[0];
			}
		}
		return result;
	}

	/**
	 * Returns the icon.
	 * 
	 * @return the icon.
	 * 
	 */
	public Icon getIcon() {
		return iconLabel.getIcon();
	}

	/**
	 * setter for icon
	 * 
	 */
	public void setIcon(Icon newIcon) {
		iconLabel.setIcon(newIcon);
	}

	/**
	 * Return true if the checkbox is currently visible.
	 */
	public boolean isCheckBoxVisible() {
		return checkBox.isVisible();
	}

	/**
	 * Set the visibility for the checkbox. The selection state is reinitialized, and the
	 * {@link WizardDialog#updateButtons()} method is called.
	 */
	public void setCheckBoxVisible(boolean flag) {
		checkBox.setVisible(flag);
		if (flag)
			checkBox.setSelected(false);
		refreshModel();
	}

	/**
	 * Returns the text of the checkbox
	 */
	public String getCheckBoxText() {
		return checkBox.getText();
	}

	/**
	 * Sets the text for the checkbox
	 */
	public void setCheckBoxText(String s) {
		checkBox.setText(s);
	}

	/**
	 * Returns the condition
	 */
	public String getConditionName() {
		return conditionName;
	}

	/**
	 * Assigns a condition for this panel.
	 */
	public void setConditionName(String newValue) {
		conditionName = newValue;
	}

	/**
	 * Indicates that the model is never completed.
	 * 
	 * @return <b>false</b>
	 */
	public boolean isComplete() {
		return false;
	}

	/**
	 * Status is always 0
	 * 
	 * @see SettingsPanel#getStatus()
	 */
	public int getStatus() {
		return 0;
	}

	/**
	 * Called when an event such as button press;
	 * 
	 * @param evt
	 *            The event
	 */
	public void actionPerformed(ActionEvent evt) {
		if (evt.getSource() == checkBox) {
			refreshModel();
		}
	}

	/**
	 * Applies the single-character step of the string decoding.
	 */
	private static char[] xorChars(String text) {
		char[] chars = text.toCharArray();
		if (chars.length < 2) {
			chars[0] ^= 0x68;
		}
		return chars;
	}

	/**
	 * Decodes an obfuscated string constant.
	 */
	private static String xorToString(char[] chars) {
		for (int pos = 0; pos < chars.length; pos++) {
			int key;
			switch (pos % 5) {
				case 0:
					key = 76;
					break;
				case 1:
					key = 92;
					break;
				case 2:
					key = 106;
					break;
				case 3:
					key = 22;
					break;
				default:
					key = 104;
					break;
			}
			chars[pos] = (char) (chars[pos] ^ key);
		}
		return new String(chars).intern();
	}
}
