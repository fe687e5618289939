package dev;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class BitUtilTest {

	@Test
	public void bitsAreTestedSetAndClearedAlone() {
		int flags = BitUtil.withBit(BitUtil.withBit(0, 4, true), 1, true);
		assertEquals(5, flags);
		assertTrue(BitUtil.isSet(flags, 4));
		assertFalse(BitUtil.isSet(flags, 2));
		assertEquals(5, BitUtil.withBit(flags, 4, true));
		assertEquals(1, BitUtil.withBit(flags, 4, false));
		assertEquals(5, BitUtil.withBit(flags, 2, false));
	}
}
