package dev;

import java.awt.Component;
import java.awt.KeyEventDispatcher;
import java.awt.event.KeyEvent;

import javax.swing.SwingUtilities;

/**
 * Helper class to route key events to the base dialog
 *
 */
class WindowKeyDispatcher implements KeyEventDispatcher {
	/** The window managed by this dispatcher */
	private final BaseDialog window;
	WindowKeyDispatcher(BaseDialog window) {
		this.window = window;
	}



	/**
	 * @see java.awt.KeyEventDispatcher#dispatchKeyEvent(java.awt.event.KeyEvent)
	 */
	public boolean dispatchKeyEvent(KeyEvent keyEvent) {
		if (SwingUtilities.getWindowAncestor((Component) keyEvent.getSource()) == this.window) {
			this.window.handleKeyEvent(keyEvent);
		}
		return false;
	}
}
