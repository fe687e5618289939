/*
 * Adapts a Swing action event into a call on the ChoicePanel given at construction, passing the
 * event unchanged to its onFirstSelected method.
 */
package com.jp.protection;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ButtonAction implements ActionListener
{
	private final ChoicePanel panel;
	
	ButtonAction(ChoicePanel panel)
	{
		this.panel = panel;
	}
	
	public void actionPerformed(ActionEvent e)
	{
      panel.onFirstSelected(e);
	}
}
