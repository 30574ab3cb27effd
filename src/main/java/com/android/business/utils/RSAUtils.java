/*
 * Wraps RSA key generation, private-key decryption and public-key encryption, with Base64 text on
 * both sides. createKeys returns X.509 public and PKCS#8 private encodings as unwrapped Base64,
 * the form that publicEncrypt and getPrivateKey parse. getPrivateKey's result then feeds
 * privateDecrypt. Ciphering uses PKCS#1 v1.5 padding from the provider named "BC".
 */
package com.android.business.utils;

import android.util.Base64;

import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.interfaces.RSAPrivateKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;

/**
 * RSA加密工具类
 */
public class RSAUtils {

    public static final String RSA_ALGORITHM = "RSA";
    public static final String CHARSET = "UTF-8";
    /**
     * PKCS#1 v1.5 padding uses 11 bytes per block, so a 1024-bit key encrypts at most 128 - 11 =
     * 117 bytes of input; longer data makes doFinal throw.
     */
    public static final String TRANSFORM = "RSA/NONE/PKCS1Padding";
    public static final String PUBLIC_KEY = "publicKey";
    public static final String PRIVATE_KEY = "privateKey";

    /**
     * 生成RSA密钥对 <br>
     * <p>包含公钥和私钥<br>
     *
     * @param keySize 密钥长度<br>
     * @return Map类型 {@see RSAUtils#PUBLIC_KEY} <br>
     * {@see RSAUtils#PRIVATE_KEY} <br>
     */
    public static Map<String, String> createKeys(int keySize) {
        //为RSA算法创建一个KeyPairGenerator对象
        KeyPairGenerator kpg;
        try {
            kpg = KeyPairGenerator.getInstance(RSA_ALGORITHM);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalArgumentException("No such algorithm-->[" + RSA_ALGORITHM + "]");
        }

        //初始化KeyPairGenerator对象
        kpg.initialize(keySize);
        //生成密匙对
        KeyPair keyPair = kpg.generateKeyPair();
        //得到公钥
        Key publicKey = keyPair.getPublic();
        // NO_WRAP keeps each key on a single line, so it can be stored or passed as one string.
        String publicKeyStr = new String(Base64.encode(publicKey.getEncoded(), Base64.NO_WRAP));
        //得到私钥
        Key privateKey = keyPair.getPrivate();
        String privateKeyStr = new String(Base64.encode(privateKey.getEncoded(), Base64.NO_WRAP));
        // The map keys are the PUBLIC_KEY and PRIVATE_KEY constants, which callers use to read the
        // pair back.
        Map<String, String> keyPairMap = new HashMap<String, String>();
        keyPairMap.put(PUBLIC_KEY, publicKeyStr);
        keyPairMap.put(PRIVATE_KEY, privateKeyStr);

        return keyPairMap;
    }

    /**
     * 得到私钥 <br>
     *
     * @param privateKey 密钥字符串（经过base64编码）<br>
     * @throws java.security.NoSuchAlgorithmException <br>
     * @throws java.security.spec.InvalidKeySpecException <br>
     */
    public static RSAPrivateKey getPrivateKey(String privateKey)
            throws NoSuchAlgorithmException, InvalidKeySpecException {
        //通过PKCS#8编码的Key
        byte[] decodFetures2 = Base64.decode(privateKey, Base64.DEFAULT);
        //指定加密算法为RSA
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        // Expects PKCS#8 bytes, as produced by createKeys; other encodings make generatePrivate
        // throw InvalidKeySpecException, which passes to the caller.
        PrivateKey priKey = keyFactory.generatePrivate(new PKCS8EncodedKeySpec(decodFetures2));
        return (RSAPrivateKey) priKey;
    }

    /**
     * 私钥解密 <br>
     *
     * @param data       待解密数据<br>
     * @param privateKey 密钥<br>
     * @return 解密数据 <br>
     */
    public static String privateDecrypt(String data, RSAPrivateKey privateKey) {
        Cipher cipher;
        try {
            cipher = Cipher.getInstance(TRANSFORM, "BC");
            cipher.init(Cipher.DECRYPT_MODE, privateKey);
            byte[] decodeBytes = Base64.decode(data, Base64.NO_WRAP);
            // The plaintext bytes are read with the platform default charset, matching getBytes()
            // in publicEncrypt rather than CHARSET.
            return new String(cipher.doFinal(decodeBytes));
        } catch (Exception e) {
            // Any failure, including a missing "BC" provider or a wrong key, is rethrown unchecked
            // with the input text and the cause attached.
            throw new RuntimeException("\u89e3\u5bc6\u5b57\u7b26\u4e32[" + data + "]\u65f6\u9047\u5230\u5f02\u5e38", e);
        }
    }

    /**
     * 公钥加密 <br>
     *
     * @param data      源数据 <br>
     * @param publicKey 公钥(BASE64编码) <br>
     */
    public static String publicEncrypt(String data, String publicKey) {
        try {
            //通过X509编码的Key,指定加密方式为RSA
            byte[] decode = Base64.decode(publicKey, Base64.DEFAULT);
            // The public key must be Base64 of an X.509 encoding, the form createKeys produces.
            PublicKey pubKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(decode));
            Cipher cipher = Cipher.getInstance(TRANSFORM, "BC");
            cipher.init(Cipher.ENCRYPT_MODE, pubKey);
            // Base64.DEFAULT wraps its output lines, so the result can contain line breaks; a
            // 1024-bit key gives 128 cipher bytes, or 172 Base64 characters before wrapping.
            return Base64.encodeToString(cipher.doFinal(data.getBytes()), Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
            // Unlike privateDecrypt, failures here are printed and reported as null.
            return null;
        }

    }

}
