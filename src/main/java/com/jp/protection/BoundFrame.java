/*
 * Wizard dialog that ties its settings pages to a Binding, builds an integration chosen by name
 * and writes produced bytes to the target file named in its Settings. Two PropertyBean items track
 * progress: each is set to 2 when work starts, then 3 on success or 4 on failure. configureMessage
 * fills a CheckBoxPanel with bundle texts and the text from buildMessage. Error printing, messages
 * and saving are skipped once the current thread is interrupted. The apply button is hidden at
 * construction, and setHandler shows it again only if it is enabled.
 */
package com.jp.protection;

import java.awt.Component;
import java.io.File;
import java.io.FileOutputStream;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import javax.swing.JOptionPane;
import javax.swing.UIManager;

import com.jp.protection.pub.Binding;
import com.jp.protection.pub.Settings;
import com.jp.protection.pub.pro.integration.Integration;
import com.jp.protection.pub.pro.integration.IntegrationFactory;
import com.jp.protection.pub.pro.integration.IntegrationInfo;

public class BoundFrame
	  extends dev.WizardDialog
{
    /**
     * Must be loaded before any instance exists, since the connectProgress and saveProgress
     * initialisers read it; the static block loads it when the class loads.
     */
    static ResourceBundle bundle;
	
	protected Binding binding;
	protected dev.PropertyBean connectProgress = new dev.PropertyBean(bundle.getString(keys[5]),
                                                                      bundle.getString(keys[3]));
	protected dev.PropertyBean saveProgress = new dev.PropertyBean(bundle.getString(keys[4]),
                                                                   bundle.getString(keys[6]));
	/**
	 * Pattern whose {0} receives the exception message when writing the file fails.
	 */
	protected static final MessageFormat saveErrorFormat;

protected Settings settings;

protected String integrationName;

protected BoundFrame()
{
	applyButton.setVisible(false);
}

protected BoundFrame(Component comp)
{
	// The owner is the frame that contains comp.
	super(JOptionPane.getFrameForComponent(comp));
	applyButton.setVisible(false);
}

protected void configureMessage(dev.CheckBoxPanel msgPane, IntegrationInfo info)
{
	boolean loop = loopBreak;
msgPane.setIcon(UIManager.getIcon(keys[11]));
	msgPane.setHeaderDescription(bundle.getString(keys[12]));
	msgPane.setHeaderText(bundle.getString(keys[10]));
	msgPane.setMessage(buildMessage(info));
	msgPane.setCheckBoxVisible(true);
	msgPane.setCheckBoxText(bundle.getString(keys[9]));
	msgPane.setConditionName(bundle.getString(keys[8]));
    msgPane.setTitle(this.model.getName());
    msgPane.setHint(keys[7]);
	if (loop){
		dev.SettingsPanel.mode++;
	}
}

/**
 * Concatenates, in order, keys entry 2, the integration's name, a bundle string and keys entry 1.
 */
protected String buildMessage(IntegrationInfo info)
{
    boolean loop = loopBreak;
String message = keys[2];
	message = message + info.getName();
    message = message + bundle.getString(keys[0]);
    message = message + keys[1];
	if (dev.SettingsPanel.mode != 0)loopBreak = !loop;
	return message;
}

public Binding getBinding()
{
	return binding;
}

/**
 * Moves every current page from the old binding to the new one, so pages added before a binding
 * was set still reach it; addPage and removePage keep it in step afterwards.
 */
public void setBinding(Binding binding)
{
	boolean loop = loopBreak;
if (this.binding != null){
		for (int i = 0; i < getPageCount(); i++){
			this.binding.removePage(getPage(i));
if (loop)break ;
		}
	}
	this.binding = binding;
	if (binding != null){
		for (int i = 0; i < getPageCount(); i++){
			binding.addPage(getPage(i));
if (loop)break ;
		}
	}
}

/**
 * Registers with the wizard first, then with the binding.
 */
public void addPage(dev.SettingsPanel pane)
{
	super.addPage(pane);
	if (binding != null){
		binding.addPage(pane);
	}
}

/**
 * Reverse of addPage: the binding drops the page before the wizard does.
 */
public void removePage(dev.SettingsPanel pane)
{
	if (binding != null){
		binding.removePage(pane);
	}
	super.removePage(pane);
}

public Settings getSettings()
{
	return settings;
}

public void setSettings(Settings settings)
{
	this.settings = settings;
}

/**
 * Any Throwable from the factory or build marks the connect progress as failed and is rethrown
 * unchanged.
 */
protected Integration createIntegration() throws Throwable
{
	connectProgress.setState(2);
	try {
		Integration integration = IntegrationFactory.create(getIntegrationName()).build();
		connectProgress.setState(3);
		return integration;
	} catch (Throwable ex) {
		connectProgress.setState(4);
		throw ex;
	}
}

/**
 * Prints the stack trace only when the thread has not been interrupted.
 */
protected void reportError(Throwable ex)
{
	if(!Thread.currentThread().isInterrupted()){
		ex.printStackTrace();
	}
}

protected void showMessage(String msg)
{
	if(!Thread.currentThread().isInterrupted()){
		super.showMessage(msg);
	}
}

/**
 * Returns false, leaving progress untouched, when the thread is interrupted or content is null.
 * Otherwise it loops until a write succeeds or askRetry returns non-zero. getSettings() must be
 * non-null here.
 */
protected boolean saveFile(byte[] content)
{
	boolean loop = loopBreak;
boolean res = false;
	if (!Thread.currentThread().isInterrupted()){
		if (content != null){
			saveProgress.setState(2);
			File to = getSettings().getTargetFile();
			while (!res){
				try {
					if (to.getParentFile() != null && !to.getParentFile().exists()){
						// If creating folders fails, the FileOutputStream below throws, which
						// leads to the retry prompt.
						to.getParentFile().mkdirs();
					}
					FileOutputStream outStm = new FileOutputStream(to);
					try {
						outStm.write(content);
					}
					finally {
						// Closing in finally releases the file even when write throws.
						outStm.close();
					}
					res = true;
				}
				catch (Exception e) {
					e.printStackTrace();
					// Retries only when the user picks the first option.
					if (askRetry(BoundFrame.this, saveErrorFormat.format(new Object[] {e.getMessage()})) != 0 || loop)break ;
				}
			}
			// 3 after a successful write, 4 once the user stops retrying.
			saveProgress.setState(res ? 3 : 4);
		}
	}
	return res;
}

/**
 * Asks whether a failed step is tried again.
 *
 * @return 0 if the user chose to retry, another value otherwise
 */
protected int askRetry(Component parent, String message)
{
	// With OK_CANCEL_OPTION, OK returns 0, Cancel returns 2 and closing the window returns -1;
	// saveFile treats both non-zero values as no retry.
	return JOptionPane.showConfirmDialog(parent, message, getDialogTitle(),
	                                     JOptionPane.OK_CANCEL_OPTION, JOptionPane.ERROR_MESSAGE);
}

public String getIntegrationName()
{
	return integrationName;
}

public void setIntegrationName(String integrationName)
{
	this.integrationName = integrationName;
}

/**
 * Runs after the superclass has set up the handler, so the button's enabled state already reflects
 * it.
 */
public void setHandler(dev.ActionHandler handler)
{
	super.setHandler(handler);
	applyButton.setVisible(applyButton.isEnabled());
}

/**
 * Shared flag read in several methods here and in BoundDialog.propertyChange; buildMessage can
 * invert it.
 */
public static boolean loopBreak = false;
    
    // First step of decoding an obfuscated string constant: a single character is XORed here.
    private static char[] decodeChars(String str){
        char[] platform = str.toCharArray();
        int length;
        do {
            length = platform.length;
            if (length >= 2){
                return platform;
            }
        } while (length == 0);
        platform[0] ^= 0x33;
        return platform;
    }
    
    // Second step: XORs every character with a repeating five-value key.
    private static String decodeString(char[] platform){
        int length = platform.length;
        int index = 0;
        do {
            int key;
            switch (index % 5){
                case 0:
                    key = 101;
                    break;
                case 1:
                    key = 2;
                    break;
                case 2:
                    key = 80;
                    break;
                case 3:
                    key = 51;
                    break;
                default:
                    key = 51;
                    break;
            }
            platform[index] = (char)(platform[index] ^ key);
            index++;
        } while (index < length);
        return new String(platform).intern();
    }
    
    /**
     * Entry 13 is read by the static block for saveErrorFormat; the other entries serve as bundle
     * keys, an icon key and message parts.
     */
    private static String[] keys = {
    decodeString(decodeChars("")), // 0
    decodeString(decodeChars("")), // 1
    decodeString(decodeChars("")), // 2
    decodeString(decodeChars("")), // 3
    decodeString(decodeChars("")), // 4
    decodeString(decodeChars("")), // 5
    decodeString(decodeChars("")), // 6
    decodeString(decodeChars("")), // 7
    decodeString(decodeChars("")), // 8
    decodeString(decodeChars("")), // 9
    decodeString(decodeChars("")), // 10
    decodeString(decodeChars("")), // 11
    decodeString(decodeChars("")), // 12
    decodeString(decodeChars("")), // 13
    };
    
    static {
        // Must follow keys, because static initialisers run in textual order.
        bundle = ResourceBundle.getBundle(decodeString(decodeChars("")));
        saveErrorFormat = new MessageFormat(bundle.getString(keys[13]));
    }
    
}
