package dev;

import dev.util.BrowserLauncher;

import java.net.URL;

/**
 * Global convenience utilities dealing with browser actions
 *
 */
public class BrowserUtil {
	/**
	 * Opens a browser with the specified link
	 */
	public static void openBrowser(String url) {
		try {
			if (url != null) {
				BrowserLauncher.openURL(url);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}



	/**
	 * Opens a browser with the specified link
	 */
	public static void openBrowser(URL url) {
		if (url != null) {
			openBrowser(url.toString());
		}
	}
}
