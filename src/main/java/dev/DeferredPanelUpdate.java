package dev;

/**
 * Puts the focus on the preferences panel's input once its title is updated.
 */
class DeferredPanelUpdate implements Runnable {

	private final PreferencesPanel panel;

	DeferredPanelUpdate(PreferencesPanel owner) {
		panel = owner;
	}

	/**
	 * Focuses the primary input if it is enabled, otherwise the selected button.
	 */
	public void run() {
		if (panel.enableButton.isSelected()) {
			panel.primaryInput.requestFocus();
			return;
		}
		panel.disableButton.requestFocus();
	}
}
