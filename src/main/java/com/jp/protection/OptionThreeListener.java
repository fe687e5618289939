/*
 * Routes an action event to onOptionThree of the option panel this listener was created for.
 */
package com.jp.protection;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OptionThreeListener
	  implements ActionListener
{
private final OptionPanel owner;

OptionThreeListener(OptionPanel opt)
{
	owner = opt;
}

public void actionPerformed(ActionEvent e)
{
	owner.onOptionThree(e);
}

}
