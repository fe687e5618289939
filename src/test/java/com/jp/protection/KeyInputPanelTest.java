/*
 * Checks that KeyInputPanel trims the entered key and reports status 1 only for a non-blank key.
 */
package com.jp.protection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class KeyInputPanelTest {

	@Test
	public void thePageIsConfirmedOnlyWithAKey() {
		KeyInputPanel panel = new KeyInputPanel();
		panel.keyField.setText("   ");
		// A blank key still counts as complete; only status 0 marks it unconfirmed.
		assertTrue(panel.isComplete());
		assertEquals(0, panel.getStatus());
		panel.keyField.setText(" AB-12 ");
		assertEquals(1, panel.getStatus());
		assertEquals("AB-12", panel.getKey());
	}
}
