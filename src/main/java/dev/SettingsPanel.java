package dev;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.LayoutManager;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * Base class for the panels shown in a {@link WizardDialog}.
 */
public abstract class SettingsPanel extends JPanel implements PropertyChangeListener {

	/**
	 * The associated model.
	 */
	protected WizardDialog model;

	/**
	 * String returned by {@link #getTitle()}
	 */
	protected String title;

	/**
	 * String returned by {@link #getHint()}
	 */
	protected String hint;

	/**
	 * The panel mode.
	 */
	public static int mode = 0;

	public SettingsPanel(LayoutManager layout, boolean isDoubleBuffered) {
		super(layout, isDoubleBuffered);
	}

	public SettingsPanel(LayoutManager layout) {
		super(layout);
	}

	public SettingsPanel(boolean isDoubleBuffered) {
		super(isDoubleBuffered);
	}

	public SettingsPanel() {
		super();
	}

	/**
	 * Returns the WizardDialog associated with this panel.
	 */
	public WizardDialog getModel() {
		return model;
	}

	/**
	 * Called when the WizardDialog is set for this panel.
	 * 
	 * @param model
	 *            the WizardDialog associated with this panel.
	 */
	public void setModel(WizardDialog model) {
		this.model = model;
	}

	/**
	 * Calls the model's updateButtons method.
	 */
	protected void refreshModel() {
		if (model != null) {
			model.updateButtons();
		}
	}

	/**
	 * Returns the title of this panel.
	 */
	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void updateTitle(String title) {
		if (title != null) {
			this.title = title;
		}
	}

	/**
	 * Indicates if the panel is applicable.
	 * 
	 * @return <b>true</b> by default.
	 */
	public boolean isApplicable() {
		return true;
	}

	/**
	 * Returns the help text for this panel, <b>null</b> by default.
	 */
	public String getHelpText() {
		return null;
	}

	/**
	 * Indicates if the panel is selectable.
	 * 
	 * @return <b>true</b> by default.
	 */
	public boolean isSelectable() {
		return true;
	}

	/**
	 * Returns the label of this panel, by default its title.
	 */
	public String getLabel() {
		return title;
	}

	public void propertyChange(PropertyChangeEvent event) {
	}

	/**
	 * Indicates if the panel has been completed.
	 * 
	 * @return <b>true</b> if the panel has been completed.
	 */
	public abstract boolean isComplete();

	/**
	 * Returns the status of the panel.
	 */
	public abstract int getStatus();

	/**
	 * Returns the title of the enclosing dialog, or the default title if there is none. Used by
	 * {@link #showMessage}.
	 */
	protected String getDialogTitle() {
		boolean deadCode = WizardDialog.alternateFlow;
		String title = defaultTitle;
		Object current = this.getParent();
		while (current != null) {
			if (current instanceof Dialog) {
				title = ((Dialog) current).getTitle();
				if (!deadCode)
					return title;
			}
			current = ((Component) current).getParent();
			if (deadCode)
				break;
		}
		return title;
	}

	/**
	 * Shows an error message dialog.
	 */
	protected void showMessage(String message) {
		JOptionPane.showMessageDialog(this, message, getDialogTitle(), JOptionPane.ERROR_MESSAGE);
	}

	public String getHint() {
		return hint;
	}

	public void setHint(String hint) {
		this.hint = hint;
	}
    public static final String encodedText;
    private static String defaultTitle;
    static {
        defaultTitle = decode("");
        encodedText = decode("");
    }

    /**
     * Decodes an obfuscated string constant.
     */
    private static String decode(String text) {
        char[] chars = text.toCharArray();
        for (int pos = 0; pos < chars.length; pos++) {
            int key;
            switch (pos % 5) {
                case 0:
                    key = 120;
                    break;
                case 1:
                    key = 78;
                    break;
                case 2:
                    key = 64;
                    break;
                case 3:
                    key = 125;
                    break;
                default:
                    key = 18;
                    break;
            }
            chars[pos] = (char) (chars[pos] ^ key);
        }
        return new String(chars).intern();
    }
}
