package com.selbenor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Updates the settings panel when another protocol is chosen.
 */
class PanelActionListener implements ActionListener {
	/** The panel to which events are forwarded. */
	private final ServerSettingsPanel owner;

	PanelActionListener(ServerSettingsPanel owner) {
		this.owner = owner;
	}

	/**
	 * Calls the panel's handler.
	 */
	public void actionPerformed(ActionEvent e) {
		owner.onProtocolChanged(e);
	}
}
