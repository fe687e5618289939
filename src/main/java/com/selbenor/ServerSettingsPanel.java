/*
 * Builds a Swing form for one server connection's settings and copies its values to and from a
 * ConnectionConfig, with text fields, an option combo and a protocol combo laid out in a
 * GridBagLayout. Label text, mnemonics and error messages are looked up in a static
 * ResourceBundle, using the bundle name and keys that toChars and fromChars build when the class
 * loads. populate fills the widgets and then re-derives whether the option combo is enabled from
 * the selected protocol, saveTo writes the widgets back, and validateForm checks the fields in a
 * fixed order, reporting each failure in a modal error dialog. The static trace flag is shared by
 * every instance and changes how far several of these checks and loops run.
 */
package com.selbenor;

import dev.ConnectionConfig;
import dev.InputField;
import dev.SettingsPanel;
import dev.TextHolder;
import dev.util.StringUtils;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.util.ResourceBundle;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

@SuppressWarnings("serial")
public class ServerSettingsPanel extends JPanel {

	/**
	 * Static initialisers run in the order they are written, so this line builds its own bundle
	 * name with fromChars instead of reading encodedKeys, which is still null at this point. It is
	 * loaded once per class; if the bundle is missing, class initialisation fails and no panel can
	 * be built.
	 */
	static ResourceBundle bundle = ResourceBundle.getBundle(fromChars(toChars("")));

	GridBagLayout layout = new GridBagLayout();
	JLabel nameLabel = new JLabel();
	InputField nameField = new InputField();
	JLabel hostLabel = new JLabel();
	InputField hostField = new InputField();
	JLabel portLabel = new JLabel();
	InputField portField = new InputField();
	JLabel userLabel = new JLabel();
	InputField userField = new InputField();
	JLabel passwordLabel = new JLabel();
	InputField passwordField = new InputField();
	JLabel databaseLabel = new JLabel();
	InputField databaseField = new InputField();
	JLabel optionLabel = new JLabel();
	JLabel protocolLabel = new JLabel();
	LocaleComboBox protocolCombo = new LocaleComboBox();
	JLabel pathLabel = new JLabel();
	InputField pathField = new InputField();
	JLabel timeoutLabel = new JLabel();
	InputField timeoutField = new InputField();
	JLabel tokenLabel = new JLabel();
	InputField tokenField = new InputField();
	HighlightComboBox optionCombo = new HighlightComboBox();

	/**
	 * Records the last value given to setActive, which is what decides whether the text fields are
	 * enabled.
	 */
	protected boolean active = true;

	/**
	 * Static, so one instance's populate, saveTo and validation paths can change the behaviour of
	 * every other instance.
	 */
	public static boolean trace;

	/**
	 * Any exception from building the components is printed and not rethrown, so the constructor
	 * does not throw because of it. setActive(true) then enables the text fields.
	 */
	public ServerSettingsPanel() {
		
		try {
			initComponents();
			setActive(true);
		}
		catch (Exception x) {
			x.printStackTrace();
		}
	}

	// Component initialization
	private void initComponents() throws Exception {
		// Each mnemonic is the first character of a bundle string, so an empty resource value
		// throws StringIndexOutOfBoundsException, which the constructor catches.
		protocolLabel.setDisplayedMnemonic(bundle.getString(encodedKeys[27]).charAt(0));
		protocolLabel.setLabelFor(protocolCombo);
		optionLabel.setDisplayedMnemonic(bundle.getString(encodedKeys[31]).charAt(0));
		optionLabel.setLabelFor(optionCombo);
		optionCombo.setMinWidth(70);
		optionCombo.setMaxWidth(70);
		tokenLabel.setDisplayedMnemonic(bundle.getString(encodedKeys[19]).charAt(0));
		tokenLabel.setLabelFor(tokenField);
		timeoutLabel.setDisplayedMnemonic(bundle.getString(encodedKeys[38]).charAt(0));
		timeoutLabel.setLabelFor(timeoutField);
		pathLabel.setDisplayedMnemonic(bundle.getString(encodedKeys[18]).charAt(0));
		pathLabel.setLabelFor(pathField);
		databaseLabel.setDisplayedMnemonic(bundle.getString(encodedKeys[23]).charAt(0));
		databaseLabel.setLabelFor(databaseField);
		passwordLabel.setDisplayedMnemonic(bundle.getString(encodedKeys[39]).charAt(0));
		passwordLabel.setLabelFor(passwordField);
		userLabel.setDisplayedMnemonic(bundle.getString(encodedKeys[25]).charAt(0));
		userLabel.setLabelFor(userField);
		portLabel.setDisplayedMnemonic(bundle.getString(encodedKeys[24]).charAt(0));
		portLabel.setLabelFor(portField);
		hostLabel.setDisplayedMnemonic(bundle.getString(encodedKeys[21]).charAt(0));
		hostLabel.setLabelFor(hostField);
		nameLabel.setDisplayedMnemonic(bundle.getString(encodedKeys[20]).charAt(0));
		nameLabel.setLabelFor(nameField);
		nameLabel.setText(bundle.getString(encodedKeys[37]));
		this.setLayout(layout);
		hostLabel.setText(bundle.getString(encodedKeys[34]));
		nameField.setText("");
		hostField.setText("");
		portLabel.setText(bundle.getString(encodedKeys[30]));
		portField.setMaxWidth(-1);
		portField.setMinWidth(-1);
		portField.setText("");
		userLabel.setText(bundle.getString(encodedKeys[28]));
		userField.setText("");
		passwordLabel.setText(bundle.getString(encodedKeys[36]));
		databaseLabel.setText(bundle.getString(encodedKeys[29]));
		passwordField.setText("");
		databaseField.setText("");
		optionLabel.setText(bundle.getString(encodedKeys[33]));
		protocolLabel.setText(bundle.getString(encodedKeys[22]));
		pathLabel.setText(bundle.getString(encodedKeys[32]));
		pathField.setText("");
		timeoutLabel.setText(bundle.getString(encodedKeys[35]));
		timeoutField.setMaxWidth(70);
		timeoutField.setMinWidth(70);
		timeoutField.setText("");
		tokenLabel.setText(bundle.getString(encodedKeys[26]));
		tokenField.setText("");
		// The listener is given this panel so it can react to protocol selection changes.
		protocolCombo.addActionListener(new PanelActionListener(this));
		protocolCombo.setMaxWidth(150);
		// Column 0 holds the labels for rows 0 to 7. Name, host, password, database and path span
		// columns 1 to 8. Row 2 puts port in column 1 and user in columns 2 to 8. Row 6 puts token
		// in columns 1 to 5 and the option combo in columns 7 to 8. Row 7 puts timeout in column 1
		// and protocol from column 2. Only userField and tokenField have weightx 1.0, so extra
		// width goes to the columns they span. Add order does not move anything on screen, but it
		// fixes the child index order that setActive walks.
		this.add(nameLabel,		
			new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));
		this.add(nameField,			
			new GridBagConstraints(1, 0, 8, 1, 0.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.HORIZONTAL, new Insets(5, 5, 0, 5), 0, 0));
		this.add(portLabel,		
			new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));
		this.add(portField,			
			new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, new Insets(5, 5, 0, 0), 0, 0));
		this.add(passwordLabel,		
			new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));
		this.add(passwordField,				
			new GridBagConstraints(1, 3, 8, 1, 0.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.HORIZONTAL, new Insets(5, 5, 0, 5), 0, 0));
		this.add(databaseLabel,		
			new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));
		this.add(databaseField,		
			new GridBagConstraints(1, 4, 8, 1, 0.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.HORIZONTAL, new Insets(5, 5, 0, 5), 0, 0));
		this.add(hostLabel,			
			new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));
		this.add(hostField,		
			new GridBagConstraints(1, 1, 8, 1, 0.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.HORIZONTAL, new Insets(5, 5, 0, 5), 0, 0));
		this.add(pathLabel,			
			new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));
		this.add(pathField,			
			new GridBagConstraints(1, 5, 8, 1, 0.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.HORIZONTAL, new Insets(5, 5, 0, 5), 0, 0));
		this.add(optionLabel,			
			new GridBagConstraints(7, 6, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));
		this.add(optionCombo,				
			new GridBagConstraints(8, 6, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, new Insets(5, 5, 0, 5), 0, 0));
		this.add(timeoutLabel,			
			new GridBagConstraints(0, 7, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));
		this.add(timeoutField,			
			new GridBagConstraints(1, 7, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));
		this.add(userLabel, 		
			new GridBagConstraints(2, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));
		this.add(userField,		
			new GridBagConstraints(3, 2, 6, 1, 1.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.HORIZONTAL, new Insets(5, 5, 0, 5), 0, 0));
		this.add(tokenLabel, 			
			new GridBagConstraints(0, 6, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));
		this.add(tokenField, 		
			new GridBagConstraints(1, 6, 5, 1, 1.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, new Insets(5, 5, 0, 5), 0, 0));
		this.add(protocolLabel,				
			new GridBagConstraints(2, 7, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));
		this.add(protocolCombo,				
			new GridBagConstraints(4, 7, 5, 1, 0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, new Insets(5, 5, 0, 5), 0, 0));
	}

	/**
	 * Takes every value from config. The protocol has to be selected before updateOptionState
	 * runs, because a protocol that disables the option combo also clears the option that was just
	 * loaded.
	 */
	public void populate(ConnectionConfig config) {

		boolean saveTrace = trace;
		
		nameField.setText(config.getName());
		hostField.setText(config.getHost());
		portField.setText(config.getPort());
		userField.setText(config.getUser());
		passwordField.setText(config.getPassword());
		databaseField.setText(config.getDatabase());
		pathField.setText(config.getPath());
		tokenField.setText(config.getToken());
		timeoutField.setText(config.getTimeout());
		optionCombo.setSelectedItem(config.getOption());
		protocolCombo.setSelectedItem(config.getProtocol());
		
		updateOptionState();
		

		// When trace was set on entry, the shared SettingsPanel.mode counter is raised, and saveTo
		// reads that counter.
		if (saveTrace) {
			SettingsPanel.mode ++;
		}
	}
	
	/**
	 * Both combo selections are cast to String, so a non-String item throws ClassCastException. A
	 * cleared selection, as on a disabled option combo, is stored as null.
	 */
	public void saveTo(ConnectionConfig config) {
		boolean saveTrace = trace;
		
		config.setName(nameField.getText());
		config.setHost(hostField.getText());
		config.setPort(portField.getText());
		config.setUser(userField.getText());
		config.setPassword(passwordField.getText());
		config.setDatabase(databaseField.getText());
		config.setPath(pathField.getText());
		config.setToken(tokenField.getText());
		config.setTimeout(timeoutField.getText());
		config.setOption((String) optionCombo.getSelectedItem());
		config.setProtocol((String) protocolCombo.getSelectedItem());
		
		// Once any populate has raised SettingsPanel.mode, saving flips trace relative to its
		// value on entry.
		if (SettingsPanel.mode != 0) {
			trace = !saveTrace;
		}
	}

	/**
	 * Starts from a bundle fallback and climbs the parent chain for an enclosing Dialog's title.
	 * With trace off it stops at the nearest Dialog. With trace on, the loop breaks after the
	 * first step, so only the direct parent is examined.
	 */
	protected String getDialogTitle() {
		boolean saveTrace = trace;		
		String result = bundle.getString(ServerSettingsPanel.encodedKeys[11]);
		Component parent = getParent();		
		while (parent != null) {
			if (parent instanceof Dialog) {
				result = ((Dialog) parent).getTitle();
				if (!saveTrace) {
					break;
				}
			}
			parent = parent.getParent();
			if (saveTrace) {
				break;
			}
		}
		return result;
	}

	protected void showError(String msg) {
		
		// getFrameForComponent supplies the owning Frame, or Swing's shared root frame when there
		// is none. The dialog is modal, so each validation failure blocks until it is dismissed.
		JOptionPane.showMessageDialog(JOptionPane.getFrameForComponent(this), msg, getDialogTitle(), JOptionPane.ERROR_MESSAGE);
	}

	/**
	 * Trims first, so a value made only of spaces is judged by StringUtils.isEmpty as the empty
	 * string it trims to.
	 */
	protected boolean hasText(String str) {
			
		if (str != null) {
			str = str.trim();
		}			
		return !StringUtils.isEmpty(str);
	}

	/**
	 * Checks name, host, user, password, database, path, token, timeout, option and then protocol;
	 * the port is not checked. With trace off, the first failure shows one error, focuses that
	 * field and returns false. With trace on, every check runs, each failure shows its own dialog,
	 * and focus ends on the last field that failed.
	 */
	public boolean validateForm() {
		boolean saveTrace = trace;		
		boolean valid = true;
		if (!hasText(nameField.getText())) {
			showError(bundle.getString(ServerSettingsPanel.encodedKeys[6]));
			valid = false;
			nameField.requestFocus();
			if (!saveTrace) {
				return valid;
			}
		}
		if (!hasText(hostField.getText())) {
			showError(bundle.getString(ServerSettingsPanel.encodedKeys[8]));
			valid = false;
			hostField.requestFocus();
			if (!saveTrace) {
				return valid;
			}
		}
		if (!hasText(userField.getText())) {
			showError(bundle.getString(ServerSettingsPanel.encodedKeys[1]));
			valid = false;
			userField.requestFocus();
			if (!saveTrace) {
				return valid;
			}
		}
		if (!hasText(passwordField.getText())) {
			showError(bundle.getString(ServerSettingsPanel.encodedKeys[3]));
			valid = false;
			passwordField.requestFocus();
			if (!saveTrace) {
				return valid;
			}
		}
		// validateAddress shows its own messages, so no showError call is made here.
		if (!validateAddress(databaseField.getText())) {
			valid = false;
			databaseField.requestFocus();
			if (!saveTrace) {
				return valid;
			}
		}
		if (!hasText(pathField.getText())) {
			showError(bundle.getString(ServerSettingsPanel.encodedKeys[0]));
			valid = false;
			pathField.requestFocus();
			if (!saveTrace) {
				return valid;
			}
		}
		if (!hasText(tokenField.getText())) {
			showError(bundle.getString(ServerSettingsPanel.encodedKeys[7]));
			valid = false;
			tokenField.requestFocus();
			if (!saveTrace) {
				return valid;
			}
		}
		if (!hasText(timeoutField.getText())) {
			showError(bundle.getString(ServerSettingsPanel.encodedKeys[5]));
			valid = false;
			timeoutField.requestFocus();
			if (!saveTrace) {
				return valid;
			}
		}
		// The option is required only while updateOptionState has left the combo enabled for the
		// current protocol.
		if (optionCombo.isEnabled() && optionCombo.getSelectedItem() == null) {
			showError(bundle.getString(ServerSettingsPanel.encodedKeys[4]));
			valid = false;
			optionCombo.requestFocus();
			if (!saveTrace) {
				return valid;
			}
		}
		if (protocolCombo.getSelectedItem() == null) {
			showError(bundle.getString(ServerSettingsPanel.encodedKeys[2]));
			valid = false;
			protocolCombo.requestFocus();
		}
		return valid;
	}
	
	/**
	 * Overridden so that focusing the panel puts the caret in the name field.
	 */
	public void requestFocus() {
		nameField.requestFocus();
	}

	void onProtocolChanged(ActionEvent event) {
		
		updateOptionState();
	}

	/**
	 * equals is called on the key with the selection as its argument, so a null protocol gives
	 * false and disables the option combo.
	 */
	protected void updateOptionState() {
		
		Object item = protocolCombo.getSelectedItem();		
		optionCombo.setEnabled(encodedKeys[10].equals(item) || encodedKeys[9].equals(item));
		// Clearing the selection on a disabled combo makes saveTo store null and lets validateForm
		// skip the option check.
		if (!optionCombo.isEnabled()) {
			optionCombo.setSelectedItem(null);
		}
	}
	
	/**
	 * Each failed check shows its own bundle message. With trace off, the first failure returns
	 * false straight away.
	 */
	protected boolean validateAddress(String str) {
		
		boolean saveTrace = trace;		
		boolean valid = true;
		if (StringUtils.isEmpty(str)) {
			showError(bundle.getString(ServerSettingsPanel.encodedKeys[17]));	
			valid = false;
			if (!saveTrace) {
				return valid;
			}
		}		
		String[] parts = str.split("");		
		if (parts.length != 2) {
			showError(bundle.getString(ServerSettingsPanel.encodedKeys[16]));
			valid = false;
			if (!saveTrace) {
				return valid;
			}
		}
		if (StringUtils.isEmpty(parts[0])) {
			showError(bundle.getString(ServerSettingsPanel.encodedKeys[14]));
			valid = false;
			if (!saveTrace) {
				return valid;
			}
		}				
		if (StringUtils.isEmpty(parts[1])) {
			showError(bundle.getString(ServerSettingsPanel.encodedKeys[13]));
			valid = false;
			if (!saveTrace) {
				return valid;
			}
		}
		// String.split treats encodedKeys[12] as a regular expression and drops trailing empty
		// strings, so a second part that ends in the separator can still yield fewer than two
		// pieces.
		if (parts[1].split(encodedKeys[12]).length < 2) {
			showError(bundle.getString(ServerSettingsPanel.encodedKeys[15]));		
			valid = false;
		}				
		return valid;
	}


	/**
	 * @return the active
	 */
	public boolean isActive() {
		return active;
	}

	/**
	 * @param active
	 *            the active to set
	 */
	public void setActive(boolean active) {
		
		// Only children that implement TextHolder are switched, and portField is excluded, so it
		// keeps whatever enabled state it already had. Children are visited in the order
		// initComponents added them.
		this.active = active;
		for (int x = 0; x < getComponentCount(); x++) {
			Component c = getComponent(x);
			
			if (c instanceof TextHolder && c != portField) {
				c.setEnabled(this.active);
			}
			if (trace) {
				break;
			}
		}
	}

	
	/**
	 * A one-character string has its character XORed with 79 before being returned. Strings of two
	 * or more characters skip the loop and come back unchanged.
	 */
	private static char[] toChars(String str) {
	
		char[] chars = str.toCharArray();
		// an empty string never leaves this loop
		while (chars.length < 2) {
			if (chars.length != 0) {
				chars[0] ^= 79;
				return chars;
			}
		}
		
		return chars;
	}

	/**
	 * XORs each character in place with keys[i % 5], so the caller's array is changed; for
	 * example, index 7 uses keys[2], which is 71. The result is interned, so equal keys share one
	 * String instance.
	 */
	private static String fromChars(char[] chars) {
		
		char[] decrypted = chars;
		int counter = 0;
		int length = chars.length;
		final int[] keys = new int [] {100, 106, 71, 60, 79 };
		do {
			decrypted[counter] ^= keys[counter % keys.length];
			counter++;
		} while (counter < length);
		return new String(decrypted).intern();	
	}

	/**
	 * Built in written order when the class loads, after bundle. Indices into this array are used
	 * throughout initComponents, updateOptionState and the validators, so reordering entries
	 * changes which label, mnemonic or message each widget gets.
	 */
	private static String[] encodedKeys = {
			fromChars(toChars("")),
			fromChars(toChars("")),
			fromChars(toChars("")),
			fromChars(toChars("")),
			fromChars(toChars("")),
			fromChars(toChars("")),
			fromChars(toChars("")),
			fromChars(toChars("")),
			fromChars(toChars("")),
			fromChars(toChars("")),
			fromChars(toChars("")),
			fromChars(toChars("")),
			fromChars(toChars("")),
			fromChars(toChars("")),
			fromChars(toChars("")),
			fromChars(toChars("")),
			fromChars(toChars("")),
			fromChars(toChars("")),
			fromChars(toChars("")),
			fromChars(toChars("")),
			fromChars(toChars("")),
			fromChars(toChars("")),
			fromChars(toChars("")),
			fromChars(toChars("")),
			fromChars(toChars("")),
			fromChars(toChars("")),
			fromChars(toChars("")),
			fromChars(toChars("")),
			fromChars(toChars("")),
			fromChars(toChars("")),
			fromChars(toChars("")),
			fromChars(toChars("")),
			fromChars(toChars("")),
			fromChars(toChars("")),
			fromChars(toChars("")),
			fromChars(toChars("")),
			fromChars(toChars("")),
			fromChars(toChars("")),
			fromChars(toChars("")),
			fromChars(toChars("")) };}
