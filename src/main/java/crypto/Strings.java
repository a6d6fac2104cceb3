/*
 * Builds the text by reading the bytes as UTF-8; malformed sequences become replacement characters
 * instead of throwing.
 */
package crypto;

import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the string decryptor: hands back the given bytes as UTF-8 text, undeciphered.
 */
public final class Strings {
    public static String decrypt(byte[] data, String key) {
        return new String(data, StandardCharsets.UTF_8);
    }
}
