/*
 * A JTextArea that turns non-opaque on every look-and-feel update, letting its parent's background
 * show through.
 */
package com.selbenor;

import javax.swing.JTextArea;

class TransparentTextArea extends JTextArea {
    private final RecordPanel d_panel;

    TransparentTextArea(RecordPanel panel) {
      d_panel = panel;
    }

    public void updateUI() {
      super.updateUI();
      setOpaque(false);
    }
  }
