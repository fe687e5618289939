/*
 * A JLabel whose setFont installs a bold copy of the given font two points larger, wrapped as a
 * FontUIResource, and increments HyperlinkPanel.counter whenever SettingsPanel.mode is nonzero.
 */
package dev;

import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.plaf.FontUIResource;

class HeadingLabel extends JLabel
{

    public void setFont(Font font)
    {
        int counter = HyperlinkPanel.counter;
        super.setFont(new FontUIResource(font.deriveFont(Font.BOLD, font.getSize() + 2)));
        if(SettingsPanel.mode != 0)
        {
            counter++;
            HyperlinkPanel.counter = counter;
        }
    }

    HeadingLabel(HyperlinkPanel hyperlinkpanel)
    {
        panel = hyperlinkpanel;
    }

    private final HyperlinkPanel panel;
}
