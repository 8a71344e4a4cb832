/*
 * Encrypts and decrypts text with AES in CBC mode with PKCS5 padding, building both the key and
 * the IV from one fixed string. encrypt turns bytes into Base64 ciphertext, and decrypt undoes the
 * Base64 and then the cipher to give text back. Both sides must use the same constants to
 * round-trip. Each method logs any checked crypto exception and returns null instead of throwing.
 */
package com.jalnolio.app.utils;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/***
 * AES加解密算法
 *
 */

public class AesUtil {

    /**
     * AES 是一种可逆加密算法
     */
    private static final String AES = "AES";
    /**
     * SHA1PRNG 随机数算法名
     */
    private static final String SHA1PRNG = "SHA1PRNG";
    /**
     * 偏移量
     */
    private static final String IV = "YOUR_AES_KEY_16B";
    /**
     * AES/CBC/PKCS5Padding
     */
    private static final String CBC_PKCS5_PADDING = "AES/CBC/PKCS5Padding";
    /**
     * The key string has the same value as the IV, so both methods derive identical key and IV
     * bytes from one string.
     */
    public static final String password = IV;


    /**
     * AES加密后进行Base64编码
     *
     * @param cleartext 源数据
     * @return String
     */
    public static String encrypt(String cleartext) {
        // Text is converted with the platform default charset before encryption; the byte[]
        // overload does the actual work.
        return encrypt(cleartext.getBytes());
    }

    /**
     * 加密
     *
     * @param cleartext 源数据
     * @return String
     */
    public static String encrypt(byte[] cleartext) {
        // AES needs a 16-, 24- or 32-byte key, and CBC needs a 16-byte IV. Constant bytes of
        // another length make init throw, and the method then returns null.
        IvParameterSpec zeroIv = new IvParameterSpec(IV.getBytes());
        SecretKeySpec key = new SecretKeySpec(password.getBytes(), AES);
        try {
            Cipher cipher = Cipher.getInstance(CBC_PKCS5_PADDING);
            cipher.init(Cipher.ENCRYPT_MODE, key, zeroIv);
            // PKCS5 padding rounds the output up to the next multiple of 16 bytes: 5 bytes in
            // gives 16 out, and 16 bytes in gives 32 out.
            byte[] encryptedData = cipher.doFinal(cleartext);
            // Base64.DEFAULT inserts line breaks and a trailing newline, and these stay in the
            // returned string.
            String s = new String(android.util.Base64.encode(encryptedData, android.util.Base64.DEFAULT));
            return s;
        } catch (NoSuchAlgorithmException e) {
            LogUtils.e("NoSuchAlgorithmException", e.toString());

        } catch (NoSuchPaddingException e) {
            LogUtils.e("NoSuchAlgorithmException", e.toString());

        } catch (BadPaddingException e) {
            LogUtils.e("NoSuchAlgorithmException", e.toString());

        } catch (InvalidKeyException e) {
            LogUtils.e("NoSuchAlgorithmException", e.toString());

        } catch (IllegalBlockSizeException e) {
            LogUtils.e("NoSuchAlgorithmException", e.toString());

        } catch (InvalidAlgorithmParameterException e) {
            LogUtils.e("NoSuchAlgorithmException", e.toString());

        }
        return null;
    }

    /**
     * 解密
     *
     * @param encrypted 解密数据
     * @return String
     */
    public static String decrypt(String encrypted) {
        // Input must be Base64 as produced by encrypt; DEFAULT decoding accepts the line breaks
        // that encrypt adds.
        byte[] byteMi = android.util.Base64.decode(encrypted,
                android.util.Base64.DEFAULT);
        IvParameterSpec zeroIv = new IvParameterSpec(IV.getBytes());
        SecretKeySpec key = new SecretKeySpec(password.getBytes(), AES);
        try {
            Cipher cipher = Cipher.getInstance(CBC_PKCS5_PADDING);
            cipher.init(Cipher.DECRYPT_MODE, key, zeroIv);
            // A mismatched key or IV, or corrupted ciphertext, usually surfaces here as
            // BadPaddingException; it is caught below and gives null.
            byte[] decryptedData = cipher.doFinal(byteMi);
            // Bytes become text with the platform default charset, matching encrypt(String) on the
            // same platform.
            String sSource = new String(decryptedData);
            return sSource;
        } catch (NoSuchAlgorithmException e) {
            LogUtils.e("NoSuchAlgorithmException", e.toString());

        } catch (NoSuchPaddingException e) {
            LogUtils.e("NoSuchAlgorithmException", e.toString());

        } catch (BadPaddingException e) {
            LogUtils.e("NoSuchAlgorithmException", e.toString());

        } catch (InvalidKeyException e) {
            LogUtils.e("NoSuchAlgorithmException", e.toString());

        } catch (IllegalBlockSizeException e) {
            LogUtils.e("NoSuchAlgorithmException", e.toString());

        } catch (InvalidAlgorithmParameterException e) {
            LogUtils.e("NoSuchAlgorithmException", e.toString());

        }
        return null;
    }


}
