package dev;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * A no-op action listener that does absolutely nothing
 */
class NoOpActionListener implements ActionListener {
	public void actionPerformed(ActionEvent e) {
		/* no op */
	}
}
