/*
 * When shown, focuses the component given at construction rather than the event source, trying a
 * JComponent's default focus before requestFocus.
 */
package dev;

import java.awt.Component;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.JComponent;

public class ShowFocusAdapter extends ComponentAdapter {

	protected Component component;
	
	public ShowFocusAdapter(Component component) {
		this.component = component;
	}
	
    public void componentShown(ComponentEvent e) {
        Component c = this.component;
        if (c instanceof JComponent == true) {
            // A true result means focus went to the default component, so the fallback is skipped.
            if (((JComponent) c).requestDefaultFocus() == true) {
                return;
            }
        }
        c.requestFocus();
    }
}
