package com.jp.protection;

/**
 * An item of a {@link ProtectedFile}, found by its key. The children of the
 * file's root nodes are copies that mirror the file's items; a copy's
 * source is the item it mirrors.
 */
public class Item extends ElementItem
{
  public static final long serialVersionUID = 1L;
  protected Object key;
  protected Item source;

  public Item(Object key, String name)
  {
    super(name);
    this.key = key;
  }

  /**
   * Creates a copy that mirrors the given item.
   */
  public Item(Item source)
  {
    super(source.getName());
    this.key = source.getKey();
    this.source = source;
  }

  public Object getKey()
  {
    return this.key;
  }

  public Item getSource()
  {
    return this.source;
  }

  /**
   * Returns a copy that mirrors the given file's item with the same key,
   * or this item's own source when the file has none.
   */
  public ElementItem copyWith(ProtectedFile file)
  {
    Item item = (Item)file.items.getByKey(this.key);
    if (item == null)
    {
      item = this.source != null ? this.source : this;
    }

    return new Item(item);
  }
}
