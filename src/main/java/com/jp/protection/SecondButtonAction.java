/*
 * Forwards an action event unchanged to the onSecondSelected handler of the choice panel given at
 * construction.
 */
package com.jp.protection;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SecondButtonAction implements ActionListener
{
	private final ChoicePanel panel;
	
	SecondButtonAction(ChoicePanel panel)
	{
		this.panel = panel;
	}
	
	public void actionPerformed(ActionEvent e)
	{
      panel.onSecondSelected(e);
	}
}
