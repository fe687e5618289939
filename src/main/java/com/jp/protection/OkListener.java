/*
 * Forwards a button press to the message dialog's onOk handler with the same event.
 */
package com.jp.protection;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OkListener
	  implements ActionListener
{
private final MessageDialog owner;

OkListener(MessageDialog dlg)
{
	owner = dlg;
}

public void actionPerformed(ActionEvent e)
{
	owner.onOk(e);
}

}
