/*
 * Shows a message dialog whose caption, hint, note, heading, detail, message, tooltip and footer
 * come from a Binding and stay in step with it. setBinding copies each text once and registers the
 * dialog as the binding's listener. propertyChange then applies later changes by matching the
 * property name against keys2 entries 0 to 5. The footer is built by applyTitle, and setListener
 * rebuilds it whenever the entry changes.
 */
package com.jp.protection;

import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import com.selbenor.Entry;
import com.jp.protection.pub.Binding;
import com.jp.protection.pub.Document;
import com.jp.protection.pub.Target;

public class BoundDialog
	  extends com.selbenor.MessageDialog
	  implements PropertyChangeListener
{
    /**
     * Loaded in the static block; entries 6 to 8 of keys2 name the patterns it supplies to the
     * three MessageFormat fields.
     */
    static ResourceBundle bundle;
	
	protected static final DateFormat dateFormat;
	protected static final MessageFormat titleFormat;
	protected static final MessageFormat detailFormat;
	protected static final MessageFormat errorFormat;

/**
 * Current source of the dialog's texts; setBinding keeps this dialog registered as its only
 * listener slot here.
 */
protected Binding binding;

public BoundDialog(){
	this(null);
}

public BoundDialog(Component comp)
{
	super(comp);
}

/**
 * A document with no target passes null to display; otherwise its target and the document are
 * wrapped together in a DocumentTarget.
 */
public static void bindDialog(BoundDialog dlg, Document doc)
{
	Target targ = doc.getTarget();
	display(dlg, targ == null ? null : new DocumentTarget(targ, doc));
}

public static void showDialog(Component parent, Document doc)
{
	bindDialog(new BoundDialog(parent), doc);
}

public Binding getBinding(){
	return binding;
}

/**
 * Unregistering from the old binding first stops a replaced binding from still pushing changes
 * here. Passing null only detaches, and the texts already shown stay as they are.
 */
public void setBinding(Binding binding){
	if (this.binding != null){
		this.binding.removeListener(this);
	}
	this.binding = binding;
	if (binding != null){
		binding.addListener(this);
		setToolTip(binding.getToolTip());
		
		setCaption(binding.getCaption());
		setHint(binding.getHint());
		setNote(binding.getNote());
		
		setHeading(binding.getHeading());
		setDetail(binding.getDetail());
		
		// Goes through applyTitle rather than straight to the footer so the entry value can be
		// filled in.
		applyTitle(binding.getTitle());
		
		setMessage(binding.getMessage());
	}
}


/**
 * With no entry the title is the footer as is; otherwise it is a MessageFormat pattern whose {0}
 * takes the entry's value, so title "Key {0}" with value "A1" gives "Key A1". A title that is not
 * a valid pattern makes MessageFormat throw IllegalArgumentException.
 */
protected void applyTitle(String title)
{
	Entry e = messagePanel.getEntry();
	setFooter(e == null ? title : new MessageFormat(title).format(new Object [] {e.getValue()}));
}

/**
 * The footer depends on the entry's value, so it is rebuilt after the entry changes.
 */
public void setListener(Entry e)
{
	super.setListener(e);
	if (binding != null){
		applyTitle(binding.getTitle());
	}
}

/**
 * Events from sources other than a Binding are ignored. Each new value is cast to String, so a
 * non-String value throws ClassCastException. A title change goes through applyTitle like in
 * setBinding.
 */
public void propertyChange(PropertyChangeEvent evt)
{
	boolean loop = BoundFrame.loopBreak;
if (evt.getSource() instanceof Binding){
		String prop = evt.getPropertyName();
		if (prop.equals(keys2[2])) {
			setCaption((String) evt.getNewValue());
            if (!loop)return ;
        }
		if (prop.equals(keys2[4])) {
			setHint((String) evt.getNewValue());
if (!loop)return ;
		}
		if (prop.equals(keys2[0])) {
			setNote((String) evt.getNewValue());
if (!loop)return ;
		}
		if (prop.equals(keys2[1])) {
			setHeading((String) evt.getNewValue());
if (!loop)return ;
		}
		if (prop.equals(keys2[5])) {
			setDetail((String) evt.getNewValue());
if (!loop)return ;
		}
		if (prop.equals(keys2[3])) {
			applyTitle((String) evt.getNewValue());
		}
	}
}

    
    // First step of decoding an obfuscated string constant: a single character is XORed here.
    private static char[] toXorChars(String str){
        char[] platform = str.toCharArray();
        int length;
        do {
            length = platform.length;
            if (length >= 2){
                return platform;
            }
        } while (length == 0);
        platform[0] ^= 0x28;
        return platform;
    }
    
    // Second step: XORs every character with a repeating five-value key.
    private static String decodeChars(char[] platform){
        int length = platform.length;
        int index = 0;
        do {
            int key;
            switch (index % 5){
                case 0:
                    key = 22;
                    break;
                case 1:
                    key = 28;
                    break;
                case 2:
                    key = 113;
                    break;
                case 3:
                    key = 88;
                    break;
                default:
                    key = 40;
                    break;
            }
            platform[index] = (char)(platform[index] ^ key);
            index++;
        } while (index < length);
        return new String(platform).intern();
    }
    
    /**
     * Entries 0 to 5 are compared with binding property names in propertyChange; entries 6 to 8
     * are bundle keys read by the static block.
     */
    private static String[] keys2 = {
    decodeChars(toXorChars("")), // 0
    decodeChars(toXorChars("")), // 1
    decodeChars(toXorChars("")), // 2
    decodeChars(toXorChars("")), // 3
    decodeChars(toXorChars("")), // 4
    decodeChars(toXorChars("")), // 5
    decodeChars(toXorChars("")), // 6
    decodeChars(toXorChars("")), // 7
    decodeChars(toXorChars("")), // 8
    };
    
    static {
        // Static initialisers run in textual order, so this block must stay below keys2; above it,
        // keys2 would still be null here.
        bundle = ResourceBundle.getBundle(decodeChars(toXorChars("")));
        dateFormat = DateFormat.getDateInstance(DateFormat.SHORT);
        titleFormat = new MessageFormat(bundle.getString(keys2[6]));
        detailFormat = new MessageFormat(bundle.getString(keys2[7]));
        errorFormat = new MessageFormat(bundle.getString(keys2[8]));
    }
    
}
