/*
 * Exposes the library's version, commit, debug and API-version constants, all set once by the
 * static initializer. The initializer first builds a table of small integers used as indices. It
 * then fills a string table by Base64-decoding stored text through one of three routines (XOR, a
 * digest-keyed cipher or DES) and copies the entries into the public fields. Both tables are
 * shared static state, so the integer table must exist before any string is decoded.
 */
package club.minnced.discord.webhook;

public class LibraryInfo {
    public static final String VERSION_MAJOR;
    public static final String VERSION_MINOR;
    public static final String COMMIT;
    public static final String VERSION_PATCH;
    private static int[] ints;
    private static String[] strings;
    public static final String DEBUG_INFO;
    public static final String VERSION;

    static {
        // Order matters: initStrings and both decryption routines read ints, so it must be filled
        // first.
        initIntConstants();
        initStrings();
        VERSION_MAJOR = strings[ints[0]];
        VERSION_MINOR = strings[ints[1]];
        COMMIT = strings[ints[2]];
        VERSION_PATCH = strings[ints[3]];
        // The only numeric constant is read straight from the index table rather than through
        // strings; ints[4] is 9.
        DISCORD_API_VERSION = ints[4];
        DEBUG_INFO = strings[ints[5]];
        VERSION = strings[ints[6]];
    }

    public static final int DISCORD_API_VERSION;

    // Decodes the stored constant strings; slot 4 is unused
    private static void initStrings() {
        // ints[7] is 6, sizing the table for indices 0 to 5; ints[5] and ints[6] map to slots 4
        // and 5.
        strings = new String[ints[7]];
        strings[ints[0]] = decryptDes("", "");
        strings[ints[1]] = decodeXor("", "");
        strings[ints[2]] = decryptCipher("", "");
        strings[ints[3]] = decryptCipher("", "");
        strings[ints[5]] = decryptDes("",
                "");
        strings[ints[6]] = decryptCipher("", "");
    }

    private static String decodeXor(final String encoded, final String key) {
        String decoded = new String(java.util.Base64.getDecoder().decode(encoded.getBytes(java.nio.charset.StandardCharsets.UTF_8)), java.nio.charset.StandardCharsets.UTF_8);
        final StringBuilder result = new StringBuilder();
        final char[] k = key.toCharArray();
        // Both counters start at ints[0], which is 0, and the key repeats cyclically, so with a
        // 3-character key, character 4 is XORed with k[1].
        for (int i = ints[0], p = ints[0], l = decoded.toCharArray().length; isLessThan(i, l); i++, p++) {
            result.append((char) (decoded.toCharArray()[i] ^ k[p % k.length]));
        }
        return String.valueOf(result);
    }

    private static boolean isLessThan(final int i, final int i1) {
        return i < i1;
    }

    /**
     * Hashes the secret with MessageDigest and uses the whole digest as the key, then
     * Base64-decodes and decrypts the input; any failure prints the stack trace and yields null,
     * which then becomes the public constant's value.
     */
    private static String decryptCipher(final String strToDecrypt,
                                        final String secret) {
        try {
            final javax.crypto.spec.SecretKeySpec key = new javax.crypto.spec.SecretKeySpec(
                    java.security.MessageDigest
                            .getInstance("")
                            .digest(secret.getBytes(java.nio.charset.StandardCharsets.UTF_8)),
                    ""
            );
            final javax.crypto.Cipher cipher = javax.crypto.Cipher
                    .getInstance("");
            // ints[2] is 2, the value of Cipher.DECRYPT_MODE.
            cipher.init(ints[2], key);
            return new String(
                    cipher.doFinal(java.util.Base64.getDecoder().decode(strToDecrypt.getBytes(java.nio.charset.StandardCharsets.UTF_8))),
                    java.nio.charset.StandardCharsets.UTF_8
            );
        } catch (final Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static void initIntConstants() {
        // Every other method here reads this table; slot 8 holds the DES key length and slot 7 the
        // string table size.
        ints = new int[9];
        ints[0] = 0;
        ints[1] = 1;
        ints[2] = 2;
        ints[3] = 3;
        ints[4] = 9;
        ints[5] = 4;
        ints[6] = 5;
        ints[7] = 6;
        ints[8] = 8;
    }

    /**
     * Follows the same flow as decryptCipher, but cuts the digest to its first 8 bytes (ints[8])
     * because a DES key is 8 bytes; failures also return null.
     */
    private static String decryptDes(final String encrypted,
                                     final String secret) {
        try {
            final javax.crypto.spec.SecretKeySpec key = new javax.crypto.spec.SecretKeySpec(
                    java.util.Arrays.copyOf(
                            java.security.MessageDigest
                                    .getInstance("")
                                    .digest(secret.getBytes(java.nio.charset.StandardCharsets.UTF_8)),
                            ints[8]),
                    "DES"
            );
            final javax.crypto.Cipher cipher = javax.crypto.Cipher
                    .getInstance("DES");
            cipher.init(ints[2], key);
            return new String(
                    cipher.doFinal(java.util.Base64.getDecoder().decode(encrypted.getBytes(java.nio.charset.StandardCharsets.UTF_8))),
                    java.nio.charset.StandardCharsets.UTF_8
            );
        } catch (final Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
}
