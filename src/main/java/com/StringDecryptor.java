/*
 * Another entry point to crypto.Strings.decrypt, returning its result as it comes.
 */
package com;

import crypto.Strings;

/**
 * Stand-in for the string decryptor: hands back the given bytes as UTF-8 text, undeciphered.
 */
public final class StringDecryptor {
	public static String decrypt(byte[] data, String key) {
		return Strings.decrypt(data, key);
	}
}
