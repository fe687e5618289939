/*
 * Checks that a bean with a primary name, a secondary name and a state fires a change event only
 * when a value really changes, null included.
 */
package dev;

import static org.junit.Assert.assertEquals;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import org.junit.Test;

public class PropertyBeanTest {

	@Test
	public void changesAreReportedOnlyWhenValuesDiffer() {
		final StringBuilder log = new StringBuilder();
		PropertyChangeListener l = new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent e) {
				log.append(e.getOldValue() + ">" + e.getNewValue() + " ");
			}
		};
		PropertyBean bean = new PropertyBean("p", "s");
		bean.addListener(l);
		bean.setPrimaryName("p2");
		bean.setPrimaryName("p2");
		bean.setSecondaryName(null);
		bean.setSecondaryName(null);
		bean.setSecondaryName("s2");
		bean.setState(PropertyBean.LEVEL_HIGH);
		bean.setState(PropertyBean.LEVEL_HIGH);
		bean.removeListener(l);
		bean.setState(PropertyBean.LEVEL_MAX);
		// The log expects a new bean's state to print as 1 and LEVEL_HIGH as 3; the LEVEL_MAX
		// change after removal logs nothing.
		assertEquals("p>p2 s>null null>s2 1>3 ", log.toString());
	}
}
