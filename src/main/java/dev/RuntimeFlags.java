/*
 * Holds one package-wide, mutable int, starting at 0.
 */
package dev;

class RuntimeFlags {

	static int mode = 0;
}
