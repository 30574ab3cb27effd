/*
 * Holds a magicId string and an int clientType, and renders them as two newline-ended name=value
 * lines or as a brace-wrapped pair.
 */
package com.talberel.autonet.dataadapterdaerwen.bean;

public class EVOBRMHeartbeatParam {
	public String magicId;
	public int clientType;

	public EVOBRMHeartbeatParam() {}

	public EVOBRMHeartbeatParam(String magicId, int clientType) {
		this.magicId = magicId;
		this.clientType = clientType;
	}

	public int getClientType() {
		return this.clientType;
	}

	public String getMagicId() {
		return this.magicId;
	}

	/**
	 * An unset clientType renders as clientType=0. magicId abc with type 1 gives magicId=abc, a
	 * newline, clientType=1 and a final newline.
	 */
	public String getUrlEncodedParam() {
		return "magicId=" + this.magicId + "\n" + "clientType=" + this.clientType + "\n";
	}

	public void setClientType(int clientType) {
		this.clientType = clientType;
	}

	public void setMagicId(String magicId) {
		this.magicId = magicId;
	}

	public String toString() {
		return "{magicId:" + this.magicId + ",clientType:" + this.clientType + "}";
	}
}
