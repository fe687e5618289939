package dev;

/**
 * A wizard page holding a list of items, checked when its dialog closes
 */
public abstract class ItemListPanel extends SettingsPanel {

	/**
	 * Returns <b>true</b> if the items are valid
	 */
	public abstract boolean checkValidity();
}
