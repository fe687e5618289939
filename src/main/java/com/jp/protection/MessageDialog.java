/*
 * Modal Swing dialog showing an icon, a subtitle and an optional extra line, a title/message row,
 * a header/detail row, and a note above an OK button. initComponents builds and places every
 * component once, using bundle texts and keys; the setters afterwards replace single texts, link
 * targets or tooltips. display packs, centres and shows a dialog, then disposes it even if showing
 * throws. showMessage wraps all this for a one-off message.
 */
package com.jp.protection;

import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.UIManager;

public class MessageDialog
	  extends dev.BaseDialog
{
static ResourceBundle bundle = ResourceBundle.getBundle(xorToString(xorChars("")));
	
	JPanel contentPanel = new JPanel();
	
	GridBagLayout layout = new GridBagLayout();
	
	JLabel iconLabel = new JLabel();
	
	JLabel titleLabel = new JLabel();
	
	dev.HyperlinkLabel messageField = new dev.HyperlinkLabel();
	
	JLabel headerLabel = new JLabel();
	
	dev.HyperlinkLabel detailField = new dev.HyperlinkLabel();
	
	JLabel noteLabel = new JLabel();
	
	JButton okButton = new JButton();
	
	JPanel topPanel = new JPanel();
	
	JPanel bottomPanel = new JPanel();
	
	FlowLayout topLayout = new FlowLayout();
	
	FlowLayout bottomLayout = new FlowLayout();
	
	JLabel subtitleLabel = new JLabel();
	JLabel extraLabel = new JLabel();

/**
 * Exceptions while building the components are printed, leaving the dialog only partly built.
 */
public MessageDialog(Component parent)
{
	super(JOptionPane.getFrameForComponent(parent));
	try {
		initComponents();
	}
	catch (Exception ex) {
		ex.printStackTrace();
	}
}

public MessageDialog()
{
	try {
		initComponents();
	}
	catch (Exception ex)
	{
		ex.printStackTrace();
	}
}

/**
 * Calls updateUI on the content pane alone; it does not walk its child components.
 */
public void refreshUI()
{
	final JComponent root = (JComponent) getContentPane();
	root.updateUI();
}

    /**
     * Column 0 holds the icon across rows 0 to 2. Column 1 holds the subtitle (row 0), the extra
     * line (row 1), the title/message row (row 2, two columns wide) and the header/detail row (row
     * 3). The note and OK each span three columns in rows 4 and 5.
     */
    private void initComponents() throws Exception
{
	setModal(true);
	contentPanel.setLayout(layout);
	iconLabel.setIcon(UIManager.getIcon(keys[9]));
	titleLabel.setText(bundle.getString(keys[7]));
	
	// Link fields are drawn blue and turn red under the mouse.
	messageField.setForeground(Color.blue);
	messageField.setText(keys[6]);
	messageField.setHoverColor(Color.red);
	messageField.setHref(keys[3]);
	headerLabel.setText(bundle.getString(keys[8]));
	detailField.setForeground(Color.blue);
	detailField.setText(keys[2]);
	detailField.setHoverColor(Color.red);
	detailField.setHref(keys[2]);
	noteLabel.setText(bundle.getString(keys[5]));
	okButton.setText(bundle.getString(keys[1]));
	okButton.addActionListener(new OkListener(this));
	topPanel.setLayout(topLayout);
	topLayout.setHgap(2);
	topLayout.setVgap(0);
	bottomPanel.setLayout(bottomLayout);
	bottomLayout.setHgap(2);
	bottomLayout.setVgap(0);
	subtitleLabel.setHorizontalAlignment(SwingConstants.CENTER);
	subtitleLabel.setText(keys[4]);
	extraLabel.setHorizontalAlignment(SwingConstants.CENTER);
	
	getContentPane().add(contentPanel, keys[0]);
	contentPanel.add(iconLabel, new GridBagConstraints(
					0,
					0,
					1,
					3,
					0,
					0,
					GridBagConstraints.NORTHWEST,
					GridBagConstraints.NONE,
					new Insets(5, 5, 5, 5),
					0,
					0));
	contentPanel.add(noteLabel, new GridBagConstraints(
					0,
					4,
					3,
					1,
					0,
					0,
					GridBagConstraints.CENTER,
					GridBagConstraints.NONE,
					new Insets(5, 0, 5, 0),
					2,
					0));
	contentPanel.add(okButton, new GridBagConstraints(
					0,
					5,
					3,
					1,
					0,
					0,
					GridBagConstraints.CENTER,
					GridBagConstraints.NONE,
					new Insets(5, 0, 5, 0),
					0,
					0));
	// weightx 1 with HORIZONTAL fill lets the text rows take extra width while the icon column
	// keeps its natural size.
	contentPanel.add(topPanel, new GridBagConstraints(
					1,
					2,
					2,
					1,
					1,
					0,
					GridBagConstraints.CENTER,
					GridBagConstraints.HORIZONTAL,
					new Insets(5, 5, 0, 5),
					0,
					0));
	topPanel.add(titleLabel, null);
	topPanel.add(messageField, null);
	contentPanel.add(bottomPanel, new GridBagConstraints(
					1,
					3,
					1,
					1,
					1,
					0,
					GridBagConstraints.CENTER,
					GridBagConstraints.HORIZONTAL,
					new Insets(5, 5, 0, 5),
					0,
					0));
	bottomPanel.add(headerLabel, null);
	bottomPanel.add(detailField, null);
	contentPanel.add(subtitleLabel, new GridBagConstraints(
					1,
					0,
					1,
					1,
					1,
					0,
					GridBagConstraints.CENTER,
					GridBagConstraints.HORIZONTAL,
					new Insets(5, 5, 0, 5),
					0,
					0));
	contentPanel.add(extraLabel, new GridBagConstraints(
					1,
					1,
					1,
					1,
					1,
					0,
					GridBagConstraints.CENTER,
					GridBagConstraints.HORIZONTAL,
					new Insets(5, 5, 0, 5),
					0,
					0));
	
	okButton.setDefaultCapable(true);
	// As the root pane's default button, OK is triggered by Enter.
	getRootPane().setDefaultButton(okButton);
	// Starts hidden; setExtraText shows it once it holds non-empty text.
	extraLabel.setVisible(false);
}

/**
 * Result 1 records that OK was used; hiding the modal dialog returns control to the caller blocked
 * in setVisible.
 */
void onOk(ActionEvent e)
{
	setResult(1);
	setVisible(false);
}

public String getExtraText()
{
	return extraLabel.getText();
}

public void setExtraText(String text)
{
	extraLabel.setText(text);
	// Null or empty text hides the label, and GridBagLayout leaves hidden components out, so the
	// row takes no space.
	extraLabel.setVisible(text != null && !text.equals(""));
}

public String getSubtitleText()
{
	return subtitleLabel.getText();
}

public void setSubtitleText(String text)
{
	subtitleLabel.setText(text);
}

public String getTitleText()
{
	return titleLabel.getText();
}

public void setTitleText(String text)
{
	titleLabel.setText(text);
}

public String getMessageText()
{
	return messageField.getText();
}

public void setMessageText(String text)
{
	messageField.setText(text);
}

public String getMessageTooltip()
{
	return messageField.getToolTipText();
}

public void setMessageTooltip(String text)
{
	messageField.setToolTipText(text);
}

/**
 * The "hint" is the link's href, not its tooltip.
 */
public String getMessageHint()
{
	return messageField.getHref();
}

public void setMessageHint(String hint)
{
	messageField.setHref(hint);
}

public String getDetailText()
{
	return detailField.getText();
}

public void setDetailText(String text)
{
	detailField.setText(text);
}

public String getDetailTooltip()
{
	return detailField.getToolTipText();
}

public void setDetailTooltip(String text)
{
	detailField.setToolTipText(text);
}

public String getDetailHint()
{
	return detailField.getHref();
}

public void setDetailHint(String hint)
{
	detailField.setHref(hint);
}

/**
 * Because the dialog is modal, setVisible(true) blocks until OK or closing hides it; the dispose
 * in finally then releases the window in every case.
 */
public static void display(MessageDialog dialog)
{
	try {
		dialog.pack();
		dialog.center();
		dialog.setVisible(true);
	}
	finally{
		dialog.dispose();
	}
}

/**
 * The title goes to the window title bar and the message to the centred subtitle line.
 */
public static void showMessage(Component comp, String title, String message)
{
	MessageDialog msgDlg = new MessageDialog(comp);
	msgDlg.setTitle(title);
	msgDlg.setSubtitleText(message);
	display(msgDlg);
}

    
    // First step of decoding an obfuscated string constant: a single character is XORed here.
    private static char[] xorChars(String str){
        char[] platform = str.toCharArray();
        int length;
        do {
            length = platform.length;
            if (length >= 2){
                return platform;
            }
        } while (length == 0);
        platform[0] ^= 0x3f;
        return platform;
    }
    
    // Second step: XORs every character with a repeating five-value key.
    private static String xorToString(char[] platform){
        int length = platform.length;
        int index = 0;
        do {
            int key;
            switch (index % 5){
                case 0:
                    key = 65;
                    break;
                case 1:
                    key = 43;
                    break;
                case 2:
                    key = 58;
                    break;
                case 3:
                    key = 120;
                    break;
                default:
                    key = 63;
                    break;
            }
            platform[index] = (char)(platform[index] ^ key);
            index++;
        } while (index < length);
        return new String(platform).intern();
    }
    
    /**
     * Read only by initComponents, for a layout constraint, an icon key, bundle keys and link
     * texts.
     */
    private static String[] keys = {
    xorToString(xorChars("")), // 0
    xorToString(xorChars("")), // 1
    xorToString(xorChars("")), // 2
    xorToString(xorChars("")), // 3
    xorToString(xorChars("")), // 4
    xorToString(xorChars("")), // 5
    xorToString(xorChars("")), // 6
    xorToString(xorChars("")), // 7
    xorToString(xorChars("")), // 8
    xorToString(xorChars("")), // 9
    };
    
}
