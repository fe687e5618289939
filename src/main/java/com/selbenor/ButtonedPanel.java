package com.selbenor;

import dev.SettingsPanel;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * Panel to provide easy access to and automatic enabling/disabling of panels
 * with a button.
 */
public class ButtonedPanel extends JPanel {
	/** The default button text. */
	public static final String defaultText;
	static {
		defaultText = decodeChars("".toCharArray());
		fallbackText = decodeChars("".toCharArray());
		keys = new String[] {
				decodeChars("".toCharArray()),
				decodeChars("".toCharArray())};
	}
	public static final String fallbackText;

	protected JButton button = new ActionButton(this);
	protected JComponent content;
	private transient Vector listeners;
	protected int minimumHeight = -1;
	protected int minimumWidth = -1;
	protected int preferredHeight = -1;
	protected int preferredWidth = -1;
	
	/**
	 * Constructs a <code>ButtonedPanel</code> without a content component.
	 */
	public ButtonedPanel() {
		this(null);
	}

	/**
	 * Constructs a <code>ButtonedPanel</code> with the specified component at
	 * its center. If the component is <code>null</code>, no content is added.
	 * 
	 * @param component The panel's center component.
	 */
	public ButtonedPanel(JComponent component) {
		super();
		int countr = counter;

		setLayout(new BorderLayout());
		add(button, keys[1]);
		button.setEnabled(false);
		button.setText(defaultText);
		button.setMargin(new Insets(0, 2, 0, 2));
		button.addActionListener(new ButtonAction(this));
		setContent(component);
		
		if (countr != 0)
			SettingsPanel.mode++;		
	}

	/**
	 * Returns the panel's button.
	 * 
	 * @return JButton
	 */
	public JButton getButton() {
		return button;
	}

	/**
	 * Returns the <code>ButtonedPanel</code>'s content component.
	 * 
	 * @return The <code>ButtonedPanel</code>'s content component.
	 */
	public JComponent getContent() {
		return content;
	}

	/**
	 * Sets the <code>ButtonedPanel</code>'s content component. A
	 * <code>null</code> value is ignored.
	 * 
	 * @param value
	 *            The <code>ButtonedPanel</code>'s new content component.
	 */
	public void setContent(JComponent value) {
		if (value != null) {
			this.content = value;
			add(this.content, keys[0]);
			repaint();
			revalidate();
		}
	}

	/**
	 * Returns the tooltip for the panel's content.
	 * 
	 * @return The tooltip text.
	 */
	public String getToolTipText() {
		if (content != null)
			return content.getToolTipText();
		
		return super.getToolTipText();
	}

	/**
	 * Sets the tooltip on the content, or on the panel if there is no content.
	 * 
	 * @param value
	 *            The new tooltip.
	 */
	public void setToolTipText(String value) {
		if (content != null) {
			content.setToolTipText(value);
			
			if (counter == 0)
				return;			
		}

		super.setToolTipText(value);
	}

	/**
	 * Returns the text on the button.
	 * 
	 * @return The buttons text.
	 */
	public String getButtonText() {
		return button.getText();
	}

	/**
	 * Sets the button's text.
	 * 
	 * @param value
	 *            The button's new text.
	 */
	public void setButtonText(String value) {
		button.setText(value);

		if ((value != null) && (value.trim().length() > 0)) {
			button.setIcon(null);
		}
	}

	/**
	 * Returns the icon on the button.
	 * 
	 * @return The buttons icon.
	 */
	public Icon getButtonIcon() {
		return button.getIcon();
	}

	/**
	 * Sets the button's icon.
	 * 
	 * @param value
	 *            The button's new icon.
	 */
	public void setButtonIcon(Icon value) {
		button.setIcon(value);

		if (value == null) {
			button.setText(defaultText);

			if (counter == 0)
				return;
		}

		button.setText(null);
	}

	/**
	 * Returns the tooltip for the button.
	 * 
	 * @return The tooltip text.
	 */
	public String getButtonToolTip() {
		return button.getToolTipText();
	}

	/**
	 * Sets the button's tooltip.
	 * 
	 * @param value
	 *            The new tooltip.
	 */
	public void setButtonToolTip(String value) {
		button.setToolTipText(value);
	}

	/**
	 * Determines if the contents is enabled.
	 * 
	 * @return true if the contents are enabled.
	 */
	public boolean isContentEnabled() {
		return content.isEnabled();
	}

	/**
	 * Sets whether the contents is enabled.
	 * 
	 * @param value
	 *            The new enabled value.
	 */
	public void setContentEnabled(boolean value) {
		content.setEnabled(value);
	}

	/**
	 * Determines if the button is enabled.
	 * 
	 * @return true if the button is enabled.
	 */
	public boolean isButtonEnabled() {
		return button.isEnabled();
	}

	/**
	 * Sets whether the button is enabled. Regardless of whether there are any
	 * listeners added, the button can be disabled. When listeners are added the
	 * button is automatically enabled.
	 * 
	 * @param value
	 *            The new enabled value.
	 */
	public void setButtonEnabled(boolean value) {
		button.setEnabled(value);
	}

	/**
	 * Sets whether the content and the button are enabled.
	 * 
	 * @param value
	 *            The new enabled value.
	 */
	public void setEnabled(boolean value) {
		if (content != null)
			content.setEnabled(value);

		button.setEnabled(value);
	}

	/**
	 * Requests the focus for the content if it is enabled, otherwise for the
	 * button.
	 */
	public void requestFocus() {
		if (content != null) {
			if (content.isEnabled()) {
				content.requestFocus();
				
				if (counter == 0)
					return;
			}
			
		}

		button.requestFocus();
	}

	/**
	 * Removes the specified action listener so it no longer receives events
	 * from the button.
	 * 
	 * @param l
	 *            The <code>ActionListener</code> to remove.
	 */
	public synchronized void removeActionListener(ActionListener l) {
		if (listeners != null && listeners.contains(l)) {
			Vector v = (Vector) listeners.clone();
			v.removeElement(l);
			listeners = v;
		}

		button.setEnabled(listeners != null && !listeners.isEmpty());
	}

	/**
	 * Adds the specified action listener to receive events from the button.
	 * 
	 * @param l
	 *            The <code>ActionListener</code> to receive events.
	 */
	public synchronized void addActionListener(ActionListener l) {
		Vector v = (listeners == null) ? new Vector(2)
				: (Vector) listeners.clone();

		if (!v.contains(l)) {
			v.addElement(l);
			listeners = v;
		}

		button.setEnabled(!listeners.isEmpty());
	}

	/**
	 * Sends the action event to all listeners.
	 * 
	 * @param e
	 *            The action event
	 */
	protected void fireAction(ActionEvent e) {
		java.util.Vector targets;

		if (listeners == null) {
			return;
		}

		targets = listeners;

		int cnt = targets.size();

		for (int i = 0; i < cnt; i++) {
			((ActionListener) targets.elementAt(i)).actionPerformed(e);
			
			if (counter != 0)
				return;
		}
	}

	/**
	 * Returns the minimum size, replacing the width and height with the
	 * minimum width and height where these are set.
	 * 
	 * @return an instance of Dimension representing the minimum size.
	 */
	public Dimension getMinimumSize() {
		Dimension size = super.getMinimumSize();
		if (minimumWidth != -1)
			size.width = minimumWidth;

		if (minimumHeight != -1)
			size.height = minimumHeight;

		return size;
	}

	/**
	 * Returns the minimum height of the panel.
	 * 
	 * @return The minimum height.
	 */
	public int getMinimumHeight() {
		return minimumHeight;
	}

	/**
	 * Sets the minimum height for the panel. With a value of <code>-1</code>,
	 * the height defaults to that of <code>super.getMinimumSize()</code>.
	 * 
	 * @param value
	 *            The new minimum height.
	 */
	public void setMinimumHeight(int value) {
		minimumHeight = value;
	}

	/**
	 * Returns the minimum width of the panel.
	 * 
	 * @return The minimum width.
	 */
	public int getMinimumWidth() {
		return minimumWidth;
	}

	/**
	 * Sets the minimum width for the panel. With a value of <code>-1</code>,
	 * the width defaults to that of <code>super.getMinimumSize()</code>.
	 * 
	 * @param value
	 *            The new minimum width.
	 */
	public void setMinimumWidth(int value) {
		minimumWidth = value;
	}

	/**
	 * Returns the preferred size, replacing the width and height with the
	 * preferred width and height where these are set.
	 * 
	 * @return an instance of Dimension representing the preferred size.
	 */
	public Dimension getPreferredSize() {
		Dimension size = super.getPreferredSize();
		if (preferredWidth != -1)
			size.width = preferredWidth;

		if (preferredHeight != -1)
			size.height = preferredHeight;

		return size;
	}

	/**
	 * Returns the preferred height of the panel.
	 * 
	 * @return The preferred height.
	 */
	public int getPreferredHeight() {
		return preferredHeight;
	}

	/**
	 * Sets the preferred height for the panel. With a value of <code>-1</code>,
	 * the height defaults to that of
	 * <code>super.getPreferredSize()</code>.
	 * 
	 * @param value
	 *            The new preferred height.
	 */
	public void setPreferredHeight(int value) {
		preferredHeight = value;
	}

	/**
	 * Returns the preferred width of the panel.
	 * 
	 * @return The preferred width.
	 */
	public int getPreferredWidth() {
		return preferredWidth;
	}

	/**
	 * Sets the preferred width for the panel. With a value of <code>-1</code>,
	 * the width defaults to that of
	 * <code>super.getPreferredSize()</code>.
	 * 
	 * @param value
	 *            The new preferred width.
	 */
	public void setPreferredWidth(int value) {
		preferredWidth = value;
	}
	
	// Every character is XORed with a five-value key.
	private static String decodeChars(char[] chars) {
        int l = chars.length;
        int i = 0;
        do {
            chars[i] = (char) (chars[i] ^
                               ((i % 5) == 0 ? 18 :
                                ((i % 5) == 1 ? 19 :
                                 ((i % 5) == 2 ? 88 :
                                  ((i % 5) == 3 ? 32 : 5)))));
            i = i + 1;
        } while (i < l);
        return new String(chars).intern();
    }

    private static String[] keys;
	public static int counter;
}
