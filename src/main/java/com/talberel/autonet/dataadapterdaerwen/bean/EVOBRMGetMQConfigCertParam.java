/*
 * Holds one publicKey string and renders it as a single publicKey=value line ended by a newline,
 * or as {publicKey:value} for printing.
 */
package com.talberel.autonet.dataadapterdaerwen.bean;

public class EVOBRMGetMQConfigCertParam {
	public String publicKey;

	public EVOBRMGetMQConfigCertParam() {}

	public EVOBRMGetMQConfigCertParam(String publicKey) {
		this.publicKey = publicKey;
	}

	public String getPublicKey() {
		return this.publicKey;
	}

	public String getUrlEncodedParam() {
		return "publicKey=" + this.publicKey + "\n";
	}

	public void setPublicKey(String publicKey) {
		this.publicKey = publicKey;
	}

	public String toString() {
		return "{publicKey:" + this.publicKey + "}";
	}
}
