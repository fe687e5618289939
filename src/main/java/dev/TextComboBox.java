package dev;

import java.awt.Dimension;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.Vector;

import javax.swing.ComboBoxEditor;
import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.border.Border;

import dev.util.StringUtils;

/**
 * A combo box with a border showing a text right justified
 */
public class TextComboBox extends JComboBox implements FocusListener, TextHolder {
	protected TextBorder textBorder;

	protected Border savedBorder;

	protected int minimumHeight = -1;
	protected int minimumWidth = -1;
	protected int preferredHeight = -1;
	protected int preferredWidth = -1;
	protected int maximumWidth = -1;



	/**
	 * Constructs a new TextComboBox with the specified items in its display list
	 */
	public TextComboBox(Object[] items) {
		super(items);
	}



	/**
	 * Constructs a new TextComboBox with the specified items in its display list
	 */
	public TextComboBox(Vector items) {
		super(items);
	}



	/**
	 * Constructs a new TextComboBox with the specified model
	 */
	public TextComboBox(ComboBoxModel aModel) {
		super(aModel);
	}



	/**
	 * Constructs a new TextComboBox
	 */
	public TextComboBox() {
		super();
	}



	/**
	 * @see javax.swing.JComboBox#setEditor(ComboBoxEditor)
	 */
	public void setEditor(ComboBoxEditor editor) {
		if (getEditor() != null) {
			getEditor().getEditorComponent().removeFocusListener(this);
		}
		super.setEditor(editor);

		// Add a new listener if an editor exists
		if (getEditor() != null) {
			getEditor().getEditorComponent().addFocusListener(this);
		}
	}



	/**
	 * @see java.awt.event.FocusListener#focusGained(FocusEvent)
	 */
	public void focusGained(FocusEvent fe) {
		getEditor().selectAll();
	}



	/**
	 * @see java.awt.event.FocusListener#focusLost(FocusEvent)
	 */
	public void focusLost(FocusEvent fe) {
	}



	/**
	 * @see javax.swing.JComponent#updateUI()
	 */
	public void updateUI() {
		super.updateUI();

		if (!(getBorder() instanceof CompoundUIBorder)) {
			savedBorder = getBorder();
		}
		updateBorder();
	}



	/**
	 * Sets the border based on current setting
	 */
	private void updateBorder() {
		if (!StringUtils.isEmpty(getText())) {
			// Show the compound border with the text
			setBorder(new CompoundUIBorder(textBorder, savedBorder));
			if (!BaseDialog.alternateFlow) {
				return;
			}
		}
		// Remove the text border since it has no string to display,
		// Set back to saved border
		setBorder(savedBorder);
	}



	/**
	 * @see dev.TextHolder#getText()
	 */
	public String getText() {
		return getTextBorder().getText();
	}



	/**
	 * @see dev.TextHolder#setText(String)
	 */
	public void setText(String text) {
		if (text != getText()) {
			getTextBorder().setText(text);
			updateBorder();
		}
	}



	/**
	 * Gets the text border
	 */
	protected TextBorder getTextBorder() {
		if (this.textBorder == null) {
			this.textBorder = new TextBorder(null);
		}
		return this.textBorder;
	}



	/**
	 * @see javax.swing.JComponent#getMinimumSize()
	 */
	public Dimension getMinimumSize() {
		Dimension min = super.getMinimumSize();

		if (this.maximumWidth != -1 && min.width > this.maximumWidth) {
			min.width = this.maximumWidth;
		}

		// Set the minimum size only if it is set, otherwise keep super intact
		if (this.minimumWidth != -1) {
			min.width = this.minimumWidth;
		}

		if (this.minimumHeight != -1) {
			min.height = this.minimumHeight;
		}

		return min;
	}



	/**
	 * Gets the minimum height
	 */
	public int getMinimumHeight() {
		return this.minimumHeight;
	}



	/**
	 * Sets the minimumHeight
	 */
	public void setMinimumHeight(int minimumHeight) {
		this.minimumHeight = minimumHeight;
	}



	/**
	 * Gets the minimum width
	 */
	public int getMinimumWidth() {
		return this.minimumWidth;
	}



	/**
	 * Sets the minimum width
	 */
	public void setMinimumWidth(int minimumWidth) {
		this.minimumWidth = minimumWidth;
	}



	/**
	 * @see javax.swing.JComponent#getPreferredSize()
	 */
	public Dimension getPreferredSize() {
		Dimension preferred = super.getPreferredSize();

		// Set the preferred size only if it is set, otherwise keep super intact
		if (this.preferredWidth != -1) {
			preferred.width = this.preferredWidth;
		}

		if (this.preferredHeight != -1) {
			preferred.height = this.preferredHeight;
		}

		if (this.maximumWidth != -1 && preferred.width > this.maximumWidth) {
			preferred.width = this.maximumWidth;
		}

		if (this.minimumWidth != -1 && preferred.width < this.minimumWidth) {
			preferred.width = this.minimumWidth;
		}

		return preferred;
	}



	/**
	 * Sets the least width, -1 for none
	 */
	public void setMinWidth(int width) {
		setMinimumWidth(width);
	}



	/**
	 * Sets the greatest width, -1 for none
	 */
	public void setMaxWidth(int width) {
		this.maximumWidth = width;
	}



	/**
	 * Gets the preferred height
	 */
	public int getPreferredHeight() {
		return this.preferredHeight;
	}



	/**
	 * Sets the preferred height
	 */
	public void setPreferredHeight(int preferredHeight) {
		this.preferredHeight = preferredHeight;
	}



	/**
	 * Gets the preferred width
	 */
	public int getPreferredWidth() {
		return this.preferredWidth;
	}



	/**
	 * Sets the preferred width
	 */
	public void setPreferredWidth(int preferredWidth) {
		this.preferredWidth = preferredWidth;
	}
}
