/*
 * Adds three steps to a frame progress panel, puts them in three states and, after a refresh on
 * the event thread, checks the label each step gets.
 */
package com.jp.protection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.Test;

import dev.PropertyBean;

public class StepProgressPanelTest {

	@Test
	public void theListFollowsTheStateOfEachStep() throws Exception {
		StepProgressPanel panel = new FrameProgressPanel();
		PropertyBean[] steps = {new PropertyBean("connect", "c"), new PropertyBean("send", "s"), new PropertyBean("save", "v")};
		for (int i = 0; i < steps.length; i++)
			panel.addStep(steps[i]);
		steps[1].setState(PropertyBean.LEVEL_MEDIUM);
		steps[2].setState(PropertyBean.LEVEL_MAX);
		// Runs the refresh on the event thread and waits for it, so the labels are read only after
		// they follow the new states.
		SwingUtilities.invokeAndWait(new StepRefresher(panel));
		// Labels sit in the order the steps were added, and the first step keeps its initial
		// state.
		JLabel pending = (JLabel) panel.stepPanel.getComponent(0);
		JLabel running = (JLabel) panel.stepPanel.getComponent(1);
		JLabel failed = (JLabel) panel.stepPanel.getComponent(2);
		assertEquals("connect", pending.getText());
		assertEquals("s", running.getToolTipText());
		assertFalse(pending.isEnabled());
		assertTrue(running.isEnabled() && running.getFont().isBold());
		assertFalse(failed.getFont().isBold());
		assertEquals(Color.red, failed.getForeground());
	}
}
