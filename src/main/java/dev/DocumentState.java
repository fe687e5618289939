package dev;

import java.awt.Component;
import java.awt.event.ComponentEvent;

/**
 * Keeps a custom-painted component up to date: repaints it whole when it is resized.
 */
public class DocumentState {

	public static boolean flag = false;

	DocumentState(Component component) {
		component.addComponentListener(new ComponentResizeAdapter(this));
	}

	void resized(ComponentEvent e) {
		e.getComponent().repaint();
	}
}
