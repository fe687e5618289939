package dev;

/**
 * Helpers for flags kept as bits of an int
 */
public class BitUtil {

	/**
	 * Returns <b>true</b> if a bit of the mask is set in the flags
	 */
	public static boolean isSet(int flags, int mask) {
		return (flags & mask) != 0;
	}



	/**
	 * Returns the flags with the bits of the mask set or cleared
	 */
	public static int withBit(int flags, int mask, boolean on) {
		return on ? (flags | mask) : (flags & ~mask);
	}
}
