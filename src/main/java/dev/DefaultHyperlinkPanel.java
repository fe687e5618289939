package dev;

public class DefaultHyperlinkPanel extends HyperlinkPanel {
  public DefaultHyperlinkPanel() {}

  /**
   * Returns the header text, shown as the title
   */
  public String getHeaderText() {
    return getTitle();
  }

  public void setHeaderText(String text) {
    setTitle(text);
  }

  /**
   * Returns the header description, shown below the title
   */
  public String getHeaderDescription() {
    return getLinkText();
  }

  public void setHeaderDescription(String description) {
    setLinkText(description);
  }
}
