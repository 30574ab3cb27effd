/*
 * Encrypts and decrypts strings with AES in CBC mode, producing and reading uppercase hex text.
 * The public encrypt and decrypt build the key text from a stored client value (set through
 * setClientMac) followed by the native key from EncryptUtil. createKey pads or cuts that text to
 * 32 characters, and the cipher runs with an all-zero IV, so both directions match without storing
 * one. Every failure is printed and returned as null rather than thrown.
 */
package com.android.business.utils;

import android.content.Context;

import java.io.UnsupportedEncodingException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class DHEncryptUtil
{
	/**
	 * ISO 10126 padding fills the last block with random bytes, so encrypting the same text twice
	 * gives different hex, and stored values cannot be compared as ciphertext.
	 */
	private static final String CipherMode = "AES/CBC/ISO10126Padding";
	/**
	 * Shared by every call through getClientMac; until setClientMac runs it is null, and string
	 * concatenation then puts the text "null" into the key.
	 */
	private static String IMEI;

	private static String byte2hex(byte[] b)
	{
		StringBuilder sb = new StringBuilder(b.length * 2);
		String tmp = "";
		for (int n = 0; n < b.length; n++)
		{
			// 整数转成十六进制表示
			tmp = (Integer.toHexString(b[n] & 0XFF));
			// Each byte is masked to 0–255 and padded to two digits: 0x0A gives "a", then "0a",
			// and the final uppercase pass makes "0A".
			if (tmp.length() == 1)
			{
				sb.append("0");
			}
			sb.append(tmp);
		}
		return sb.toString().toUpperCase(); // 转成大写
	}

	private static SecretKeySpec createKey(String aesKey)
	{
		if (aesKey == null)
		{
			aesKey = "";
		}
		// Key text is padded with '0' characters or cut to 32, e.g. "abc" becomes "abc" followed
		// by 29 zeros; with ASCII characters this gives a 32-byte AES-256 key.
		StringBuilder sb_aesKey = new StringBuilder(32);
		sb_aesKey.append(aesKey);
		while (sb_aesKey.length() < 32)
		{
			sb_aesKey.append("0");
		}
		if (sb_aesKey.length() > 32)
		{
			sb_aesKey.setLength(32);
		}

		byte[] bytes = null;
		try
		{
			bytes = sb_aesKey.toString().getBytes("UTF-8");
		}
		catch (UnsupportedEncodingException e)
		{
			e.printStackTrace();
		}
		return new SecretKeySpec(bytes, "AES");
	}

	private static byte[] decrypt(byte[] encrypted, String aesKey)
	{
		try
		{
			SecretKeySpec keySpec = createKey(aesKey);
			Cipher c_decrypt = Cipher.getInstance(CipherMode);
			byte[] iv = new byte[c_decrypt.getBlockSize()];
			IvParameterSpec ivSpec = new IvParameterSpec(iv);
			c_decrypt.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
			return c_decrypt.doFinal(encrypted);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return null;
	}

	private static byte[] encrypt(byte[] bytes, String aesKey)
	{
		try
		{
			SecretKeySpec keySpec = createKey(aesKey);
			Cipher c_encrypt = Cipher.getInstance(CipherMode);
			byte[] iv = new byte[c_encrypt.getBlockSize()];
			IvParameterSpec ivSpec = new IvParameterSpec(iv);
			c_encrypt.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);
			byte[] encrypted = c_encrypt.doFinal(bytes);
			return encrypted;
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return null;
	}

	private static String getClientMac(Context context)
	{
		return IMEI;
	}

	/**
	 * 十六进制字符串转二进制
	 * 
	 * @param str 要转换的字符串
	 * @return 转换后的二进制数组
	 */
	private static byte[] hex2byte(String str)
	{
		if (str == null || str.length() < 2)
		{
			return new byte[0];
		}
		str = str.toLowerCase();
		// An odd-length string drops its last character, and a pair that is not hex makes parseInt
		// throw NumberFormatException.
		byte ret[] = new byte[str.length() / 2];
		for (int i = 0; i < ret.length; i++)
		{
			ret[i] = (byte) (Integer.parseInt(str.substring(i * 2, i * 2 + 2), 16) & 0xff);
		}
		return ret;
	}

	public static void setClientMac(String ClientMac)
	{
		IMEI = ClientMac;
	}

	private static String decrypt(String aesKey, String strIn)
	{
		byte[] bytes = null;
		try
		{
			bytes = hex2byte(strIn);
		}
		catch (Exception e1)
		{
			e1.printStackTrace();
		}

		// A hex parse failure leaves bytes null; the cipher call then throws inside its catch-all,
		// so this method returns null.
		bytes = decrypt(bytes, aesKey);
		if (bytes == null)
		{
			return null;
		}
		String strOut = null;
		try
		{
			strOut = new String(bytes, "UTF-8");
		}
		catch (UnsupportedEncodingException e)
		{
			e.printStackTrace();
		}
		return strOut;
	}

	private static String encrypt(String aesKey, String strIn) 
	{
		byte[] bytes = null;
		try
		{
			bytes = strIn.getBytes("UTF-8");
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		bytes = encrypt(bytes, aesKey);
		if (bytes == null)
		{
			return null;
		}
		return byte2hex(bytes);
	}

	/**
	 * String.valueOf turns a null object into the text "null", so null is encrypted rather than
	 * rejected.
	 */
	public static String encrypt(Context context, Object obj)
	{
		String strInput = String.valueOf(obj);
		String strKey = getClientMac(context) + EncryptUtil.getEncryptKey();
		String strOut = encrypt(strKey, strInput);
		return strOut;
	}

	public static String decrypt(Context context, String strIn)
	{
		String strKey = getClientMac(context) + EncryptUtil.getEncryptKey();
		String strOut = decrypt(strKey, strIn);
		return strOut;
	}
}
