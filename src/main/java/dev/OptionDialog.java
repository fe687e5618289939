package dev;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * An option dialog that has an OK button, cancel button and apply button
 */
public class OptionDialog extends BaseDialog implements ActionListener {

	protected JPanel buttonPanel = new JPanel();
	protected JButton okButton = new JButton();
	protected JButton cancelButton = new JButton();
	protected JButton applyButton = new JButton();
	protected ActionHandler handler = null;
	JPanel spacer = new JPanel();

	private static String[] textKeys = new String[]{
		decodeString(decodeChars("")),
		decodeString(decodeChars("")),
		decodeString(decodeChars("")),
		decodeString(decodeChars(""))};
	/**
	 * Resource for language strings
	 */
	/* package */static ResourceBundle messages = ResourceBundle.getBundle(decodeString(decodeChars("")));



	public OptionDialog() {
		super();
		try {
			initComponents();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}



	public OptionDialog(Dialog owner, boolean modal) {
		super(owner, modal);
		try {
			initComponents();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}



	public OptionDialog(Dialog owner, String title, boolean modal) {
		super(owner, title, modal);
		try {
			initComponents();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}



	public OptionDialog(Dialog owner) {
		super(owner);
		try {
			initComponents();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}



	public OptionDialog(Dialog owner, String title) {
		super(owner, title);
		try {
			initComponents();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}



	public OptionDialog(Frame owner, boolean modal) {
		super(owner, modal);
		try {
			initComponents();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}



	public OptionDialog(Frame owner, String title, boolean modal) {
		super(owner, title, modal);
		try {
			initComponents();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}



	public OptionDialog(Frame owner) {
		super(owner);
		try {
			initComponents();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}



	public OptionDialog(Frame owner, String title) {
		super(owner, title);
		try {
			initComponents();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}



	/**
	 * Initializes the components, adds in the OK, cancel and apply buttons, and
	 * sets up listeners
	 */
	private void initComponents() throws Exception {
		// localize
		this.okButton.setText(messages.getString(textKeys[1]));
		this.okButton.addActionListener(this);
		this.cancelButton.setText(messages.getString(textKeys[2]));
		this.cancelButton.addActionListener(this);

		// Apply is disabled until setHandler is called to ensure action is valid
		// before enabling it
		this.applyButton.setEnabled(false);
		this.applyButton.setText(messages.getString(textKeys[3]));
		this.applyButton.addActionListener(this);

		this.buttonPanel.setLayout(new GridBagLayout());
		this.buttonPanel.setBorder(new ScrollBarInsetBorder());

		getContentPane().add(this.buttonPanel, textKeys[0]);

		this.buttonPanel.add(this.okButton, new GridBagConstraints(11, 0, 1, 1, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
		this.buttonPanel.add(this.cancelButton, new GridBagConstraints(12, 0, 1, 1, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 0, 5, 5), 0, 0));
		this.buttonPanel.add(this.applyButton, new GridBagConstraints(13, 0, 1, 1, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 0, 5, 5), 0, 0));
		this.buttonPanel.add(this.spacer, new GridBagConstraints(5, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));

		setDefaultButton(this.okButton);
	}



	/**
	 * Called when the OK button is pressed
	 *
	 * @param e The event that caused this
	 */
	protected void onOk(ActionEvent e) {
		if (isInputValid()) {
			setResult(1);
			setVisible(false);
		}
	}



	/**
	 * Called when the apply button is pressed
	 *
	 * @param e The event that caused this
	 */
	protected void onApply(ActionEvent e) {
		runHandler((Component) e.getSource());
	}



	/**
	 * Runs the handler for the given event source.
	 *
	 * @param source The component causing the run
	 */
	protected void runHandler(Component source) {
		if (this.handler != null) {
			this.handler.perform(source);
		}
	}



	/**
	 * Called to dispatch a key event to try to consume it
	 */
	protected void handleKeyEvent(KeyEvent e) {
		super.handleKeyEvent(e);
		if (e.getID() == KeyEvent.KEY_PRESSED && e.getKeyCode() == KeyEvent.VK_F1) {
			runHandler(e.getComponent());
			e.consume();
		}
	}



	/**
	 * Gets the apply button
	 *
	 * @return JButton
	 */
	public JButton getApplyButton() {
		return this.applyButton;
	}



	/**
	 * Displays the editor dialog
	 *
	 * @param parent The parent
	 * @param title The title
	 * @param content The content pane
	 * @return The choice
	 */
	public static int showDialog(Component parent, String title, JComponent content) {
		return showDialog(parent, title, content, null);
	}



	/**
	 * Displays the editor dialog
	 *
	 * @param parent The parent
	 * @param title The title
	 * @param content The content pane
	 * @param handler The handler
	 * @return The choice
	 */
	public static int showDialog(Component parent, String title, JComponent content, ActionHandler handler) {
		boolean f = BaseDialog.alternateFlow;

		Window owner = SwingUtilities.getWindowAncestor(parent);
		OptionDialog dialog;

		if (owner instanceof Dialog) {
			dialog = new OptionDialog((Dialog) owner, title, true);
			if (f) {
				dialog = new OptionDialog((Frame) owner, title, true);
			}
		} else {
			dialog = new OptionDialog((Frame) owner, title, true);
		}

		if (handler != null) {
			dialog.setHandler(handler);
			if (f) {
				dialog.getApplyButton().setVisible(false);
			}
		} else {
			dialog.getApplyButton().setVisible(false);
		}

		return showDialog(dialog, content);
	}



	/**
	 * Displays the editor dialog
	 *
	 * @param parent The parent
	 * @param title The title
	 * @param content The content pane
	 * @return The choice
	 */
	public static int showDialog(Frame parent, String title, JComponent content) {
		return showDialog(parent, title, content, null);
	}



	/**
	 * Displays the editor dialog
	 *
	 * @param parent The parent
	 * @param title The title
	 * @param content The content pane
	 * @param handler The handler
	 * @return The choice
	 */
	public static int showDialog(Frame parent, String title, JComponent content, ActionHandler handler) {
		OptionDialog dialog = new OptionDialog(parent, title, true);

		if (handler != null) {
			dialog.setHandler(handler);
			if (BaseDialog.alternateFlow) {
				dialog.getApplyButton().setVisible(false);
			}
		} else {
			dialog.getApplyButton().setVisible(false);
		}

		return showDialog(dialog, content);
	}



	/**
	 * Displays the editor dialog
	 *
	 * @param parent The parent
	 * @param title The title
	 * @param content The content pane
	 * @param handler The handler
	 * @return The choice
	 */
	public static int showDialog(Dialog parent, String title, JComponent content, ActionHandler handler) {
		OptionDialog dialog = new OptionDialog(parent, title, true);

		if (handler != null) {
			dialog.setHandler(handler);
			if (BaseDialog.alternateFlow) {
				dialog.getApplyButton().setVisible(false);
			}
		} else {
			dialog.getApplyButton().setVisible(false);
		}

		return showDialog(dialog, content);
	}



	/**
	 * Gets the handler
	 */
	public ActionHandler getHandler() {
		return this.handler;
	}



	/**
	 * Sets the handler
	 */
	public void setHandler(ActionHandler handler) {
		this.handler = handler;
		this.applyButton.setEnabled((this.handler != null) && this.handler.canPerform());
	}



	/**
	 * @see java.awt.event.ActionListener#actionPerformed(ActionEvent)
	 */
	public void actionPerformed(ActionEvent e) {
		boolean f = BaseDialog.alternateFlow;

		if (e.getSource() == this.okButton) {
			onOk(e);
			if (!f) {
				return;
			}
		}
		if (e.getSource() == this.cancelButton) {
			cancel();
			if (!f) {
				return;
			}
		}
		if (e.getSource() == this.applyButton) {
			onApply(e);
		}
	}

	private static char[] decodeChars(String input) {
		char[] chars = input.toCharArray();
		// Single-character strings carry an extra mask on their only character
		if (chars.length == 1) {
			chars[0] ^= 0x5c;
		}
		return chars;
	}

	private static String decodeString(char[] chars) {
		for (int i = 0; i < chars.length; i++) {
			int mask;
			switch (i % 5) {
				case 0 :
					mask = 63;
					break;
				case 1 :
					mask = 41;
					break;
				case 2 :
					mask = 61;
					break;
				case 3 :
					mask = 44;
					break;
				default :
					mask = 92;
					break;
			}
			chars[i] ^= mask;
		}
		return new String(chars).intern();
	}

}
