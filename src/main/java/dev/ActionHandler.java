package dev;

import java.awt.Component;

/**
 * A generalized action that may be enabled or disabled
 */
public interface ActionHandler {
	/**
	 * Performs the action, referenced to a component
	 */
	public void perform(Component c);



	/**
	 * Returns true if the action can be performed; false otherwise
	 */
	public boolean canPerform();
}
