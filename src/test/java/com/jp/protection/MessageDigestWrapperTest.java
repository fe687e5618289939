/*
 * Checks that MessageDigestWrapper digests exactly the bytes fed since its last reset, and that
 * getInstance returns null, not an exception, for an unknown algorithm.
 */
package com.jp.protection;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;

import java.security.MessageDigest;

import org.junit.Test;

public class MessageDigestWrapperTest {

	@Test
	public void digestsWhatWasUpdatedSinceTheLastReset() throws Exception {
		MessageDigestWrapper w = MessageDigestWrapper.getInstance("SHA-256");
		w.update("discarded".getBytes("UTF-8"));
		w.reset();
		w.update("ab".getBytes("UTF-8"));
		// Two updates, "ab" then "c", must match one SHA-256 digest of "abc".
		w.update("c".getBytes("UTF-8"));
		assertArrayEquals(MessageDigest.getInstance("SHA-256").digest("abc".getBytes("UTF-8")), w.finish());
	}

	@Test
	public void unknownAlgorithmGivesNoWrapper() {
		assertNull(MessageDigestWrapper.getInstance("NO-SUCH-DIGEST"));
	}
}
