package com.jp.protection;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StringUtilTest {

	@Test
	public void keysStartingWithADotAreHidden() {
		assertTrue(StringUtil.isHidden(".internal"));
		assertFalse(StringUtil.isHidden("size.x"));
	}
}
