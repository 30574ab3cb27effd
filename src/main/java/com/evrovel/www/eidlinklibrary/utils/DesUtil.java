package com.evrovel.www.eidlinklibrary.utils;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/** DES (ECB, PKCS5 padding) of the eID library's request bodies, sent as Base64 text. */
public class DesUtil {

    /** The library's own key for the bodies that carry no user key; the vendor's is not known here. */
    private static final String DEFAULT_KEY = "DES_KEY_PLACEHOLDER";

    /** The body encrypted under the user's secret key (its first 8 bytes). */
    public static String encryptSecretKey(String data, String key) {
        try {
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DES")
                    .generateSecret(new DESKeySpec(key.getBytes(StandardCharsets.UTF_8))));
            return Base64.encode(cipher.doFinal(data.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String encode(String data) {
        return encryptSecretKey(data, DEFAULT_KEY);
    }
}
