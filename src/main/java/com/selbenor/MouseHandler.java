package com.selbenor;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards clicks on the record panel's activation link to the panel.
 */
class MouseHandler extends MouseAdapter {
	/** The panel to which clicks are forwarded. */
	private final RecordPanel owner;

	MouseHandler(RecordPanel owner) {
		this.owner = owner;
	}

	/**
	 * Calls the panel's handler if the clicked link is enabled.
	 */
	public void mouseClicked(MouseEvent e) {
		if (e.getComponent().isEnabled())
			owner.handleClick(e);
	}
}
