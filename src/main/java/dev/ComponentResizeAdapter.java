/*
 * Forwards each resize of the component it listens to on to the DocumentState given at
 * construction.
 */
package dev;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class ComponentResizeAdapter extends ComponentAdapter {

	private final DocumentState target;

	ComponentResizeAdapter(DocumentState state) {
		target = state;
	}

	public void componentResized(ComponentEvent e)
	{
		target.resized(e);
	}
}
