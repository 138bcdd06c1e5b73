/*
 * Encrypts and decrypts text with DES, using a key taken from a fixed string literal and passing
 * ciphertext around as hex via StringUtils, and also computes an MD5 hex digest. Both DES methods
 * build their Cipher from the same "DES" transformation and the same key, so text encrypted by one
 * can be read back by the other.
 */
package app.util;

import androidx.annotation.NonNull;

import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class CryptoUtils {

    public static Key getDesKey(byte[] keyBytes) throws Exception {
        // DESKeySpec uses the first 8 bytes of the array and throws InvalidKeyException if fewer
        // than 8 are given.
        DESKeySpec desKeySpec = new DESKeySpec(keyBytes);
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        return keyFactory.generateSecret(desKeySpec);
    }

    /**
     * 加密
     */
    public static String encryptDes(String plainTextContent) throws Exception {
        byte[] secretKeyBytes = "YOUR_DES_KEY".getBytes();
        // Only the algorithm is named, so mode and padding are the provider's defaults; encryption
        // and decryption must run on the same provider to agree.
        Cipher cipher = Cipher.getInstance("DES");
        //用密匙初始化Cipher对象
        cipher.init(Cipher.ENCRYPT_MODE, getDesKey(secretKeyBytes));
        //执行加密操作
        byte[] bytes = cipher.doFinal(plainTextContent.getBytes(StandardCharsets.UTF_8));
        return StringUtils.bytesToHex(bytes);
    }

    /**
     * 解密
     */
    public static String decryptDes(String encryptedText) throws Exception {
        byte[] secretKeyBytes = "YOUR_DES_KEY".getBytes();
        Cipher cipher = Cipher.getInstance("DES");
        //用密匙初始化Cipher对象
        cipher.init(Cipher.DECRYPT_MODE, getDesKey(secretKeyBytes));
        // Reverses encryptDes: hex to bytes, decrypt, then decode as UTF-8.
        byte[] encrypted = StringUtils.hexToBytes(encryptedText);
        return new String(cipher.doFinal(encrypted), StandardCharsets.UTF_8);
    }

    /**
     * 字符加密（MD5）
     */
    public static @NonNull String md5(String content) {
        byte[] digest;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            digest = md.digest(content.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            // It supports MD5 algorithm always!
            throw new RuntimeException("Huh, MD5 should be supported?", e);
        }
        StringBuilder digestHexBuilder = new StringBuilder(digest.length * 2);
        for (byte b : digest) {
            // Masks to 0..255 so negative bytes print as two hex digits, e.g. -1 becomes ff and 10
            // becomes 0a after padding. This gives 32 characters for the 16-byte digest.
            int i = b & 0xFF;
            if (i < 0x10) {
                // Padding a zero before a single length of HEX string
                digestHexBuilder.append("0");
            }
            digestHexBuilder.append(Integer.toHexString(i));
        }
        return digestHexBuilder.toString();
    }
}
