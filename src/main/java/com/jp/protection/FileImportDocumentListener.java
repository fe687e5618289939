package com.jp.protection;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Refreshes the wizard buttons of a file import page whenever its path
 * changes.
 */
class FileImportDocumentListener
	  implements DocumentListener
{
private final FileImportPanel panel;

FileImportDocumentListener(FileImportPanel panel)
{
	this.panel = panel;
}

public void insertUpdate(DocumentEvent e)
{
	FileImportPanel.refreshOnInsert(panel);
}

public void removeUpdate(DocumentEvent e)
{
	FileImportPanel.refreshOnRemove(panel);
}

public void changedUpdate(DocumentEvent e)
{
	FileImportPanel.refreshOnChange(panel);
}

}
