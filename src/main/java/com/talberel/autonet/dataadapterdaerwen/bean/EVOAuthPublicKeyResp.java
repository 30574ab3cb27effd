package com.talberel.autonet.dataadapterdaerwen.bean;

/**
 * Answer of the public key that a user's password is encrypted with (Base64 of the key).
 */
public class EVOAuthPublicKeyResp {
	public boolean success;
	public String code;
	public String errMsg;
	public DataBean data;

	public static class DataBean {
		public String publicKey;
	}
}
