package com.selbenor;

import dev.HyperlinkLabel;
import dev.util.StringUtils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.MouseEvent;
import java.util.Calendar;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;

public class RecordPanel extends JPanel {
  /**
   * Loaded once in the static block and shared by every panel; all localized labels are looked up
   * in it by key.
   */
  static ResourceBundle bundle;
  protected JLabel iconLabel = new JLabel();
  protected JLabel titleLabel = new BoldLabel(this);
  protected JPanel detailPanel = new JPanel();
  protected JLabel captionLabel = new JLabel();
  protected JLabel dateLabel = new JLabel();
  protected JLabel urlLabel = new JLabel();
  protected JLabel nameLabel = new JLabel();
  protected Border border;
  protected JLabel valueLabel = new JLabel();
  protected JLabel extraLabel = new JLabel();
  protected JLabel statusLabel = new JLabel();
  protected JPanel buttonPanel = new JPanel();
  protected JTextArea noteArea = new TransparentTextArea(this);
  protected BorderLayout layout = new BorderLayout();
  protected JTextField inputField = new TransparentTextField(this);
  protected JLabel subtitleLabel = new JLabel();
  protected HyperlinkLabel actionButton = new HyperlinkLabel();
  protected JPanel footerPanel = new JPanel();
  protected JLabel copyrightLabel = new JLabel();
  protected HyperlinkLabel secondButton = new HyperlinkLabel();
  protected JLabel linkLabel = new JLabel();
  protected HyperlinkLabel activationLink = new HyperlinkLabel();
  protected FlowLayout flowLayout = new FlowLayout();
  /**
   * Placeholder text put in the detail fields when the entry cannot supply its own values.
   */
  public static final String emptyText;
  public static final Color highlightColor;
  /**
   * The entry shown in the detail grid, or null when the grid is hidden; handleClick reads it and
   * re-passes it to setEntry.
   */
  protected Entry currentEntry;
  JLabel secondaryLabel = new JLabel();
  JLabel infoLabel = new JLabel();

  public RecordPanel() {
    try {
      // An exception here is only printed, so the panel may be left with some components missing
      // rather than failing to construct.
      initComponents();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  public String getNote() {
    return noteArea.getText();
  }

  public void setNote(String text) {
    noteArea.setText(text);
  }

  /**
   * Rows and note text go straight through to the note area, which initComponents starts at 4
   * rows.
   */
  public int getRows() {
    return noteArea.getRows();
  }

  public void setRows(int rows) {
    noteArea.setRows(rows);
  }

  static {
    // Static initializers run in source order, so this block runs before the strings table further
    // down is built; that is why it decodes its keys directly instead of reading from strings.
    bundle = ResourceBundle.getBundle(decodeString(decodeChars("")));
    emptyText = bundle.getString(decodeString(decodeChars("")));
    highlightColor = Color.red;
  }

  private void initComponents() throws Exception {
    border = new EtchedBorder(EtchedBorder.RAISED, Color.white, new Color(142, 142, 142));
    this.setLayout(new GridBagLayout());
    detailPanel.setLayout(new GridBagLayout());
    captionLabel.setText(bundle.getString(strings[24]));
    dateLabel.setText(bundle.getString(strings[12]));
    urlLabel.setText(bundle.getString(strings[8]));
    nameLabel.setText(bundle.getString(strings[21]));
    // Hidden until setEntry receives a non-null entry.
    detailPanel.setVisible(false);
    detailPanel.setBorder(BorderFactory.createEtchedBorder());
    detailPanel.setVerifyInputWhenFocusTarget(true);
    buttonPanel.setBorder(BorderFactory.createEtchedBorder());
    buttonPanel.setLayout(layout);
    // A small 9-point plain font whose colour uses the same UIManager key as getDefaultColor, so
    // the note matches the default value colour.
    noteArea.setFont(new Font(strings[14], Font.PLAIN, 9));
    noteArea.setForeground(UIManager.getColor(strings[7]));
    // Read-only, with line wrap at word breaks, so the text flows over the 4 rows rather than
    // scrolling sideways.
    noteArea.setEditable(false);
    noteArea.setMargin(new Insets(2, 2, 0, 0));
    noteArea.setText(bundle.getString(strings[6]));
    noteArea.setLineWrap(true);
    noteArea.setRows(4);
    noteArea.setWrapStyleWord(true);
    inputField.setEditable(false);
    inputField.setText(strings[13]);
    subtitleLabel.setText(bundle.getString(strings[22]));
    actionButton.setForeground(Color.blue);
    actionButton.setToolTipText(bundle.getString(strings[1]));
    actionButton.setText(strings[3]);
    actionButton.setHref(strings[11]);
    actionButton.setHoverColor(Color.red);
    // Joins a bundle prefix, the current calendar year and a trailing string, so the year shown
    // follows the clock on the machine running it.
    copyrightLabel.setText(new StringBuffer().append(bundle.getString(strings[5])).append(Calendar.getInstance().get(Calendar.YEAR)).append(strings[0]).toString());
    secondButton.setForeground(Color.blue);
    secondButton.setToolTipText(bundle.getString(strings[16]));
    secondButton.setText(strings[18]);
    secondButton.setHoverColor(Color.red);
    secondButton.setHref(strings[18]);
    linkLabel.setToolTipText("");
    linkLabel.setText(bundle.getString(strings[25]));
    activationLink.setForeground(Color.blue);
    activationLink.setText(bundle.getString(strings[2]));
    activationLink.setHoverColor(Color.red);
    // Clicks on the activation link are handled by a MouseHandler given this panel.
    activationLink.addMouseListener(new MouseHandler(this));
    footerPanel.setLayout(flowLayout);
    flowLayout.setAlignment(FlowLayout.LEFT);
    flowLayout.setHgap(5);
    flowLayout.setVgap(0);
    valueLabel.setText(strings[4]);
    extraLabel.setText(strings[20]);
    statusLabel.setVisible(true);
    statusLabel.setText(strings[20]);
    titleLabel.setText(strings[10]);
    // The class used to find the icon resource is loaded on first use and cached in resourceClass,
    // so later panels reuse it.
    iconLabel.setIcon(new ImageIcon((resourceClass == null ? (resourceClass = loadClass(strings[9])) : resourceClass).getResource(strings[17])));
    secondaryLabel.setText(bundle.getString(strings[15]));
    infoLabel.setText(strings[19]);
    // Outer grid: the icon spans rows 0 and 1, the title sits in row 0, subtitle and action link
    // in row 1, then the detail panel in row 2, the footer in row 3 and the note panel in row 4.
    this.add(iconLabel, new GridBagConstraints(0, 0, 1, 2, 0.0, 0.0
        , GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
    this.add(titleLabel, new GridBagConstraints(1, 0, 3, 1, 0.0, 0.0
        , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 5, 0), 0, 0));
    // Only the detail panel and the footer have a non-zero x weight, so they take up any extra
    // width.
    this.add(detailPanel, new GridBagConstraints(0, 2, 5, 1, 100.0, 0.0
        , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 5, 5, 5), 0, 0));
    // Detail grid rows: 0 name, value and activation link; 1 url and extra; 2 date and status; 3
    // secondary and info; 4 caption and input field. The ipadx of 40 and 27 widens the first
    // column labels.
    detailPanel.add(nameLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
        , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 0, 0), 40, 0));
    detailPanel.add(valueLabel, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
        , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 5, 0, 0), 0, 0));
    detailPanel.add(urlLabel, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
        , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 27, 0));
    detailPanel.add(extraLabel, new GridBagConstraints(1, 1, 2, 1, 0.0, 0.0
        , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 0, 0), 0, 0));
    detailPanel.add(captionLabel, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
        , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));
    detailPanel.add(inputField, new GridBagConstraints(1, 4, 2, 1, 1.0, 0.0
        , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 0, 5), 0, 0));
    detailPanel.add(activationLink, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
        , GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0, 5, 0, 5), 0, 0));
    detailPanel.add(secondaryLabel, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
        , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));
    detailPanel.add(infoLabel, new GridBagConstraints(1, 3, 2, 1, 0.0, 0.0
        , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 0, 5), 0, 0));
    detailPanel.add(dateLabel, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
        , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 5, 0, 0), 0, 0));
    detailPanel.add(statusLabel, new GridBagConstraints(1, 2, 2, 1, 0.0, 0.0
        , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 0, 5), 0, 0));
    this.add(buttonPanel, new GridBagConstraints(0, 4, 5, 1, 0.0, 0.0
        , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 5, 5), 0, 0));
    // The note area goes into the BorderLayout note panel under a constraint from the string
    // table.
    buttonPanel.add(noteArea, strings[23]);
    this.add(subtitleLabel, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
        , GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 5, 5, 0), 0, 0));
    this.add(footerPanel, new GridBagConstraints(0, 3, 3, 1, 100.0, 0.0
        , GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 5, 0, 5), 0, 0));
    footerPanel.add(copyrightLabel, null);
    footerPanel.add(secondButton, null);
    footerPanel.add(linkLabel, null);
    this.add(actionButton, new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0
        , GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 5, 5, 5), 0, 0));
  }

  public String getTitle() {
    return titleLabel.getText();
  }

  public void setTitle(String title) {
    titleLabel.setText(title);
  }

  public String getActionText() {
    return actionButton.getText();
  }

  public void setActionText(String text) {
    actionButton.setText(text);
  }

  public String getActionTooltip() {
    return actionButton.getToolTipText();
  }

  public void setActionTooltip(String text) {
    actionButton.setToolTipText(text);
  }

  public String getActionValue() {
    return actionButton.getHref();
  }

  public void setActionValue(String value) {
    actionButton.setHref(value);
  }

  public String getSecondText() {
    return secondButton.getText();
  }

  public void setSecondText(String text) {
    secondButton.setText(text);
    // Uses the text as the link target only when no target is set yet, so an explicit target is
    // kept.
    if (secondButton.getHref() == null) {
      secondButton.setHref(text);
    }
  }

  public String getSecondTooltip() {
    return secondButton.getToolTipText();
  }

  public void setSecondTooltip(String text) {
    secondButton.setToolTipText(text);
  }

  public String getSecondValue() {
    return secondButton.getHref();
  }

  public void setSecondValue(String value) {
    secondButton.setHref(value);
    // Mirror of setSecondText: the target becomes the visible text only when no text is set.
    if (secondButton.getText() == null) {
      secondButton.setText(value);
    }
  }

  public String getCopyright() {
    return copyrightLabel.getText();
  }

  public void setCopyright(String value) {
    copyrightLabel.setText(value);
  }

  public Icon getIcon() {
    return iconLabel.getIcon();
  }

  public void setIcon(Icon value) {
    iconLabel.setIcon(value);
  }

  /**
   * Same UIManager colour key as the note area, used for the value label when the entry is valid
   * and activated.
   */
  protected Color getDefaultColor() {
    return UIManager.getColor(strings[7]);
  }

  public Entry getEntry() {
    return currentEntry;
  }

  public void setEntry(Entry entry) {
    // Read once into a local so every check in this call sees the same value.
    int counter = LicenseDialog.counter;
    currentEntry = entry;
    // A null entry just hides the grid; none of the labels are reset.
    if (currentEntry == null) {
      detailPanel.setVisible(false);
      return;
    }
    detailPanel.setVisible(true);
    // Only an available entry has its own texts copied in; otherwise control drops straight to the
    // placeholder block below.
    if (currentEntry.isAvailable()) {
      inputField.setText(currentEntry.getInputText());
      extraLabel.setText(currentEntry.getExtraText());
      String timeString = currentEntry.getDateText();
      // The date row is shown only when the entry returns a date text; with null both its label
      // and value are hidden.
      if (timeString != null) {
        dateLabel.setVisible(true);
        statusLabel.setVisible(true);
        statusLabel.setText(timeString);
        if (counter != 0) {
          dateLabel.setVisible(false);
          statusLabel.setVisible(false);
        }
      }
      else {
        dateLabel.setVisible(false);
        statusLabel.setVisible(false);
      }
      // The value is drawn in the default colour only when the entry is both valid and activated,
      // and in highlightColor (red) in every other case.
      if (currentEntry.isValid() && currentEntry.isActivated()) {
        valueLabel.setForeground(getDefaultColor());
      }
      else {
        valueLabel.setForeground(highlightColor);
        if (counter != 0) {
          valueLabel.setForeground(getDefaultColor());
        }
      }
      String valueString = currentEntry.getValueText();
      // A non-null suffix is appended after one space, so value "Pro" with suffix "2" shows "Pro
      // 2".
      if (currentEntry.getValueSuffix() != null) {
        valueString = new StringBuffer().append(valueString).append(" ").
            append(currentEntry.getValueSuffix()).toString();
      }
      valueLabel.setText(valueString);
      // The link text switches between two bundle messages depending on whether the entry is
      // already activated.
      activationLink.setText(currentEntry.isActivated() ? bundle.getString(strings[2]) :
                          bundle.getString(strings[26]));
      activationLink.setEnabled(true);
      infoLabel.setText(currentEntry.getInfoText());
      // The info row and its label share one visibility flag, so an empty or missing info text
      // hides both.
      boolean infoVisible = !StringUtils.isEmpty(currentEntry.getInfoText());
      infoLabel.setVisible(infoVisible);
      secondaryLabel.setVisible(infoVisible);
      // With counter 0, an available entry ends here and skips the placeholder block.
      if (counter == 0) {
        return;
      }
    }
    // Placeholder state: every detail field gets emptyText, the value shows a bundle message in
    // red, and the activation link is blanked and disabled so it cannot be clicked.
    inputField.setText(emptyText);
    extraLabel.setText(emptyText);
    statusLabel.setText(emptyText);
    infoLabel.setText(emptyText);
    valueLabel.setText(bundle.getString(strings[27]));
    valueLabel.setForeground(highlightColor);
    activationLink.setText(null);
    activationLink.setEnabled(false);
    if (counter != 0) {
      detailPanel.setVisible(false);
    }
  }

  /**
   * Does nothing without an entry; otherwise it may show a notice, then asks for confirmation and,
   * on approval, activates the entry and redraws through setEntry.
   */
  void handleClick(MouseEvent ev) {
    if (currentEntry == null) {
      return;
    }
    // For an entry that is already activated, the notice is shown and, when counter is 0, the
    // method stops without asking to confirm.
    if (currentEntry.isActivated()) {
      LicenseDialog.showNotice(this, null, currentEntry.getName());
      if (LicenseDialog.counter == 0) {
        return;
      }
    }
    if (LicenseDialog.confirm(this, null, currentEntry.getName())) {
      currentEntry.activate();
      setEntry(currentEntry);
    }
  }

  /**
   * Wraps Class.forName and turns the checked ClassNotFoundException into NoClassDefFoundError, so
   * it can be used inside a field initializer expression.
   */
  static Class loadClass(String name) {
    try {
      return Class.forName(name);
    }
    catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  // XORs each character with a five-value repeating key
  private static String decodeString(char[] ac) {
    // XORs each char in place with a key chosen by index modulo 5, so index 7 uses the third key
    // value and index 10 the first again.
    int end = ac.length;
    int start = 0;
    // A do-while runs the body once before testing, so the array must hold at least one char.
    do {
      int key;
      switch (start % 5) {
        case 0:
          key = 0x4D;
          break;
        case 1:
          key = 0x77;
          break;
        case 2:
          key = 0x61;
          break;
        case 3:
          key = 0x0F;
          break;
        default:
          key = 0x1C;
          break;
      }
      ac[start] ^= key;
      start++;
    } while (start < end);
    // The result is interned, so equal decoded strings share one instance.
    return new String(ac).intern();
  }

  // single-character strings get their only character pre-XORed
  private static char[] decodeChars(String s) {
    // Arrays of two or more chars are returned unchanged; a one-char array has its char XORed with
    // the last key value before decodeString applies its own first key value to it.
    char[] chars = s.toCharArray();
    int length;
    do {
      length = chars.length;
      if (length >= 2) {
        return chars;
      }
    } while (length == 0);
    chars[0] ^= 0x1C;
    return chars;
  }

  /**
   * The table is indexed by position throughout initComponents and setEntry, so entries must not
   * be reordered or removed.
   */
  private static String[] strings = new String[] {decodeString(decodeChars(
      "")), decodeString(decodeChars(
      "")),
      decodeString(decodeChars("")),
      decodeString(decodeChars("")),
      decodeString(decodeChars("")),
      decodeString(decodeChars("")), decodeString(decodeChars(
          "")),
      decodeString(decodeChars("")),
      decodeString(decodeChars("")),
      decodeString(decodeChars("")),
      decodeString(decodeChars(
          "")),
      decodeString(decodeChars("")),
      decodeString(decodeChars("")),
      decodeString(decodeChars("")),
      decodeString(decodeChars(
          "")),
      decodeString(decodeChars("")),
      decodeString(decodeChars("")),
      decodeString(decodeChars("")),
      decodeString(decodeChars("")),
      decodeString(decodeChars("")),
      decodeString(decodeChars("")),
      decodeString(decodeChars("")),
      decodeString(decodeChars("")),
      decodeString(decodeChars("")),
      decodeString(decodeChars(
          "")),
      decodeString(decodeChars("")),
      decodeString(decodeChars(
          "")),
      decodeString(decodeChars(""))
  };

  /**
   * Cache for the class loaded in initComponents; null until the first panel is built.
   */
  static Class resourceClass;
}
