/*
 * Checks reading properties of a ProtectionItem: NamedBeanProperty looks a name up in the item's
 * values, while BeanPropertyAccessor reads through the getter of the descriptor it holds.
 */
package com.jp.protection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.beans.PropertyDescriptor;
import java.util.Collections;

import org.junit.Test;

import com.jp.protection.pub.ProtectionItem;

public class NamedBeanPropertyTest {

	static final ProtectionItem ITEM = new ProtectionItem("item", Collections.singletonMap("size", "42"));

	@Test
	public void readsTheNamedPropertyOfAnItem() {
		assertEquals("42", new NamedBeanProperty("size").getValue(ITEM));
		// A name the item lacks yields null.
		assertNull(new NamedBeanProperty("date").getValue(ITEM));
	}

	@Test
	public void beanAccessorReadsThroughItsDescriptor() throws Exception {
		BeanPropertyAccessor a = new BeanPropertyAccessor() {};
		// The descriptor names getName as read method and no write method.
		a.setValue(null, new PropertyDescriptor("name", ProtectionItem.class, "getName", null));
		assertEquals("item", a.getValue(ITEM));
	}
}
