package dev;

import java.net.URL;

import javax.swing.ImageIcon;

/**
 * Utility class simplifying retrieving icons.
 */
public class IconLoader {

    static Class loaderClass;

    /**
     * Loads an icon relative to the default application class
     * 
     * @return An icon or <code>null</code> if the resource could not be loaded
     */
    public static ImageIcon loadIcon(String path) {
        return loadIcon((loaderClass == null ? loaderClass = loadClass(decodedStrings[1]) : loaderClass), path);
    }

    /**
     * Loads an icon relative to the given class
     * 
     * @param trustedClass An application type
     * @param path Path to an icon within the jar
     * @return An icon or <code>null</code> if the resource could not be loaded
     */
    public static ImageIcon loadIcon(Class trustedClass, String path) {
        ImageIcon result = null;
        URL u = trustedClass.getResource(path);
        if (u == null)
            System.err.println(decodedStrings[0] + path);
        else
            result = new ImageIcon(u);
        return result;
    }

    /**
     * Resolves a class by name
     * 
     * @param className
     * @return The named class
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    private static String[] decodedStrings;
    static {
        String[] temp = new String[2];
        {
            char[] data = ("".toCharArray());
            for (int i = 0, l = data.length; l > 1 ? i < l : i < 1; i++) {
                data[i] ^= (char) (i % 5 == 0 ? 116 : i % 5 == 1 ? 122 : i % 5 == 2 ? 90 : i % 5 == 3 ? 26 : 14);
            }
            temp[0] = new String(data).intern();
        }
        {
            char[] data = ("".toCharArray());
            for (int i = 0, l = data.length; l > 1 ? i < l : i < 1; i++) {
                data[i] ^= (char) (i % 5 == 0 ? 116 : i % 5 == 1 ? 122 : i % 5 == 2 ? 90 : i % 5 == 3 ? 26 : 14);
            }
            temp[1] = new String(data).intern();
        }

        decodedStrings = temp;
    }
}
