package com.jp.protection.pub;

import java.beans.PropertyChangeListener;

/**
 * The host program's description of itself: the texts shown by the message
 * dialog and the wizard pages it is told about. A change of one of the texts
 * is reported to the listeners as a property change whose source is this
 * binding.
 */
public interface Binding
{
  /**
   * Returns the name of the bound product.
   */
  public String getName();

  public String getTitle();

  public String getMessage();

  public String getHeading();

  public String getDetail();

  public String getCaption();

  public String getHint();

  public String getNote();

  public String getToolTip();

  /**
   * Registers a listener for changes of the texts.
   */
  public void addListener(PropertyChangeListener listener);

  /**
   * Removes a listener registered with {@link #addListener}.
   */
  public void removeListener(PropertyChangeListener listener);

  /**
   * Called when a page is added to a wizard that uses this binding.
   */
  public void addPage(dev.SettingsPanel page);

  /**
   * Called when a page is removed from a wizard that uses this binding.
   */
  public void removePage(dev.SettingsPanel page);
}
