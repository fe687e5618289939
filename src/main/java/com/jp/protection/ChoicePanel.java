/*
 * A wizard page that shows two radio choices below a hyperlink header; a bit mask decides which
 * choices appear, and a license settings flag decides whether the page is complete. The static
 * block fills componentName, the strings table and the resource bundle before any instance exists,
 * and buildLayout reads every label from that bundle through keys in the table. Both setModel and
 * setFlags lead into refreshOptions, which sets which radios are visible and selects one. The
 * radio listeners only ask the wizard to recheck its buttons. getHelpText, isComplete and
 * getStatus cast the model to ActivationFrame, so they need such a model to be set first.
 */
package com.jp.protection;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.util.ResourceBundle;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import com.jp.protection.pub.pro.integration.Main;

import dev.BitUtil;
import dev.DefaultHyperlinkPanel;
import dev.SettingsPanel;
import dev.WizardDialog;

public class ChoicePanel extends SettingsPanel
{
  static ResourceBundle bundle;
  public static final String componentName;
  DefaultHyperlinkPanel linkPanel = new DefaultHyperlinkPanel();
  JRadioButton firstRadio = new JRadioButton();
  JRadioButton secondRadio = new JRadioButton();
  ButtonGroup buttonGroup = new ButtonGroup();
  JPanel optionsPanel = new JPanel();
  /**
   * Bit mask read only by refreshOptions: BitUtil.isSet with position 1 controls the first radio
   * (also gated on Main.isEnabled()), and position 2 controls the second; it starts at 3.
   */
  protected int flags;
  private static String[] strings;

  static
  {
    String[] values = new String[9];
    componentName = decode(unmask(""));
    values[0] = decode(unmask(""));
    values[1] = decode(unmask(""));
    values[2] = decode(unmask(""));
    values[3] = decode(unmask(""));
    values[4] = decode(unmask(""));
    values[5] = decode(unmask(""));
    values[6] = decode(unmask(""));
    values[7] = decode(unmask(""));
    values[8] = decode(unmask(""));
    strings = values;
    bundle = ResourceBundle.getBundle(decode(unmask("")));
  }

  public ChoicePanel()
  {
    this.flags = 3;
    this.setName(componentName);

    // Errors from layout or from setting the client property are printed instead of thrown, so
    // construction carries on even if some children were not added.
    try
    {
      this.buildLayout();
      this.putClientProperty(strings[3], strings[4]);
    } catch (Exception e) {
      e.printStackTrace();
    }

  }

  private void buildLayout() throws Exception
  {
    this.setLayout(new GridBagLayout());
    this.linkPanel.setLinkText(bundle.getString(strings[6]));
    this.linkPanel.setTitle(bundle.getString(strings[8]));
    // The first radio starts selected, the same choice refreshOptions prefers whenever that radio
    // is visible.
    this.firstRadio.setSelected(true);
    this.firstRadio.setText(bundle.getString(strings[5]));
    this.firstRadio.addActionListener(new ButtonAction(this));
    this.secondRadio.setText(bundle.getString(strings[7]));
    this.secondRadio.addActionListener(new SecondButtonAction(this));
    // GridBagConstraints values used here: anchor 10 is CENTER and 17 is WEST, fill 2 is
    // HORIZONTAL and 3 is BOTH; the header stretches across row 0 and the radios sit left-aligned
    // in rows 1 and 2.
    this.add(this.linkPanel, new GridBagConstraints(0, 0, 1, 1, 1.0D, 0.0D, 10, 2, new Insets(0, 0, 0, 0), 0, 0));
    this.add(this.firstRadio, new GridBagConstraints(0, 1, 1, 1, 0.0D, 0.0D, 17, 0, new Insets(15, 0, 0, 0), 0, 0));
    this.add(this.secondRadio, new GridBagConstraints(0, 2, 1, 1, 0.0D, 0.0D, 17, 0, new Insets(0, 0, 0, 0), 0, 0));
    // The group makes the radios mutually exclusive, so the isSelected chains below see at most
    // one true.
    this.buttonGroup.add(this.firstRadio);
    this.buttonGroup.add(this.secondRadio);
    // Only this row has vertical weight, so extra height goes to it and the rows above stay packed
    // at the top.
    this.add(this.optionsPanel, new GridBagConstraints(0, 3, 1, 1, 0.0D, 1.0D, 10, 3, new Insets(0, 0, 0, 0), 0, 0));
  }

  public void setModel(WizardDialog dialog)
  {
    super.setModel(dialog);
    this.refreshOptions();
  }

  public boolean isApplicable()
  {
    // Once refreshOptions has hidden both radios, the page reports itself as not applicable.
    return this.firstRadio.isVisible() || this.secondRadio.isVisible();
  }

  public String getHelpText()
  {
    // Stays null when neither radio is selected.
    String text = null;
    if (this.firstRadio.isSelected())
    {
      // The message chosen depends on position 4 of the license settings flags, the same test
      // isComplete and getStatus use.
      text = BitUtil.isSet(((ActivationFrame)this.getModel()).getLicense().getSettings().getFlags(), 4) ? strings[0] : strings[1];
    } else if (this.secondRadio.isSelected()) {
      text = strings[2];
    }

    return text;
  }

  public boolean isComplete()
  {
    // Only the first radio, with position 4 clear, completes the page; choosing the second radio
    // never does.
    boolean complete = false;
    if (this.firstRadio.isSelected())
    {
      complete = !BitUtil.isSet(((ActivationFrame)this.getModel()).getLicense().getSettings().getFlags(), 4);
    }

    return complete;
  }

  public int getStatus()
  {
    if (this.firstRadio.isSelected())
    {
      // Returns 1 in exactly the case where isComplete is true and 0 otherwise.
      return !BitUtil.isSet(((ActivationFrame)this.getModel()).getLicense().getSettings().getFlags(), 4) ? 1 : 0;
    }

    return 0;
  }

  void onFirstSelected(ActionEvent event)
  {
    // Both listeners only make the wizard query isComplete and getStatus again after the choice
    // changes.
    this.getModel().updateButtons();
  }

  void onSecondSelected(ActionEvent event)
  {
    this.getModel().updateButtons();
  }

  public int getFlags()
  {
    return this.flags;
  }

  public void setFlags(int flags)
  {
    // An unchanged mask skips the refresh, so the user's current selection is not reset.
    if (this.flags != flags)
    {
      this.flags = flags;
      this.refreshOptions();
    }

  }

  protected void refreshOptions()
  {
    // Visibility is recomputed from scratch on each call, so the order in which setFlags and
    // setModel run does not leave stale state.
    boolean visible = Main.isEnabled() && BitUtil.isSet(this.flags, 1);
    this.firstRadio.setVisible(visible);
    this.secondRadio.setVisible(BitUtil.isSet(this.flags, 2));
    if (this.firstRadio.isVisible())
    {
      this.firstRadio.setSelected(true);
      if (ProgressState.noop == 0)
      {
        return;
      }
    }

    // With the first radio hidden, this selects the second; for example, a mask with position 2
    // set and position 1 clear shows and selects only the second radio.
    if (this.secondRadio.isVisible())
    {
      this.secondRadio.setSelected(true);
    }

  }

  public String getText()
  {
    // Text maps to the header's link text and value maps to its title, the same fields buildLayout
    // fills from the bundle.
    return this.linkPanel.getLinkText();
  }

  public void setText(String text)
  {
    this.linkPanel.setLinkText(text);
  }

  public String getValue()
  {
    return this.linkPanel.getTitle();
  }

  public void setValue(String value)
  {
    this.linkPanel.setTitle(value);
  }

  // Constants shorter than two characters carry an extra mask on their first character.
  private static char[] unmask(String text)
  {
    char[] chars = text.toCharArray();
    int length;
    do
    {
      // Arrays of two or more characters are returned unchanged and are decoded by decode alone.
      length = chars.length;
      if (length >= 2)
      {
        return chars;
      }
    } while (length == 0);

    chars[0] ^= 0x43;
    return chars;
  }

  // Decodes an obfuscated string constant with a repeating five-value XOR key.
  private static String decode(char[] chars)
  {
    int index = 0;
    do
    {
      int key;
      // Character i is XORed with the key at i % 5, so positions 0 and 5 share a key; interning
      // lets equal constants share one instance.
      switch (index % 5)
      {
      case 0:
        key = 79;
        break;
      case 1:
        key = 95;
        break;
      case 2:
        key = 10;
        break;
      case 3:
        key = 44;
        break;
      default:
        key = 67;
        break;
      }
      chars[index] ^= key;
      index++;
    } while (index < chars.length);

    return new String(chars).intern();
  }
}
