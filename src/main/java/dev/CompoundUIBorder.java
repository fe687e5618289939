/*
 * Wraps an outer and inner border as a CompoundBorder, tagged UIResource so Swing treats it as
 * installed by the look and feel.
 */
package dev;

import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.plaf.UIResource;

/**
 * Compound border marked as a UI resource
 */
public class CompoundUIBorder extends CompoundBorder implements UIResource {
	/**
	 * A static flag shared by every instance; TextBorder flips it when constructed and reads it
	 * when computing insets.
	 */
	public static boolean toggled = false;



	public CompoundUIBorder() {

	}



	public CompoundUIBorder(Border outside, Border inside) {
		super(outside, inside);
	}

}
