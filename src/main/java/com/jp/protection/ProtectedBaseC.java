/*
 * Bean property whose fixed name is rebuilt once at class load by XORing each character of a
 * literal with key(i); every instance passes that name to the superclass constructor.
 */
package com.jp.protection;

public class ProtectedBaseC extends NamedBeanProperty
{
	static {
		// the value is stored XOR-encoded with a five-step rotating key
		char[] chars = "".toCharArray();
		int i = 0;
		do {
			chars[i] = (char) (chars[i] ^ key(i));
			i++;
		} while (i < chars.length);
		value = new String(chars).intern();
	}
	private static String value;
	
	public ProtectedBaseC()
	{
		super(value);
	}

	/**
	 * Position 7 uses 7 % 5 = 2, giving 78.
	 */
	private static int key(int pos) {
		switch (pos % 5) {
		case 0: return 68;
		case 1: return 103;
		case 2: return 78;
		case 3: return 40;
		default: return 118;
		}
	}
}
