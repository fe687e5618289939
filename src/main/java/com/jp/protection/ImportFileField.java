package com.jp.protection;

/**
 * The path field of a file import page.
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

}
