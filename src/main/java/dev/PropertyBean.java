package dev;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

/**
 * A simple bean.
 * 
 */
public class PropertyBean {

	/*
	 * Manager for changes
	 */
	protected PropertyChangeSupport changeSupport = new PropertyChangeSupport(this);

	protected String primaryName;

	protected String secondaryName;

	public static final String STATE_PROPERTY;

	public static final String PRIMARY_PROPERTY;

	public static final String SECONDARY_PROPERTY;

	protected int state = LEVEL_LOW;

	static final public int LEVEL_LOW = 1;

	static final public int LEVEL_MEDIUM = 2;

	static final public int LEVEL_HIGH = 3;

	static final public int LEVEL_MAX = 4;

	public PropertyBean() {
	}

	public PropertyBean(String primaryName, String secondaryName) {
		this.primaryName = primaryName;
		this.secondaryName = secondaryName;
	}

	/**
	 * Add a PropertyChangeListener to the listener list. The listener is registered for all properties.
	 * 
	 */
	public synchronized void addListener(PropertyChangeListener l) {
		this.changeSupport.addPropertyChangeListener(l);
	}

	/**
	 * Remove a PropertyChangeListener from the listener list. This removes a PropertyChangeListener that was
	 * registered for all properties.
	 * 
	 */
	public synchronized void removeListener(PropertyChangeListener l) {
		this.changeSupport.removePropertyChangeListener(l);
	}

	/**
	 * Returns the secondary name.
	 */
	public String getSecondaryName() {
		return secondaryName;
	}

	/**
	 * Assigns the secondary name.
	 */
	public void setSecondaryName(String s) {
		if (dev.util.StringUtils.equalsNullable(secondaryName, s) == false) {
			String oldSecondaryName = secondaryName;
			secondaryName = s;
			changeSupport.firePropertyChange(SECONDARY_PROPERTY, oldSecondaryName, secondaryName);
		}
	}

	/**
	 * Returns the primary name
	 */
	public String getPrimaryName() {
		return primaryName;
	}

	/**
	 * Assigns the primary name
	 */
	public void setPrimaryName(String s) {
		if (dev.util.StringUtils.equalsNullable(primaryName, s) == false) {
			String oldPrimaryName = primaryName;
			primaryName = s;
			changeSupport.firePropertyChange(PRIMARY_PROPERTY, oldPrimaryName, primaryName);
		}
	}

	/**
	 * @return the level
	 */
	public int getState() {
		return state;
	}

	/**
	 * @param level
	 *            the level to set
	 */
	public void setState(int level) {
		if (this.state != level) {
			int oldLevel = state;
			this.state = level;
			changeSupport.firePropertyChange(STATE_PROPERTY, oldLevel, state);
		}
	}
	static {
        PRIMARY_PROPERTY = decode("");
        STATE_PROPERTY = decode("");
        SECONDARY_PROPERTY = decode("");
    }

    /**
     * Decodes an obfuscated string constant.
     */
    private static String decode(String text) {
        char[] chars = text.toCharArray();
        for (int pos = 0; pos < chars.length; pos++) {
            int key;
            switch (pos % 5) {
                case 0:
                    key = 61;
                    break;
                case 1:
                    key = 34;
                    break;
                case 2:
                    key = 80;
                    break;
                case 3:
                    key = 24;
                    break;
                default:
                    key = 87;
                    break;
            }
            chars[pos] = (char) (chars[pos] ^ key);
        }
        return new String(chars).intern();
    }
}
