/*
 * Null-tolerant text checks and defaults, plus conversion between byte arrays and lowercase hex
 * strings.
 */
package app.util;

import androidx.annotation.Nullable;

public class StringUtils {

    public static boolean isEmpty(@Nullable CharSequence text) {
        return text == null || text.length() == 0;
    }

    /**
     * True for null, empty or white space only.
     */
    public static boolean isBlank(@Nullable CharSequence text) {
        return text == null || text.toString().trim().isEmpty();
    }

    /**
     * True for a non-empty text of white space only.
     */
    public static boolean isSpace(@Nullable CharSequence text) {
        return !isEmpty(text) && text.toString().trim().isEmpty();
    }

    /**
     * True for null, blank or the literal "null".
     */
    public static boolean isInvalid(@Nullable CharSequence text) {
        // isBlank runs first, so text is known to be non-null before toString; " NULL " also
        // counts as invalid after trimming.
        return isBlank(text) || "null".equalsIgnoreCase(text.toString().trim());
    }

    public static String defaultIfEmpty(@Nullable String text, String defaultText) {
        return isEmpty(text) ? defaultText : text;
    }

    /**
     * Another name for defaultIfEmpty: an empty string falls back to the default too, unlike
     * defaultIfNull.
     */
    public static String orDefault(@Nullable String text, String defaultText) {
        return defaultIfEmpty(text, defaultText);
    }

    public static String defaultIfNull(@Nullable String text, String defaultText) {
        return text == null ? defaultText : text;
    }

    public static boolean equals(@Nullable CharSequence a, @Nullable CharSequence b) {
        // Compares contents as strings, so a StringBuilder and a String with the same characters
        // are equal.
        return a == null ? b == null : b != null && a.toString().equals(b.toString());
    }

    public static String bytesToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // The mask keeps negative bytes to two digits: (byte) -1 becomes "ff".
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    public static byte[] hexToBytes(String hex) {
        // Two hex digits per byte; an odd trailing digit is dropped by the integer division, and a
        // non-hex pair throws NumberFormatException. For example, "a1b" gives the single byte
        // 0xa1.
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }
}
