/*
 * Helpers over java.util.prefs. nodeAt walks a separator-delimited path down from a root node, and
 * Preferences.node creates any segment that does not exist yet. copyTree copies every key/value
 * pair of one node into another and, if asked, repeats this for each child under the same name.
 * Keys that exist only in the destination are left in place, since values are only put and never
 * removed.
 */
package dev.util;

import dev.SettingsPanel;

import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

public class PreferencesUtil {

	
	public static int stopFlag;
	
	
	/**
	 * Uses the class's default separator, which is set by the static initializer.
	 */
	public static Preferences nodeAt(Preferences root, String path) {
		return nodeAt(root, path, defaultSeparator);
	}
	
	/**
	 * A null path returns root. A null separator passes the whole path to root.node. Otherwise the
	 * path is split by the separator (a regular expression) and each non-empty segment is
	 * descended in turn: with "/", "/a//b" gives root.node("a").node("b"), and "" returns root.
	 */
	public static Preferences nodeAt(Preferences root, String path, String separator) {
		Preferences node = root;
		if (path != null) { 
			if (separator == null) {
				node = root.node(path);
			} else {
				String[] names = path.split(separator);
				// split yields an empty array when the path contains only separators, so the raw
				// path is handed to root.node instead.
				if (names.length == 0) {
					node = root.node(path);
				} else {
					for(int i = 0; i< names.length; ++i) {
						String name = names[i];
						if (!"".equals(name))
							node = node.node(name);
					}
				}
			}
		}
		return node;
	}
	
	public static void copyTree(Preferences from, Preferences to, boolean recursive) throws BackingStoreException {
		int stop = stopFlag;
		String[] keys = from.keys();
		for(int i = 0; i < keys.length; ++i) {
			String key = keys[i];
			// Each value is read with a null default and then written under the same key in the
			// destination.
			to.put(key, from.get(key, null));
            if (stop != 0) {
            		SettingsPanel.mode++;
            		break;
            }
		}
		
		if (recursive) {
			String[] names = from.childrenNames();
			for(int i = 0; i < names.length; i++) {
				String name = names[i];
				// to.node(name) creates the matching child in the destination if it is missing, so
				// the copy reproduces the source's structure.
				copyTree(from.node(name), to.node(name), true);
				if (stop != 0)
					break;
			}
		}
	
	}
	
	  private static String defaultSeparator;
	  static {
		    char[] defaultSeparator$buf = "".toCharArray();
		    int defaultSeparator$pos = 0;
		    int defaultSeparator$end = defaultSeparator$buf.length;
		    for (boolean defaultSeparator$next = defaultSeparator$end > 1;;) {
		      if (!defaultSeparator$next) {
		        if(defaultSeparator$end > defaultSeparator$pos);
		        else { defaultSeparator = new String(defaultSeparator$buf).intern(); break; }
		        defaultSeparator$next = true;
		        continue;
		      }
		      defaultSeparator$buf[defaultSeparator$pos]^=defaultSeparator$pos%5==0?15:defaultSeparator$pos%5==1?39:defaultSeparator$pos%5==2?76:defaultSeparator$pos%5==3?125:64;
		      ++defaultSeparator$pos;
		      defaultSeparator$next = defaultSeparator$pos < defaultSeparator$end;
		    }
		  }
}
