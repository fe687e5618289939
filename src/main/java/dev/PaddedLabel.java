/*
 * A label drawn by one shared SeparatorLabelUI, carrying an accent color and a layout mode, whose
 * font can be given a fixed style and a size offset applied whenever a font is set. The layout
 * mode and empty content also change the height it asks for.
 */
package dev;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.plaf.FontUIResource;

public class PaddedLabel extends JLabel {

    private static SeparatorLabelUI uiDelegate = new SeparatorLabelUI();

    protected Color accentColor;

    /**
     * UNSET keeps the style of each font passed in; any other value replaces it.
     */
    protected int fontStyle = UNSET;
    protected int fontSizeDelta = 0;

    public static final int UNSET = -1;
    public static final int ZERO = 0;
    public static final int ONE = 1;
    public static final int TWO = 2;

    /**
     * The three modes reuse the values 0, 1 and 2; only MODE_BOTTOM_LINE changes the size computed
     * here.
     */
    public static final int MODE_ETCHED_LINE = ZERO;
    public static final int MODE_LINE = ONE;
    public static final int MODE_BOTTOM_LINE = TWO;

    protected int layoutMode = MODE_ETCHED_LINE;

    public PaddedLabel(String text, Icon icon, int horizontalAlignment)
    {
        super(text, icon, horizontalAlignment);
    }

    public PaddedLabel(String text, int horizontalAlignment)
    {
        super(text, horizontalAlignment);
    }

    public PaddedLabel(String text)
    {
        super(text);
    }

    public PaddedLabel(Icon image, int horizontalAlignment)
    {
        super(image, horizontalAlignment);
    }

    public PaddedLabel(Icon image)
    {
        super(image);
    }

    public PaddedLabel()
    {
        super();
    }

    /**
     * Overridden to derive the font style and/or change the font size at the time the font is set.
     */
    public void setFont(Font f)
    {
        // With no overrides the font passes through; otherwise, e.g. a 12pt plain font with delta
        // 2 and BOLD becomes 14pt bold, wrapped as a FontUIResource.
        if (fontStyle == UNSET && fontSizeDelta == 0)
            super.setFont(f);
        else
            super.setFont(new FontUIResource(f.deriveFont((fontStyle != UNSET ? fontStyle : f.getStyle()), f.getSize() + fontSizeDelta)));
    }

    public Color getAccentColor()
    {
        return accentColor;
    }

    public void setAccentColor(Color accentColor)
    {
        this.accentColor = accentColor;
        // Only repaints, since the accent color does not affect size.
        repaint();
    }

    public void updateUI()
    {
        setUI(uiDelegate);
    }

    public int getFontStyle()
    {
        return fontStyle;
    }

    public void setFontStyle(int fontStyle)
    {
        // Reinstalls the shared UI delegate; the new style takes effect when setFont is next
        // called.
        if (this.fontStyle != fontStyle) {
            this.fontStyle = fontStyle;
            updateUI();
        }
    }

    public int getFontSizeDelta()
    {
        return fontSizeDelta;
    }

    public void setFontSizeDelta(int fontSizeDelta)
    {
        if (this.fontSizeDelta != fontSizeDelta) {
            this.fontSizeDelta = fontSizeDelta;
            updateUI();
        }
    }

    /**
     * Overridden to force the height to be at least 4 units; mode two adds 3 more.
     */
    public Dimension getPreferredSize()
    {
        Dimension s = super.getPreferredSize();
        // An empty label still asks for 4 units of height; bottom-line mode adds 3, giving 7 when
        // empty or 19 for a 16-unit text height.
        if (s.height == 0) s.height = 4;
        if (layoutMode == MODE_BOTTOM_LINE) s.height += 3;
        return s;
    }

    public Dimension getMinimumSize()
    {
        Dimension s = super.getMinimumSize();
        if (s.height == 0) s.height = 4;
        return s;
    }

    public int getLayoutMode()
    {
        return layoutMode;
    }

    public void setLayoutMode(int layoutMode)
    {
        if (this.layoutMode != layoutMode) {
            this.layoutMode = layoutMode;
            // Revalidate because the mode changes the preferred height.
            revalidate();
            repaint();
        }
    }
}
