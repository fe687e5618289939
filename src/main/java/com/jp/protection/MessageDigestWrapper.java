/*
 * Wraps a java.security.MessageDigest behind reset, update and finish calls. getInstance returns
 * null instead of throwing when the algorithm is unavailable, so callers must check the result.
 * finish returns the hash and leaves the digest reset for reuse.
 */
package com.jp.protection;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MessageDigestWrapper
{
protected MessageDigest digest;

public static MessageDigestWrapper getInstance(String algorithm)
{
	MessageDigest dgst;
	try {
		dgst = MessageDigest.getInstance(algorithm);
	}
	catch (NoSuchAlgorithmException e) {
		dgst = null;
	}
	return dgst == null ? null : new MessageDigestWrapper(dgst);
}

public MessageDigestWrapper(MessageDigest digest)
{
	this.digest = digest;
}

public void reset()
{
	digest.reset();
}

public void update(byte[] input)
{
	digest.update(input);
}

public byte[] finish()
{
	return digest.digest();
}

}
