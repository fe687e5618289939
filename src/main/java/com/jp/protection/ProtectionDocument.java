package com.jp.protection;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.List;

import dev.util.KeyedObservableList;

/**
 * A protection project: its {@link ProtectedFile}s, found by name. The
 * project file holds the list of files in Java serialization.
 */
public class ProtectionDocument
{
  protected List files = new ArrayList();
  protected KeyedObservableList index;

  public void load(File file) throws IOException
  {
    InputStream stream = new FileInputStream(file);
    try
    {
      this.load(stream);
    } finally {
      stream.close();
    }
  }

  /**
   * Reads the list of files; the stream is left open.
   */
  public void load(InputStream stream) throws IOException
  {
    try
    {
      this.files = (List)new ObjectInputStream(stream).readObject();
    } catch (ClassNotFoundException e) {
      throw new IOException(e);
    }

    this.index = null;
  }

  /**
   * Indexes the loaded files by name; {@link #getFile} does so on first use
   * when this was not called.
   */
  public void initialize()
  {
    this.index = new KeyedObservableList(this.files, new EntityTransformerB());
  }

  public ProtectedFile getFile(String name)
  {
    if (this.index == null)
    {
      this.initialize();
    }

    return (ProtectedFile)this.index.getByKey(name);
  }
}
