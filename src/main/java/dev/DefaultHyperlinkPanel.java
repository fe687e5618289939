package dev;

public class DefaultHyperlinkPanel extends HyperlinkPanel {
  public DefaultHyperlinkPanel() {}
}
