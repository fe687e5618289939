package dev;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener that ends the hover of its label
 *
 */
class CloseActionListener implements ActionListener {
	/** The label whose hover is ended */
	private final HyperlinkLabel owner;
	CloseActionListener(HyperlinkLabel owner) {
		this.owner = owner;
	}



	/**
	 * @see java.awt.event.ActionListener#actionPerformed(ActionEvent)
	 */
	public void actionPerformed(ActionEvent ae) {
		this.owner.endHover();
	}
}
