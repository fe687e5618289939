/*
 * A formatted text field that selects all its text each time it gains focus, lets callers override
 * its preferred and minimum width and height, and can wrap its border with a text border. The
 * border text lives in a lazily created TextBorder; whenever it changes, or the look and feel
 * reinstalls the UI, the field chooses between the compound border and the border it remembered
 * from the UI.
 */
package dev;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.text.Format;

import javax.swing.JFormattedTextField;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;

import dev.util.StringUtils;

/**
 * A formatted text field that selects its content on focus, allows overriding its preferred and minimum sizes and shows a text border
 * while border text is set.
 */
public class PaddedFormattedField extends JFormattedTextField implements FocusListener, TextHolder {

    /**
     * A value of -1 in any of these four fields means no override, so the size computed by the
     * superclass is used.
     */
    protected int preferredHeight = -1;
    protected int preferredWidth = -1;
    protected int minimumHeight = -1;
    protected int minimumWidth = -1;
    protected TextBorder textBorder;
    /**
     * The last border that was not a CompoundUIBorder; restored when the border text is empty.
     */
    protected Border originalBorder;
    
    public PaddedFormattedField(Object value) {
        super(value);
        registerFocusListener();
    }

    public PaddedFormattedField(Format format) {
        super(format);
        registerFocusListener();
    }

    public PaddedFormattedField(AbstractFormatter formatter) {
        super(formatter);
        registerFocusListener();
    }

    public PaddedFormattedField(AbstractFormatterFactory factory) {
        super(factory);
        registerFocusListener();
    }

    public PaddedFormattedField(AbstractFormatterFactory factory, Object currentValue) {
        super(factory, currentValue);
        registerFocusListener();
    }

    public PaddedFormattedField() {
        super();
        registerFocusListener();
    }

    private void registerFocusListener() {
        addFocusListener(this);
    }

    public void focusGained(FocusEvent e) {
        // Selection is queued on the event thread so it runs after the rest of the focus-gained
        // handling rather than during it.
        SwingUtilities.invokeLater(new SelectAllTask(this));
    }

    public void focusLost(FocusEvent e) {
    }

    public Dimension getPreferredSize() {
        Dimension s = super.getPreferredSize();
        if (preferredWidth != -1) s.width = preferredWidth;
        if (preferredHeight != -1) s.height = preferredHeight;
        return s;
    }

    /**
     * @return The preferredHeight.
     */
    public int getPreferredHeight() {
        return preferredHeight;
    }

    /**
     * @param n The preferredHeight to set.
     */
    public void setPreferredHeight(int n) {
        preferredHeight = n;
    }

    /**
     * @return The preferredWidth.
     */
    public int getPreferredWidth() {
        return preferredWidth;
    }

    /**
     * @param n The preferredWidth to set.
     */
    public void setPreferredWidth(int n) {
        preferredWidth = n;
    }

    public Dimension getMinimumSize() {
        // Minimum height is one line of text plus the insets
        Dimension s = super.getMinimumSize();
        Insets i = getInsets();
        // Minimum height is one line of text plus the vertical insets, e.g. insets of 3 and 3 with
        // a font height of 16 give 22; an explicit minimum height replaces it.
        s.height = i.top + getFontMetrics(getFont()).getHeight() + i.bottom;
        if (minimumWidth != -1) s.width = minimumWidth;
        if (minimumHeight != -1) s.height = minimumHeight;
        return s;
    }

    public int getMinimumHeight() {
        return minimumHeight;
    }

    public void setMinimumHeight(int n) {
        minimumHeight = n;
    }

    public int getMinimumWidth() {
        return minimumWidth;
    }

    public void setMinimumWidth(int n) {
        minimumWidth = n;
    }

    public void updateUI() {
        super.updateUI();
        // Skips our own compound border so the wrapped border is never wrapped again.
        if (getBorder() instanceof CompoundUIBorder == false) originalBorder = getBorder();
        applyBorder();
    }

    private void applyBorder() {
        // Non-empty border text wraps the remembered border; empty or null text shows it alone.
        if (StringUtils.isEmpty(getBorderText()) == false) {
            setBorder(new CompoundUIBorder(textBorder , originalBorder));
        } else
            setBorder(originalBorder);
    }

    public String getBorderText() {
        return getTextBorder().getText();
    }

    public void setBorderText(String text) {
        if(text != getBorderText())
        {
            getTextBorder().setText(text);
            applyBorder();
        }
    }

    protected TextBorder getTextBorder() {
        // Created on first use, so the border text starts out null.
        if (textBorder == null) textBorder = new TextBorder(null);
        return textBorder;
    }
}
