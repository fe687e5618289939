package com.jp.protection;

import java.util.Date;

import com.selbenor.Entry;
import com.jp.protection.pub.Document;
import com.jp.protection.pub.Target;

/**
 * Shows the license record of a document in a message dialog.
 */
class DocumentTarget
	  implements Entry
{
private final Target target;
private final Document document;

DocumentTarget(Target target, Document document)
{
	this.target = target;
	this.document = document;
}

/**
 * The record can be shown once a key is installed.
 */
public boolean isAvailable()
{
	return target.getKey() != null;
}

public String getInputText()
{
	return target.getKey();
}

public String getExtraText()
{
	return target.getOwner();
}

/**
 * Returns the expiry date in short form, or <code>null</code> if the
 * license does not expire.
 */
public String getDateText()
{
	Date date = target.getExpiryDate();
	return date == null ? null : BoundDialog.dateFormat.format(date);
}

public boolean isValid()
{
	return target.isValid();
}

public boolean isActivated()
{
	return target.isActivated();
}

public String getValueText()
{
	return target.getStatus();
}

/**
 * Names the document after the status of an invalid license.
 */
public String getValueSuffix()
{
	return target.isValid() ? null : BoundDialog.errorFormat.format(new Object[] {getValue()});
}

/**
 * Asks for the activation while the license is not activated; empty once
 * it is.
 */
public String getInfoText()
{
	return target.isActivated() ? "" : BoundDialog.detailFormat.format(new Object[] {getValue()});
}

public String getName()
{
	return target.getLicenseText();
}

public void activate()
{
	target.activate();
}

/**
 * Returns the document name, which the dialog title is formatted with.
 */
public Object getValue()
{
	return document.getName();
}

}
