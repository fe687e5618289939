/*
 * Turns task progress events and project-settings properties into text on a MessageDialog. Each
 * event handler sets the subtitle from a bundle message or a single-argument MessageFormat,
 * refreshes the dialog and passes it to MessageDialog.display. setDocument moves the
 * property-change listener from the old settings to the new ones and copies their text fields
 * across, and propertyChange keeps them in step after that. The static strings array must be
 * filled before the static block runs, because that block uses its entries as bundle keys.
 */
package com.jp.protection;

import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import com.jp.protection.pub.ProgressAdapter;
import com.jp.protection.pub.ProjectSettings;
import com.jp.protection.pub.ProtectionItem;
import com.jp.protection.pub.ProtectionTask;
import com.jp.protection.pub.RequestSource;

public class StatusReporter extends ProgressAdapter implements PropertyChangeListener
{
  /**
   * Each getter and setter pair uses one field of this dialog: note is the message tooltip,
   * warning the detail tooltip, error the extra text and info the title text.
   */
  protected MessageDialog statusModel;
  protected ProjectSettings currentDocument;
  protected static final MessageFormat numberFormat;
  protected static final MessageFormat countFormat;
  protected static final MessageFormat sizeFormat;
  protected static final MessageFormat dateFormat;
  /**
   * Static initializers run in source order, so this array is ready before the static block below
   * reads entries 12 to 15.
   */
  private static String[] strings = {decode(unmask("")), decode(unmask("")),
      decode(unmask("")), decode(unmask("")),
      decode(unmask("")), decode(unmask("")), decode(unmask("")),
      decode(unmask("")), decode(unmask("")), decode(unmask("")), decode(unmask("")),
      decode(unmask("")), decode(unmask("")),
      decode(unmask("")), decode(unmask("")),
      decode(unmask(""))};
  static ResourceBundle bundle;

  static
  {
    bundle = ResourceBundle.getBundle(decode(unmask("")));
    // Each format takes one argument; the report methods pass their int as argument 0.
    numberFormat = new MessageFormat(bundle.getString(strings[15]));
    countFormat = new MessageFormat(bundle.getString(strings[14]));
    sizeFormat = new MessageFormat(bundle.getString(strings[13]));
    dateFormat = new MessageFormat(bundle.getString(strings[12]));
  }

  public StatusReporter()
  {
    // A null parent is passed straight to the MessageDialog constructor.
    this((Component)null);
  }

  public StatusReporter(Component parent)
  {
    this.statusModel = new MessageDialog(parent);
  }

  public String getTitle()
  {
    return this.statusModel.getTitle();
  }

  public void setTitle(String title)
  {
    this.statusModel.setTitle(title);
  }

  public String getMessage()
  {
    return this.statusModel.getMessageText();
  }

  public void setMessage(String message)
  {
    this.statusModel.setMessageText(message);
  }

  public String getDetail()
  {
    return this.statusModel.getDetailText();
  }

  public void setDetail(String detail)
  {
    this.statusModel.setDetailText(detail);
  }

  public String getHint()
  {
    return this.statusModel.getMessageHint();
  }

  public void setHint(String hint)
  {
    this.statusModel.setMessageHint(hint);
  }

  public String getNote()
  {
    return this.statusModel.getMessageTooltip();
  }

  public void setNote(String note)
  {
    this.statusModel.setMessageTooltip(note);
  }

  public String getWarning()
  {
    return this.statusModel.getDetailTooltip();
  }

  public void setWarning(String warning)
  {
    this.statusModel.setDetailTooltip(warning);
  }

  public String getError()
  {
    return this.statusModel.getExtraText();
  }

  public void setError(String error)
  {
    this.statusModel.setExtraText(error);
  }

  public String getInfo()
  {
    return this.statusModel.getTitleText();
  }

  public void setInfo(String info)
  {
    this.statusModel.setTitleText(info);
  }

  public void onCloseRequest(RequestSource source, String name)
  {
    // Each handler follows the same steps: set the subtitle, refreshUI so the new text shows, then
    // display; here the bundle message is followed directly by the name.
    this.statusModel.setSubtitleText(bundle.getString(strings[1]) + name);
    this.statusModel.refreshUI();
    MessageDialog.display(this.statusModel);
  }

  public void onItemStarted(ProtectionTask task, ProtectionItem item)
  {
    this.statusModel.setSubtitleText(bundle.getString(strings[5]) + item.getName());
    this.statusModel.refreshUI();
    MessageDialog.display(this.statusModel);
  }

  public void onItemCompleted(ProtectionTask task, ProtectionItem item)
  {
    this.statusModel.setSubtitleText(bundle.getString(strings[0]) + item.getName());
    this.statusModel.refreshUI();
    MessageDialog.display(this.statusModel);
  }

  public void onSaveRequest(RequestSource source, String name)
  {
    this.statusModel.setSubtitleText(bundle.getString(strings[2]) + name);
    this.statusModel.refreshUI();
    MessageDialog.display(this.statusModel);
  }

  public void onStarted(ProtectionTask task, ProtectionItem item)
  {
    // onStarted and onFinished show a fixed bundle message, with no item name.
    this.statusModel.setSubtitleText(bundle.getString(strings[4]));
    this.statusModel.refreshUI();
    MessageDialog.display(this.statusModel);
  }

  public ProjectSettings getDocument()
  {
    return this.currentDocument;
  }

  public void setDocument(ProjectSettings document)
  {
    // Unregistering from the old settings stops them from still pushing changes into this reporter
    // after a switch.
    if (this.currentDocument != null)
    {
      this.currentDocument.removePropertyChangeListener(this);
    }

    this.currentDocument = document;
    // Passing null only detaches the listener; the dialog keeps the texts it already had.
    if (this.currentDocument != null)
    {
      this.currentDocument.addPropertyChangeListener(this);
      // Seven fields are copied; the message text is not, and propertyChange does not track the
      // title.
      this.setTitle(this.currentDocument.getTitle());
      this.setDetail(this.currentDocument.getDetail());
      this.setHint(this.currentDocument.getHint());
      this.setNote(this.currentDocument.getNote());
      this.setWarning(this.currentDocument.getWarning());
      this.setError(this.currentDocument.getError());
      this.setInfo(this.currentDocument.getInfo());
    }

  }

  public void propertyChange(PropertyChangeEvent event)
  {
    // When this flag is false, handling stops after the first matching property name; otherwise
    // the remaining names are still compared.
    boolean flag = BoundFrame.loopBreak;
    if (event.getSource() instanceof ProjectSettings)
    {
      String propertyName = event.getPropertyName();
      if (propertyName.equals(strings[11]))
      {
        // The new value is cast to String and placed in the matching dialog field.
        this.setDetail((String)event.getNewValue());
        if (!flag)
        {
          return;
        }
      }

      if (propertyName.equals(strings[7]))
      {
        this.setHint((String)event.getNewValue());
        if (!flag)
        {
          return;
        }
      }

      if (propertyName.equals(strings[9]))
      {
        this.setNote((String)event.getNewValue());
        if (!flag)
        {
          return;
        }
      }

      if (propertyName.equals(strings[6]))
      {
        this.setWarning((String)event.getNewValue());
        if (!flag)
        {
          return;
        }
      }

      if (propertyName.equals(strings[10]))
      {
        this.setError((String)event.getNewValue());
        if (!flag)
        {
          return;
        }
      }

      if (propertyName.equals(strings[8]))
      {
        this.setInfo((String)event.getNewValue());
      }
    }

  }

  public void reportNumber(ProtectionTask task, ProtectionItem item, int value)
  {
    // The int is boxed to fill argument 0; for example, 42 replaces {0} in the bundle pattern.
    this.statusModel.setSubtitleText(numberFormat.format(new Object[] {new Integer(value)}));
    this.statusModel.refreshUI();
    MessageDialog.display(this.statusModel);
  }

  public void reportCount(ProtectionTask task, ProtectionItem item, int value)
  {
    this.statusModel.setSubtitleText(countFormat.format(new Object[] {new Integer(value)}));
    this.statusModel.refreshUI();
    MessageDialog.display(this.statusModel);
  }

  public void onFinished(ProtectionTask task, ProtectionItem item)
  {
    this.statusModel.setSubtitleText(bundle.getString(strings[3]));
    this.statusModel.refreshUI();
    MessageDialog.display(this.statusModel);
  }

  public void reportSize(ProtectionTask task, ProtectionItem item, int value)
  {
    this.statusModel.setSubtitleText(sizeFormat.format(new Object[] {new Integer(value)}));
    this.statusModel.refreshUI();
    MessageDialog.display(this.statusModel);
  }

  public void reportDate(ProtectionTask task, ProtectionItem item, int value)
  {
    this.statusModel.setSubtitleText(dateFormat.format(new Object[] {new Integer(value)}));
    this.statusModel.refreshUI();
    MessageDialog.display(this.statusModel);
  }

  // Constants shorter than two characters carry an extra mask on their first character.
  private static char[] unmask(String text)
  {
    char[] chars = text.toCharArray();
    int length;
    do
    {
      length = chars.length;
      if (length >= 2)
      {
        return chars;
      }
    } while (length == 0);

    // Single-character constants have this mask applied on top of the cycle in decode; its keys
    // differ from the other classes, so encoded constants cannot be swapped between them.
    chars[0] ^= 0x2d;
    return chars;
  }

  // Decodes an obfuscated string constant with a repeating five-value XOR key.
  private static String decode(char[] chars)
  {
    int index = 0;
    do
    {
      int key;
      // Character i is XORed with the key at i % 5, and the result is interned.
      switch (index % 5)
      {
      case 0:
        key = 18;
        break;
      case 1:
        key = 64;
        break;
      case 2:
        key = 49;
        break;
      case 3:
        key = 38;
        break;
      default:
        key = 45;
        break;
      }
      chars[index] ^= key;
      index++;
    } while (index < chars.length);

    return new String(chars).intern();
  }
}
