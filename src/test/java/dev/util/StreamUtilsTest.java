/*
 * Checks stream helpers that read a whole stream into an array, copy streams to an output or a
 * writer, and read text by lines.
 */
package dev.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.StringReader;
import java.io.StringWriter;

import org.junit.Test;

public class StreamUtilsTest {

	/**
	 * Fills n bytes that cycle through 0 to 250.
	 */
	static byte[] data(int n) {
		byte[] b = new byte[n];
		for (int i = 0; i < n; i++)
			b[i] = (byte) (i % 251);
		return b;
	}

	@Test
	public void readersReturnTheWholeStream() throws Exception {
		byte[] big = data(70000); // several buffer growths, more than one available() chunk
		assertArrayEquals(big, StreamUtils.readAllBytes(new ByteArrayInputStream(big)));
		assertArrayEquals(big, StreamUtils.readBytes(new ByteArrayInputStream(big)));
		assertEquals(0, StreamUtils.readAllBytes(new ByteArrayInputStream(new byte[0])).length);
		assertEquals(0, StreamUtils.readBytes(new ByteArrayInputStream(new byte[0])).length);
		byte[] small = data(10);
		// A stream that returns at most 3 bytes per read makes the reader loop until the end.
		assertArrayEquals(small, StreamUtils.readBytes(new ByteArrayInputStream(small) {
			public synchronized int read(byte[] b, int off, int len) { return super.read(b, off, Math.min(len, 3)); }
		}));
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < 9000; i++)
			text.append((char) ('a' + i % 26));
		// 9000 letters check that characters are read in full too.
		assertEquals(text.toString(), new String(StreamUtils.readChars(new StringReader(text.toString()))));
	}

	@Test
	public void copiesReachTheOutput() throws Exception {
		byte[] b = data(10000);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		StreamUtils.copy(new ByteArrayInputStream(b), out);
		// Both copies append to the same output: 10000 bytes and then the first 10 again give
		// 10010.
		StreamUtils.transfer(new ByteArrayInputStream(b, 0, 10), out);
		assertEquals(10010, out.size());
		assertArrayEquals(b, java.util.Arrays.copyOf(out.toByteArray(), 10000));
		StringWriter w = new StringWriter();
		StreamUtils.copyToWriter(new ByteArrayInputStream("plain text".getBytes("US-ASCII")), w);
		assertEquals("plain text", w.toString());
	}

	@Test
	public void readTextKeepsLinesAndReadTextResourceFailsWithNull() throws Exception {
		// The CRLF line comes back with a bare newline, and every line ends in one.
		assertEquals("a\nb\nc\n", StreamUtils.readText(new ByteArrayInputStream("a\nb\r\nc\n".getBytes("US-ASCII"))));
		// A resource that cannot be found gives null, not an exception.
		assertNull(StreamUtils.readTextResource("none.txt", null));
	}
}
