/*
 * Runnable that selects all text in a PaddedFormattedField, queued from its focusGained.
 */
package dev;

class SelectAllTask implements Runnable {

    private final PaddedFormattedField textField;

    SelectAllTask(PaddedFormattedField textField)
    {
        this.textField = textField;
    }
    
    public void run() {
       textField.selectAll();
    }
}
