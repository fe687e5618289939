package dev.util;

import java.awt.Desktop;
import java.net.URI;

/**
 * Opens addresses in the system browser
 */
public class BrowserLauncher {

	/**
	 * Opens the URL in the system browser
	 *
	 * @throws Exception if the address is malformed or no browser can be had
	 */
	public static void openURL(String url) throws Exception {
		Desktop.getDesktop().browse(new URI(url));
	}
}
