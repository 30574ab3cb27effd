/*
 * Uses the same hex-in, hex-out AES scheme as DHEncryptUtil, with the same key text: the stored
 * client value plus getEncryptKey, padded or cut to 32 characters. The difference is that it runs
 * in ECB mode with PKCS5 padding and no IV. PreferencesHelper uses only its decrypt path, to read
 * values written in this format and re-encrypt them with DHEncryptUtil. Its client value is a
 * separate static field, so setClientMac must be called on this class as well as on DHEncryptUtil
 * before the two keys match.
 */
package com.android.business.utils;

import android.content.Context;

import java.io.UnsupportedEncodingException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class EncryptUtil {
    /**
     * Implemented in native code; its result forms the tail of the key text here and in
     * DHEncryptUtil, so both classes derive the same key from the same client value.
     */
    public static native String getEncryptKey();

    public static native String getAppKey();

    public static native String getUpdateAppKey();

    /**
     * ECB encrypts each 16-byte block on its own with no IV, so equal text under the same key
     * always gives equal hex.
     */
    private static final String CipherMode = "AES/ECB/PKCS5Padding";
    private static String IMEI;

    private static String byte2hex(byte[] b) {
        StringBuilder sb = new StringBuilder(b.length * 2);
        String tmp = "";
        for (int n = 0; n < b.length; n++) {
            // 整数转成十六进制表示
            tmp = (Integer.toHexString(b[n] & 0XFF));
            if (tmp.length() == 1) {
                sb.append("0");
            }
            sb.append(tmp);
        }
        return sb.toString().toUpperCase(); // 转成大写
    }

    private static SecretKeySpec createKey(String aesKey) {
        if (aesKey == null) {
            aesKey = "";
        }
        // Same padding and cutting rule as DHEncryptUtil: a 40-character key text keeps only its
        // first 32 characters.
        StringBuilder sb_aesKey = new StringBuilder(32);
        sb_aesKey.append(aesKey);
        while (sb_aesKey.length() < 32) {
            sb_aesKey.append("0");
        }
        if (sb_aesKey.length() > 32) {
            sb_aesKey.setLength(32);
        }

        byte[] bytes = null;
        try {
            bytes = sb_aesKey.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return new SecretKeySpec(bytes, "AES");
    }

    private static byte[] decrypt(byte[] encrypted, String aesKey) {
        try {
            SecretKeySpec keySpec = createKey(aesKey);
            Cipher c_decrypt = Cipher.getInstance(CipherMode);
            // ECB takes no IV, so init gets the key alone; a wrong key or bad padding throws in
            // doFinal, and the method returns null.
            c_decrypt.init(Cipher.DECRYPT_MODE, keySpec);
            return c_decrypt.doFinal(encrypted);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static byte[] encrypt(byte[] bytes, String aesKey) {
        try {
            SecretKeySpec keySpec = createKey(aesKey);
            Cipher c_encrypt = Cipher.getInstance(CipherMode);
            c_encrypt.init(Cipher.ENCRYPT_MODE, keySpec);
            byte[] encrypted = c_encrypt.doFinal(bytes);

            return encrypted;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static String getClientMac(Context context) {
        return IMEI;
    }

    /**
     * 十六进制字符串转二进制
     *
     * @param str 要转换的字符串
     * @return 转换后的二进制数组
     */
    private static byte[] hex2byte(String str) {
        if (str == null || str.length() < 2) {
            return new byte[0];
        }
        str = str.toLowerCase();
        // Two hex digits make one byte: "0aFF" lowercases to "0aff" and gives {0x0A, (byte)0xFF};
        // strings under 2 characters give an empty array.
        byte ret[] = new byte[str.length() / 2];
        for (int i = 0; i < ret.length; i++) {
            ret[i] =
                (byte)
                    (Integer.parseInt(str.substring(i * 2, i * 2 + 2),
                        16) & 0xff);
        }
        return ret;
    }

    public static void setClientMac(String ClientMac) {
        IMEI = ClientMac;
    }

    private static String decrypt(String aesKey, String strIn) {
        byte[] bytes = null;
        try {
            bytes = hex2byte(strIn);
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        // A parse failure leaves bytes null, which makes the cipher call fail and this method
        // return null.
        bytes = decrypt(bytes, aesKey);
        if (bytes == null) {
            return null;
        }
        String strOut = null;
        try {
            strOut = new String(bytes, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return strOut;
    }

    private static String encrypt(String aesKey, String strIn) {
        byte[] bytes = null;
        try {
            bytes = strIn.getBytes("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        bytes = encrypt(bytes, aesKey);

        return byte2hex(bytes);
    }

    public static String encrypt(Context context, Object obj) {
        // Only the object's string form is encrypted, so the int 5 and the String "5" give the
        // same hex.
        String strInput = String.valueOf(obj);

        String strKey = getClientMac(context) + getEncryptKey();

        String strOut = encrypt(strKey, strInput);
        return strOut;
    }

    public static String decrypt(Context context, String strIn) {
        String strKey = getClientMac(context) + getEncryptKey();

        String strOut = decrypt(strKey, strIn);
        return strOut;
    }
}
