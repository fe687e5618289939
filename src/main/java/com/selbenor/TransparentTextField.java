/*
 * A JTextField kept non-opaque and borderless on every look-and-feel update, so it looks like a
 * label.
 */
package com.selbenor;

import javax.swing.JTextField;

class TransparentTextField extends JTextField {
    private final RecordPanel d_panel;

    TransparentTextField(RecordPanel panel) {
      d_panel = panel;
    }

    public void updateUI() {
      super.updateUI();
      setOpaque(false);
      setBorder(null);
    }
  }
