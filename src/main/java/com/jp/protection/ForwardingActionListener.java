/*
 * Passes every action event to the owning OptionPanel's onOptionOne, so that panel method can act
 * as a listener.
 */
package com.jp.protection;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ForwardingActionListener
	  implements ActionListener
{
private final OptionPanel owner;

ForwardingActionListener(OptionPanel opt)
{
	owner = opt;
}

public void actionPerformed(ActionEvent e)
{
	owner.onOptionOne(e);
}

}
