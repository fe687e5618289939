package com.jp.protection.pub;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

/**
 * The texts of a protection project; each change is reported to the
 * registered listeners as a bound property with this bean as its source.
 */
public class ProjectSettings
{
  protected PropertyChangeSupport changes = new PropertyChangeSupport(this);
  protected String title;
  protected String detail;
  protected String hint;
  protected String note;
  protected String warning;
  protected String error;
  protected String info;

  public void addPropertyChangeListener(PropertyChangeListener listener)
  {
    this.changes.addPropertyChangeListener(listener);
  }

  public void removePropertyChangeListener(PropertyChangeListener listener)
  {
    this.changes.removePropertyChangeListener(listener);
  }

  public String getTitle()
  {
    return this.title;
  }

  public void setTitle(String title)
  {
    String old = this.title;
    this.title = title;
    this.changes.firePropertyChange("title", old, title);
  }

  public String getDetail()
  {
    return this.detail;
  }

  public void setDetail(String detail)
  {
    String old = this.detail;
    this.detail = detail;
    this.changes.firePropertyChange("detail", old, detail);
  }

  public String getHint()
  {
    return this.hint;
  }

  public void setHint(String hint)
  {
    String old = this.hint;
    this.hint = hint;
    this.changes.firePropertyChange("hint", old, hint);
  }

  public String getNote()
  {
    return this.note;
  }

  public void setNote(String note)
  {
    String old = this.note;
    this.note = note;
    this.changes.firePropertyChange("note", old, note);
  }

  public String getWarning()
  {
    return this.warning;
  }

  public void setWarning(String warning)
  {
    String old = this.warning;
    this.warning = warning;
    this.changes.firePropertyChange("warning", old, warning);
  }

  public String getError()
  {
    return this.error;
  }

  public void setError(String error)
  {
    String old = this.error;
    this.error = error;
    this.changes.firePropertyChange("error", old, error);
  }

  public String getInfo()
  {
    return this.info;
  }

  public void setInfo(String info)
  {
    String old = this.info;
    this.info = info;
    this.changes.firePropertyChange("info", old, info);
  }
}
