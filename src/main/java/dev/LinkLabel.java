package dev;

import javax.swing.JLabel;

/**
 * The second line of a hyperlink panel
 */
class LinkLabel extends JLabel
{

    LinkLabel(HyperlinkPanel owner)
    {
        panel = owner;
    }

    private final HyperlinkPanel panel;
}
