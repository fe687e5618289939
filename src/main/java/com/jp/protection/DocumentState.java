package com.jp.protection;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import com.jp.protection.pub.ProtectionItem;
import com.jp.protection.pub.RequestListener;
import com.jp.protection.pub.RequestSource;

/**
 * The state of an open document: the item last loaded, the file that is
 * open, whether it was modified, and the listeners that are asked to open
 * the file of an item being loaded (or told that loading failed).
 */
public class DocumentState implements RequestSource
{
  protected List listeners = new ArrayList();
  protected boolean modified;
  protected boolean debug = Boolean.getBoolean("com.jp.protection.debug");
  protected ProtectionItem result;
  protected ProtectedFile file;

  public synchronized void addListener(RequestListener listener)
  {
    this.listeners.add(listener);
  }

  public synchronized void removeListener(RequestListener listener)
  {
    this.listeners.remove(listener);
  }

  public boolean isModified()
  {
    return this.modified;
  }

  public void setModified(boolean modified)
  {
    this.modified = modified;
  }

  /**
   * Returns whether failures are printed; set by the system property
   * <code>com.jp.protection.debug</code>.
   */
  public boolean isDebug()
  {
    return this.debug;
  }

  /**
   * Loads the item called <code>name</code> from its parameters (in
   * properties form) and asks the listeners to open its file. If reading or
   * opening fails, the listeners get an error request and there is no
   * result. The stream is closed.
   */
  public void load(InputStream stream, String name) throws IOException
  {
    this.result = null;
    try
    {
      Properties values = new Properties();
      values.load(stream);
      this.fireOpenRequest(name);
      this.result = new ProtectionItem(name, values);
    } catch (IOException e) {
      this.fireErrorRequest(name);
      throw e;
    } catch (RuntimeException e) {
      this.fireErrorRequest(name);
      throw e;
    } finally {
      stream.close();
    }
  }

  public ProtectionItem getResult()
  {
    return this.result;
  }

  /**
   * Makes the file the open one; a file just opened is not modified.
   */
  public void openFile(ProtectedFile file)
  {
    this.file = file;
    this.modified = false;
  }

  protected void fireOpenRequest(String name)
  {
    RequestListener[] targets = this.getListeners();
    for (int i = 0; i < targets.length; i++)
    {
      targets[i].onOpenRequest(this, name);
    }
  }

  protected void fireErrorRequest(String name)
  {
    RequestListener[] targets = this.getListeners();
    for (int i = 0; i < targets.length; i++)
    {
      targets[i].onErrorRequest(this, name);
    }
  }

  private synchronized RequestListener[] getListeners()
  {
    return (RequestListener[])this.listeners.toArray(new RequestListener[this.listeners.size()]);
  }
}
