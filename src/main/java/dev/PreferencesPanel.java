/*
 * Collects two text inputs behind an enable/disable radio pair, checks them, and writes them to
 * system properties and an optional Preferences node. The constructor lays out the widgets and
 * starts them disabled; the radio listeners call updateEnabledState to switch the inputs on and
 * off. updateTitle reads the stored choice back from the preferences. getStatus and getHelpText
 * each run validateInputs and then savePreferences, so every call to them can show error dialogs
 * and persist the current values.
 */
package dev;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.util.ResourceBundle;
import java.util.prefs.Preferences;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.SwingUtilities;

/**
 * Panel enabling two inputs which are stored as system properties and in the preferences.
 */
public class PreferencesPanel extends SettingsPanel {
	static ResourceBundle bundle;
	public static final String panelName;
	GridBagLayout layout = new GridBagLayout();
	DefaultHyperlinkPanel headerField = new DefaultHyperlinkPanel();
	JRadioButton enableButton = new JRadioButton();
	JLabel primaryLabel = new JLabel();
	InputField primaryInput = new InputField();
	JLabel secondaryLabel = new JLabel();
	InputField secondaryInput = new SecondaryInputField(this);
	JRadioButton disableButton = new JRadioButton();
	ButtonGroup group = new ButtonGroup();
	JPanel spacer = new JPanel();
	public static final String ENABLED_KEY;
	public static final String PRIMARY_KEY;
	public static final String SECONDARY_KEY;
	/*
	 * Assigned externally
	 */
	protected Preferences preferences;

	protected boolean loaded = false;

	private static String[] strings;
	static {
		// Holds thirteen texts used by position: 0 and 1 are the client property key and value, 2
		// is the fallback help text, 3 to 10 are bundle keys for widget texts and mnemonics, and
		// 11 and 12 are bundle keys for the two error messages.
		String[] values = new String[13];
		PRIMARY_KEY = xorToString(xorChars(""));
		ENABLED_KEY = xorToString(xorChars(""));
		panelName = xorToString(xorChars(""));
		SECONDARY_KEY = xorToString(xorChars(""));
		values[0] = xorToString(xorChars(""));
		values[1] = xorToString(xorChars(""));
		values[2] = xorToString(xorChars(""));
		values[3] = xorToString(xorChars(""));
		values[4] = xorToString(xorChars(""));
		values[5] = xorToString(xorChars(""));
		values[6] = xorToString(xorChars(""));
		values[7] = xorToString(xorChars(""));
		values[8] = xorToString(xorChars(""));
		values[9] = xorToString(xorChars(""));
		values[10] = xorToString(xorChars(""));
		values[11] = xorToString(xorChars(""));
		values[12] = xorToString(xorChars(""));
		strings = values;
		// The bundle is loaded last, and initComponents looks up its keys in it, so the static
		// block must finish before any panel is built.
		bundle = ResourceBundle.getBundle(xorToString(xorChars("")));
	}

	public PreferencesPanel() {
		super();
		this.setName(panelName);
		try {
			initComponents();
			// Set after initComponents, inside the same try, so an exception while building the
			// widgets also skips this client property.
			this.putClientProperty(strings[0], strings[1]);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void initComponents() throws Exception {
		this.setLayout(layout);
		headerField.setHeaderText(bundle.getString(strings[9]));
		headerField.setHeaderDescription(bundle.getString(strings[4]));
		enableButton.setText(bundle.getString(strings[3]));
		enableButton.addActionListener(new EnableButtonListener(this));
		primaryLabel.setEnabled(false);
		// The label's mnemonic is the first character of the bundle entry, so that entry must not
		// be empty.
		primaryLabel.setDisplayedMnemonic(bundle.getString(strings[10]).charAt(0));
		primaryLabel.setLabelFor(primaryInput);
		primaryLabel.setText(bundle.getString(strings[5]));
		secondaryLabel.setEnabled(false);
		secondaryLabel.setDisplayedMnemonic(bundle.getString(strings[8]).charAt(0));
		secondaryLabel.setLabelFor(secondaryInput);
		secondaryLabel.setText(bundle.getString(strings[7]));
		// The disable button starts selected, which is why both labels and inputs above start
		// disabled; updateEnabledState must run for them to be enabled.
		disableButton.setSelected(true);
		disableButton.setText(bundle.getString(strings[6]));
		disableButton.addActionListener(new DisableButtonListener(this));
		primaryInput.setEnabled(false);
		primaryInput.setText("");
		secondaryInput.setEnabled(false);
		secondaryInput.setText("");
		spacer.setMinimumSize(new Dimension(0, 0));
		this.add(
				headerField,
				new GridBagConstraints(0, 0, 4, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
						new Insets(0, 0, 0, 0), 0, 0));
		this.add(
				enableButton,
				new GridBagConstraints(0, 2, 4, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
						new Insets(0, 0, 0, 0), 0, 0));
		this.add(
				primaryLabel,
				new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
						new Insets(0, 15, 0, 0), 0, 0));
		this.add(
				primaryInput,
				new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
						new Insets(0, 5, 0, 0), 0, 0));
		this.add(
				disableButton,
				new GridBagConstraints(0, 1, 4, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
						new Insets(15, 0, 0, 0), 0, 0));
		this.add(
				secondaryLabel,
				new GridBagConstraints(2, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
						new Insets(0, 5, 0, 0), 0, 0));
		this.add(
				secondaryInput,
				new GridBagConstraints(3, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
						new Insets(0, 5, 0, 0), 0, 0));
		// Row 4 has weighty 1.0, so this spacer takes the spare height and keeps the rows above it
		// at the top.
		this.add(spacer, new GridBagConstraints(1, 4, 1, 1, 0.0, 1.0, GridBagConstraints.CENTER,
				GridBagConstraints.VERTICAL, new Insets(0, 0, 0, 0), 0, 0));
		group.add(disableButton);
		// Grouping the two buttons makes them exclusive, so selecting one deselects the other.
		group.add(enableButton);
	}

	/**
	 * Enables the labels and inputs when the enable button is selected.
	 */
	protected void updateEnabledState() {
		// Both buttons are in one group, so the enable button's state alone decides the state of
		// both pairs.
		boolean isEnabled = enableButton.isSelected();
		secondaryLabel.setEnabled(isEnabled);
		primaryLabel.setEnabled(isEnabled);
		secondaryInput.setEnabled(isEnabled);
		primaryInput.setEnabled(isEnabled);
	}

	/**
	 * Returns <b>true</b> if the parameters are valid. Otherwise a message is presented to the user and false is
	 * returned.
	 */
	public boolean validateInputs() {
		boolean result = true;
		if (enableButton.isSelected()) {
			if ("".equals(primaryInput.getText())) {
				showMessage(bundle.getString(strings[11]));
				primaryInput.requestFocus();
				result =  false;
				// Unless WizardDialog.alternateFlow is set, checking stops at the first empty
				// field, so only one message is shown and focus stays on the primary input.
				if (!WizardDialog.alternateFlow) return result;
			}
			if ("".equals(secondaryInput.getText())) {
				showMessage(bundle.getString(strings[12]));
				secondaryInput.requestFocus();
				result =  false;
			}
		}
		return result;
	}

	/**
	 * This panel is never applicable.
	 * 
	 * @see SettingsPanel#isApplicable()
	 */
	public boolean isApplicable() {
		return false;
	}

	/**
	 * Returns 1 if the inputs are valid and have been saved, otherwise 0.
	 */
	public int getStatus() {
		// Because of short-circuit evaluation, savePreferences runs only when validation passes;
		// for example, an empty primary input with enable selected gives 0 and writes nothing.
		return validateInputs() && savePreferences() ? 1
				: 0;
	}

	/**
	 * Returns the hint if the inputs are valid and have been saved, otherwise a fixed text.
	 * 
	 * @return the help text associated with this panel.
	 */
	public String getHelpText() {
		// This has the same side effects as getStatus: error dialogs on invalid input, and values
		// written on valid input.
		return validateInputs() && savePreferences() ? hint : strings[2];
	}

	/**
	 * Returns <b>true</b>, this panel is always complete.
	 * 
	 * @return <b>true</b>
	 */
	public boolean isComplete() {
		return true;
	}

	/**
	 * Returns the User Preferences currently associated with this panel
	 */
	public Preferences getPreferences() {
		return preferences;
	}

	/**
	 * Assigns the User Preferences associated with this panel
	 * 
	 */
	public void setPreferences(Preferences newPreferences) {
		preferences = newPreferences;
	}

	/**
	 * Stores the inputs as system properties and in the preferences, or
	 * removes them there when the option is disabled.
	 */
	protected boolean savePreferences() {
		final boolean deadCode = WizardDialog.alternateFlow;
		String primary = null;
		String secondary = null;
		// The texts are read only while enable is selected; otherwise both stay null, and that
		// null is what clears the stored values below.
		if (enableButton.isSelected()) {
			primary = primaryInput.getText();
			secondary = secondaryInput.getText();
		}
		// An empty but enabled input is not null, so it is stored as an empty property and not
		// cleared.
		if (primary != null) {
			System.setProperty(PreferencesPanel.PRIMARY_KEY, primary);
		} else {
			System.clearProperty(PreferencesPanel.PRIMARY_KEY);
		}
		if (secondary != null) {
			System.setProperty(PreferencesPanel.SECONDARY_KEY, secondary);
		} else {
			System.clearProperty(PreferencesPanel.SECONDARY_KEY);
		}
		Preferences preferences = getPreferences();
		if (preferences != null) {
			// The enabled flag is stored as the text "true" or "false"; updateTitle compares
			// against Boolean.toString(true) when it reads it back.
			preferences.put(PreferencesPanel.ENABLED_KEY, Boolean.toString(enableButton.isSelected()));
			if (primary != null) {
				preferences.put(PreferencesPanel.PRIMARY_KEY, primary);
				if (deadCode)
					preferences.remove(PreferencesPanel.PRIMARY_KEY);
			} else {
				preferences.remove(PreferencesPanel.PRIMARY_KEY);
			}
			if (secondary != null) {
				preferences.put(PreferencesPanel.SECONDARY_KEY, secondary);
				if (!deadCode) return true;
			}
			preferences.remove(PreferencesPanel.SECONDARY_KEY);
		}
		return true;
	}

	/**
	 * @param newTitle
	 * @see dev.SettingsPanel#updateTitle(java.lang.String)
	 */
	public void updateTitle(String newTitle) {
		super.updateTitle(newTitle);
		Preferences preferences = getPreferences();
		if (preferences != null) {
			// A missing key defaults to "false", so a fresh preferences node leaves the panel
			// disabled.
			boolean isEnabled = preferences.get(PreferencesPanel.ENABLED_KEY, Boolean.toString(false)).equals(
					Boolean.toString(true));
			// simulate click on button
			if (isEnabled) {
				// doClick selects the button and fires its action listeners, so the inputs are
				// enabled by the same path as a user click.
				enableButton.doClick();
			}
			// When the option is disabled, the inputs get null instead of the stored values.
			primaryInput.setText((isEnabled ? preferences.get(PreferencesPanel.PRIMARY_KEY, null) : null));
			secondaryInput.setText((isEnabled ? preferences.get(PreferencesPanel.SECONDARY_KEY, null) : null));
		}
		// DeferredPanelUpdate runs later on the event thread, after loaded has already been set to
		// true.
		SwingUtilities.invokeLater(new DeferredPanelUpdate(this));
		loaded = true;
	}

	/**
	 * onEnableChanged and onDisableChanged both recompute from the enable button, so it does not
	 * matter which one fires.
	 */
	void onEnableChanged(ActionEvent e) {
		updateEnabledState();
	}

	void onDisableChanged(ActionEvent e) {
		updateEnabledState();
	}

	/**
	 * Applies the single-character step of the string decoding.
	 */
	private static char[] xorChars(String text) {
		char[] chars = text.toCharArray();
		if (chars.length < 2) {
			chars[0] ^= 0x22;
		}
		return chars;
	}

	/**
	 * Decodes an obfuscated string constant.
	 */
	private static String xorToString(char[] chars) {
		// Each character is XORed with one of five fixed keys, chosen by its position modulo 5, so
		// the keys repeat every five characters.
		for (int pos = 0; pos < chars.length; pos++) {
			int key;
			switch (pos % 5) {
				case 0:
					key = 28;
					break;
				case 1:
					key = 18;
					break;
				case 2:
					key = 102;
					break;
				case 3:
					key = 75;
					break;
				default:
					key = 34;
					break;
			}
			chars[pos] = (char) (chars[pos] ^ key);
		}
		return new String(chars).intern();
	}
}
