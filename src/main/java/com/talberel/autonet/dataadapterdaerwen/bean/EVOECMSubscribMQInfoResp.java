package com.talberel.autonet.dataadapterdaerwen.bean;

/**
 * Answer of the MQ subscription: whether it was taken.
 */
public class EVOECMSubscribMQInfoResp {
	public boolean success;
	public String code;
	public String errMsg;
}
