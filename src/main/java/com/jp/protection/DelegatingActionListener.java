/*
 * Passes every action event to the owning OptionPanel's onOptionTwo, so that panel method can act
 * as a listener.
 */
package com.jp.protection;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DelegatingActionListener
	  implements ActionListener
{
private final OptionPanel owner;

DelegatingActionListener(OptionPanel opt)
{
	owner = opt;
}

public void actionPerformed(ActionEvent e)
{
	owner.onOptionTwo(e);
}

}
