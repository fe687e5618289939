package com.jp.protection;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import dev.util.KeyedObservableList;

/**
 * One file of a protection project: its items, found by key, and the root
 * nodes of its element tree. Every change of the items is mirrored into the
 * children of each root node.
 */
public class ProtectedFile implements EncryptedFile, Serializable
{
  public static final long serialVersionUID = 1L;
  public static int mode = 0;
  public static int loopBreak = 0;
  protected String name;
  protected KeyedObservableList items;
  protected List rootNodes = new ArrayList();

  public ProtectedFile(String name)
  {
    this.name = name;
    this.items = new KeyedObservableList(new ArrayList(), new ItemKeyExtractor(), new ListSyncListener(this));
  }

  /**
   * Returns the file's name.
   */
  public Object getKey()
  {
    return this.name;
  }

  // The list's listeners are not serialized: mirror the items again once read.
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
  {
    in.defaultReadObject();
    this.items.addListener(new ListSyncListener(this));
  }
}
