/*
 * Offers a non-editable combo box listing a static table of strings. It preselects the entry that
 * a static map assigns to the JVM's default locale. The table and the map values are produced at
 * class initialization by two-step XOR helpers built like HighlightComboBox's but with different
 * keys: 69 for a single char, then the repeating 31, 30, 51, 83, 69. A static block fills the map
 * for seven locales before any instance can be built, and addLocaleName lets other code add or
 * replace entries. main shows one box in a modal dialog; after the dialog closes, it bumps
 * SettingsPanel.mode if HighlightComboBox.creationCount was nonzero.
 */
package com.selbenor;

import dev.SettingsPanel;
import dev.TextComboBox;

import java.util.HashMap;
import java.util.Locale;

import javax.swing.JDialog;

/**
 * Same base as HighlightComboBox, but it neither tracks highlighting nor touches the shared
 * creation counter.
 */
public class LocaleComboBox extends TextComboBox {
    /**
     * Handed to TextComboBox as the list contents; the constructor's setSelectedItem is passed a
     * map value, which is chosen independently of this table.
     */
    protected static final String[] localeItems = { stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")),
            stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")),
            stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")),
            stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")),
            stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")),
            stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")),
            stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")),
            stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")),
            stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")),
            stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")),
            stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")),
            stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")),
            stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")),
            stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")),
            stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")),
            stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")),
            stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")),
            stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")),
            stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")),
            stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")),
            stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")),
            stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")),
            stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")),
            stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")),
            stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")),
            stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")),
            stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")),
            stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")),
            stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")),
            stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")),
            stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")),
            stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")),
            stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")),
            stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")),
            stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")),
            stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")),
            stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")),
            stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")),
            stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")),
            stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")),
            stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")),
            stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")),
            stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")),
            stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")),
            stringFromChars(charsFromString("")), stringFromChars(charsFromString("")),
            stringFromChars(charsFromString("")), stringFromChars(charsFromString("")),
            stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")),
            stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")),
            stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")),
            stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")),
            stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")),
            stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")),
            stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")),
            stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")),
            stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")),
            stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")),
            stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")),
            stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")),
            stringFromChars(charsFromString("")), stringFromChars(charsFromString("")),
            stringFromChars(charsFromString("")), stringFromChars(charsFromString("")),
            stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")) };

    /**
     * Raw map from Locale to display name; lookups match by Locale.equals, so any locale with the
     * same language, country and variant as a key finds it. It must be declared above the static
     * block: static initializers run in source order, and moving the block first would call put on
     * a null map.
     */
    protected static final HashMap namesByLocale = new HashMap();
 
    public LocaleComboBox() {
        super(localeItems);
 
        this.setEditable(false);
        // Selects the name for the default locale once, at construction; a later change of the
        // default locale does not move the selection. If the default has no entry, null is passed,
        // the same call HighlightComboBox makes to start with no choice.
        this.setSelectedItem(this.getCurrentName());
    }
 
    /**
     * A repeated locale replaces the earlier name, since HashMap.put overwrites. Entries added
     * after a box is built only reach boxes built later, because the constructor reads the map
     * once.
     */
    public static void addLocaleName(Locale locale, String name) {
        namesByLocale.put(locale, name);
    }
 
    static {
        // Example: with a default locale of en_US, the constructor's lookup equals Locale.US and
        // selects the name stored here.
        addLocaleName(Locale.US, stringFromChars(charsFromString("")));
        addLocaleName(Locale.UK, stringFromChars(charsFromString("")));
        addLocaleName(Locale.GERMANY, stringFromChars(charsFromString("")));
        addLocaleName(Locale.FRANCE, stringFromChars(charsFromString("")));
        addLocaleName(Locale.ITALY, stringFromChars(charsFromString("")));
        addLocaleName(Locale.JAPAN, stringFromChars(charsFromString("")));
        addLocaleName(Locale.CANADA, stringFromChars(charsFromString("")));
    }
 
    public String getCurrentName() {
        // Yields null for any default locale not among the keys, e.g. Locale.CHINA unless
        // addLocaleName was called for it first; the cast holds because addLocaleName only stores
        // Strings.
        return (String) namesByLocale.get(Locale.getDefault());
    }
 
    public static void main(String args[]) {
        // Reading this static field initializes HighlightComboBox if it has not been, which builds
        // its tables. The value is taken before the dialog opens, and the LocaleComboBox created
        // below does not change it.
        int c = HighlightComboBox.creationCount;
        JDialog d = new JDialog();
        d.getContentPane().add(new LocaleComboBox());
        // Modal, so setVisible(true) below blocks until the dialog is closed, and the mode check
        // after it runs only then.
        d.setModal(true);
        // Sizes the dialog to the combo box's preferred size before it is shown.
        d.pack();
        d.setVisible(true);
        // Example: if creationCount was 2 when read, mode rises by one once the dialog closes; if
        // it was 0, mode is left alone.
        if (c != 0)
            SettingsPanel.mode++;
    }

    // First decoding step of an encoded string constant
    private static char[] charsFromString(String s) {
        // A fresh array from toCharArray, so XORing in place leaves the literal untouched.
        char[] c = s.toCharArray();
        // A one-char input gets its char XORed with 69 and leaves by break; longer inputs bypass
        // the loop unchanged.
        while (c.length < 2)
            if (c.length != 0) {
                c[0] ^= 69;
                break;
            }
        return c;
    }

    // Second decoding step: XORs every char with a repeating five-value key
    private static String stringFromChars(char[] v) {
        // With two or more chars the first pass is the end check; with one char the XOR runs
        // first, so that char ends up XORed with 69 and then 31.
        boolean hyper = v.length > 1;
        for (int x=0, xlen=v.length;;)
            if (hyper) {
                // intern lets equal strings here and in HighlightComboBox's tables share one
                // instance.
                if (x >= xlen)
                    return new String(v).intern();
                hyper = false;
            } else {
                // Index mod 5 picks the key 31, 30, 51, 83, 69; e.g. index 8 gives 8 % 5 == 3 and
                // key 83, and index 5 wraps back to 31.
                v[x] ^= (char)(
                (x%5 == 0)?31:
                (x%5 == 1)?30:
                (x%5 == 2)?51:
                (x%5 == 3)?83:
                /*x%5 == 4 */69);
                x++;
                // Returning to the check branch after each XOR stops the loop when x equals the
                // length; a 6-char array is XORed at indexes 0 to 5 and returned at x == 6.
                if (xlen != 0) {
                    hyper = true;
                }
            }
    }
}
