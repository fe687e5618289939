package com.jp.protection;

/**
 * The path field of a file import page. Focus requests go to its text field,
 * so the page's label mnemonic and its focus request reach the input.
 */
class ImportFileField
	  extends com.selbenor.FileChooserField
{

/**
 * @param panel the import page the field belongs to
 */
ImportFileField(FileImportPanel panel)
{
	super();
}

public void requestFocus()
{
	getTextField().requestFocus();
}

}
