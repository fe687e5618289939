/*
 * Opens the URL of an activated hyperlink through BrowserUtil and ignores the enter and exit
 * events.
 */
package dev;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

class LinkActivationListener implements HyperlinkListener {
  private final CheckBoxPanel owner;

  LinkActivationListener(CheckBoxPanel owner) {
      this.owner = owner;
  }

  public void hyperlinkUpdate(HyperlinkEvent e) {
    if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
      BrowserUtil.openBrowser(e.getURL());
    }
  }
}
