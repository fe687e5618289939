package com.jp.protection.pub;

import java.beans.PropertyChangeListener;

/**
 * The texts of a protection project, handed in by the host program. A change
 * of one of them is reported to the listeners as a property change whose
 * source is these settings.
 */
public interface ProjectSettings
{
  public void addPropertyChangeListener(PropertyChangeListener listener);

  public void removePropertyChangeListener(PropertyChangeListener listener);

  public String getTitle();

  public String getDetail();

  public String getHint();

  public String getNote();

  public String getWarning();

  public String getError();

  public String getInfo();
}
