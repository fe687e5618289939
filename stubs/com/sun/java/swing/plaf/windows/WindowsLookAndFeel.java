/*
 * STAND-IN: the JDK's Windows look and feel exists only in Windows JDKs. This
 * empty stand-in lets dev.ThemePaints compile and run unchanged elsewhere; it is
 * never installed here, so ThemePaints' instanceof test simply answers false.
 */
package com.sun.java.swing.plaf.windows;

import javax.swing.plaf.basic.BasicLookAndFeel;

public abstract class WindowsLookAndFeel extends BasicLookAndFeel {
}
