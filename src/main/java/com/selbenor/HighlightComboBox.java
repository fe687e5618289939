/*
 * Supplies a non-editable text combo box whose choices come from a static table of strings. It
 * also keeps a highlighted flag that callers toggle, and a change to that flag triggers a repaint
 * while the box is on screen. Each table entry is built at class initialization by passing a
 * literal through charsFromString and then stringFromChars, which XOR its characters with fixed
 * keys and intern the result. The constructor hands the table to TextComboBox and attaches a
 * HighlightRenderer given this box. It also bumps a shared static counter whenever
 * SettingsPanel.mode is nonzero, and LocaleComboBox reads that counter.
 */
package com.selbenor;

import dev.SettingsPanel;
import dev.TextComboBox;

public class HighlightComboBox extends TextComboBox {
  /**
   * Read through isHighlighted; write it only through setHighlighted so the repaint done there is
   * not skipped.
   */
  protected boolean highlighted = false;
 
  /**
   * Shared by every instance, since each constructor passes this same array to TextComboBox.
   */
  public static final String[] items ={ stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")),
      stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")),
      stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")),
      stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")),
      stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")),
      stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")),
      stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")),
      stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString(""))};
  /**
   * Built the same way as items, each literal going through charsFromString and then
   * stringFromChars during class initialization.
   */
  public static final String[] secondaryItems = {stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")),
      stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")),
      stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")),
      stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")),
      stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")),
      stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")),
      stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")),
      stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")),
      stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")),
      stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")),
      stringFromChars(charsFromString("")), stringFromChars(charsFromString("")),
      stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")),
      stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")),
      stringFromChars(charsFromString("")), stringFromChars(charsFromString("")),
      stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")),
      stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")),
      stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")),
      stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")),
      stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")),
      stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")),
      stringFromChars(charsFromString("")), stringFromChars(charsFromString("")), stringFromChars(charsFromString("")),
      stringFromChars(charsFromString(""))};
  /**
   * Shared by all instances and read by LocaleComboBox.main; it grows by one per constructed box
   * only while SettingsPanel.mode is nonzero, and stays at 0 otherwise.
   */
  public static int creationCount = 0;
 
  public HighlightComboBox() {
    super(items);
    // The count is captured before the renderer and selection are set, and the increment below
    // writes c + 1 from this snapshot rather than re-reading the field.
    int c = creationCount;
    this.setEditable(false);
    // Starts the box with no item chosen, even though items has entries.
    this.setSelectedItem(null);
    // The renderer is given this box itself, not just its items.
    this.setRenderer(new HighlightRenderer(this));
    // Example: with mode 0 the count is left as it was; with mode 1 and a count of 2 read above,
    // it becomes 3.
    if (SettingsPanel.mode != 0)
        creationCount = c + 1;
  }
 
  public boolean isHighlighted() {
    return this.highlighted;
  }
 
  /**
   * Only a real change of state does anything; setting the same value again neither stores nor
   * repaints.
   */
  public void setHighlighted(boolean val) {
    if(this.highlighted!=val) {
      this.highlighted = val;
      // The repaint is skipped while the box is not showing, since Swing paints it anyway when it
      // appears.
      if(this.isShowing()) this.repaint();
    }
  }

  // First decoding step of an encoded string constant
  private static char[] charsFromString(String s) {
      // toCharArray returns a fresh array, so the in-place XORs here and in stringFromChars never
      // touch the literal.
      char[] c = s.toCharArray();
      // Only a one-character input is changed here: its char is XORed with 57 and the loop ends by
      // break; an input of two or more chars skips the loop and is returned as is.
      while (c.length < 2)
          if (c.length != 0) {
              c[0] ^= 57;
              break;
          }
      return c;
  }

  // Second decoding step: XORs every char with a repeating five-value key
  private static String stringFromChars(char[] v) {
      // hyper picks the branch: true means check for the end of the array, false means XOR the
      // char at x. For two or more chars the first pass is the end check; for one char the XOR
      // runs first, so that char ends up XORed with 57 and then 16.
      boolean hyper = v.length > 1;
      for (int x=0, xlen=v.length;;)
          if (hyper) {
              // intern makes equal results share one String instance across items, secondaryItems
              // and LocaleComboBox's tables.
              if (x >= xlen)
                  return new String(v).intern();
              hyper = false;
          } else {
              // The key is chosen by position mod 5: indexes 0 to 4 get 16, 5, 106, 38, 57, and
              // index 7 gets 106 again since 7 % 5 == 2.
              v[x] ^= (char)(
                (x%5 == 0)?16:
                (x%5 == 1)?5:
                (x%5 == 2)?106:
                (x%5 == 3)?38:
                /*x%5 == 4 */57);
              x++;
              // Switching back to the check branch after every XOR is what ends the loop once x
              // reaches the length; e.g. a 3-char array is XORed at 0, 1, 2 and returned when x is
              // 3.
              if (xlen != 0) {
                  hyper = true;
              }
          }
  }
}
