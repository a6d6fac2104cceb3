/*
 * Passes data and key on to crypto.Strings.decrypt and returns its text unchanged.
 */
package codec;

/**
 * Stand-in for the string decoder: hands back the given bytes as UTF-8 text, undeciphered.
 */
public final class Strings
{
	public static String decode(byte[] data, String key)
	{
		return crypto.Strings.decrypt(data, key);
	}
}
