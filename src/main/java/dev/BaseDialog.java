package dev;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.KeyboardFocusManager;
import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;

/**
 * A modal dialog with a result code, a default button and key routing
 */
public class BaseDialog extends JDialog {

	public static boolean alternateFlow = false;

	protected int result = 0;

	private final WindowKeyDispatcher keyDispatcher = new WindowKeyDispatcher(this);



	public BaseDialog() {
		super();
		registerKeys();
	}



	public BaseDialog(Dialog owner, boolean modal) {
		super(owner, modal);
		registerKeys();
	}



	public BaseDialog(Dialog owner, String title, boolean modal) {
		super(owner, title, modal);
		registerKeys();
	}



	public BaseDialog(Dialog owner) {
		super(owner);
		registerKeys();
	}



	public BaseDialog(Dialog owner, String title) {
		super(owner, title);
		registerKeys();
	}



	public BaseDialog(Frame owner, boolean modal) {
		super(owner, modal);
		registerKeys();
	}



	public BaseDialog(Frame owner, String title, boolean modal) {
		super(owner, title, modal);
		registerKeys();
	}



	public BaseDialog(Frame owner) {
		super(owner);
		registerKeys();
	}



	public BaseDialog(Frame owner, String title) {
		super(owner, title);
		registerKeys();
	}



	/**
	 * Routes the key events of this window to {@link #handleKeyEvent(KeyEvent)}
	 */
	private void registerKeys() {
		KeyboardFocusManager.getCurrentKeyboardFocusManager().addKeyEventDispatcher(this.keyDispatcher);
	}



	/**
	 * Called to dispatch a key event to try to consume it; Escape cancels the dialog
	 */
	protected void handleKeyEvent(KeyEvent e) {
		if (e.getID() == KeyEvent.KEY_PRESSED && e.getKeyCode() == KeyEvent.VK_ESCAPE) {
			cancel();
			e.consume();
		}
	}



	/**
	 * Sets the button pressed by the Enter key
	 */
	public void setDefaultButton(JButton button) {
		getRootPane().setDefaultButton(button);
	}



	/**
	 * Checks the input before the dialog is closed with OK
	 *
	 * @return <b>true</b> by default
	 */
	protected boolean isInputValid() {
		return true;
	}



	/**
	 * Gets the result code: 1 for OK, 2 for cancel, 0 while open
	 */
	public int getResult() {
		return this.result;
	}



	/**
	 * Sets the result code
	 */
	public void setResult(int result) {
		this.result = result;
	}



	/**
	 * Cancels the dialog
	 */
	public void cancel() {
		setResult(2);
		closeDialog();
	}



	/**
	 * Closes the dialog
	 */
	protected void closeDialog() {
		setVisible(false);
	}



	/**
	 * Centers the dialog on its owner, or on the screen if it has none
	 */
	public void center() {
		setLocationRelativeTo(getOwner());
	}



	/**
	 * @see java.awt.Window#dispose()
	 */
	public void dispose() {
		KeyboardFocusManager.getCurrentKeyboardFocusManager().removeKeyEventDispatcher(this.keyDispatcher);
		super.dispose();
	}



	/**
	 * Shows the content in the dialog until it is closed
	 *
	 * @param dialog The dialog
	 * @param content The content pane
	 * @return The result code
	 */
	public static int showDialog(BaseDialog dialog, JComponent content) {
		dialog.getContentPane().add(content, BorderLayout.CENTER);
		dialog.pack();
		dialog.center();
		dialog.setVisible(true);
		int result = dialog.getResult();
		dialog.dispose();
		return result;
	}
}
