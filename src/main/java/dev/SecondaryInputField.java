package dev;

/**
 * The short second input of a preferences panel
 */
class SecondaryInputField extends InputField {

	private final PreferencesPanel panel;

	SecondaryInputField(PreferencesPanel owner) {
		panel = owner;
		setColumns(6);
	}
}
