/*
 * Bean property whose fixed name is rebuilt once at class load by XORing each character of a
 * literal with key(i); every instance passes that name to the superclass constructor.
 */
package com.jp.protection;

public class ProtectedBaseA extends NamedBeanProperty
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
	
	public ProtectedBaseA()
	{
		super(value);
	}

	/**
	 * Position 6 uses 6 % 5 = 1, giving 34.
	 */
	private static int key(int pos) {
		switch (pos % 5) {
		case 0: return 17;
		case 1: return 34;
		case 2: return 57;
		case 3: return 98;
		default: return 76;
		}
	}
}
