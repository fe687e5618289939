/*
 * Pairs a ProtectionDocument with a DocumentState and registers itself as a listener on that
 * state, so open requests raised while loading are answered from the document's files. The File
 * constructor loads and then initializes the document, the stream constructor only loads it, and
 * the first constructor uses the document it is given. Every open overload ends in
 * open(InputStream, String), which loads through the state, swallows failures and returns whatever
 * result the state holds. Only open requests do any work; save, close and error requests are
 * ignored here.
 */
package com.jp.protection;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import com.jp.protection.pub.ProtectionItem;
import com.jp.protection.pub.RequestListener;
import com.jp.protection.pub.RequestSource;

public class ProtectedDocument implements RequestListener
{
  private static String[] strings;
  protected DocumentState state;
  protected ProtectionDocument document;

  public ProtectedDocument(ProtectionDocument document)
  {
    this.state = new DocumentState();
    this.document = document;
    // This self-registration lets onOpenRequest answer the requests the state raises.
    this.state.addListener(this);
  }

  public ProtectedDocument(File file) throws IOException
  {
    this.state = new DocumentState();
    this.document = new ProtectionDocument();
    this.document.load(file);
    // Only this constructor calls initialize after loading.
    this.document.initialize();
    this.state.addListener(this);
  }

  public ProtectedDocument(InputStream stream) throws IOException
  {
    this.state = new DocumentState();
    this.document = new ProtectionDocument();
    this.document.load(stream);
    this.state.addListener(this);
  }

  /**
   * Listener changes are synchronized, but the open methods and the modified flag are not.
   */
  public synchronized void addListener(RequestListener listener)
  {
    this.state.addListener(listener);
  }

  public synchronized void removeListener(RequestListener listener)
  {
    this.state.removeListener(listener);
  }

  public boolean isModified()
  {
    return this.state.isModified();
  }

  public void setModified(boolean modified)
  {
    this.state.setModified(modified);
  }

  public ProtectionItem open(File file)
  {
    try
    {
      // The absolute path becomes the name passed to the state.
      return this.open(new FileInputStream(file), file.getAbsolutePath());
    } catch (FileNotFoundException e) {
      if (this.state.isDebug())
      {
        e.printStackTrace();
      }

      return null;
    }
  }

  public ProtectionItem open(InputStream stream, String name)
  {
    try
    {
      // Any load failure is swallowed, so callers must check the returned result instead of
      // expecting an exception.
      this.state.load(stream, name);
    } catch (Exception e) {
      if (this.state.isDebug())
      {
        e.printStackTrace();
      }
    }

    return this.state.getResult();
  }

  public ProtectionItem open(byte[] data)
  {
    // Raw bytes have no path, so a fixed constant is used as their name.
    return this.open(new ByteArrayInputStream(data), strings[1]);
  }

  public void onOpenRequest(RequestSource source, String name)
  {
    // An unknown name causes an IllegalArgumentException whose message ends with that name.
    ProtectedFile file = this.document.getFile(name);
    if (file == null)
    {
      throw new IllegalArgumentException(strings[0] + name);
    } else {
      this.state.openFile(file);
    }
  }

  /**
   * These three handlers are empty, so save, close and error requests have no effect here.
   */
  public void onSaveRequest(RequestSource source, String name)
  {
  }

  public void onCloseRequest(RequestSource source, String name)
  {
  }

  public void onErrorRequest(RequestSource source, String name)
  {
  }

  // Decodes the obfuscated string constants with a repeating five-value XOR key.
  static
  {
    String[] values = new String[2];
    char[] chars = "".toCharArray();
    int index = 0;
    do
    {
      int key;
      switch (index % 5)
      {
      case 0:
        key = 7;
        break;
      case 1:
        key = 119;
        break;
      case 2:
        key = 98;
        break;
      case 3:
        key = 62;
        break;
      default:
        key = 40;
        break;
      }
      chars[index] ^= key;
      index++;
    } while (index < chars.length);
    values[0] = new String(chars).intern();

    chars = "".toCharArray();
    index = 0;
    do
    {
      int key;
      switch (index % 5)
      {
      case 0:
        key = 7;
        break;
      case 1:
        key = 119;
        break;
      case 2:
        key = 98;
        break;
      case 3:
        key = 62;
        break;
      default:
        key = 40;
        break;
      }
      chars[index] ^= key;
      index++;
    } while (index < chars.length);
    values[1] = new String(chars).intern();
    strings = values;
  }
}
