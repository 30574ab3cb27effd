package com.talberel.autonet.dataadapterdaerwen.bean;

/**
 * Answer of a PTZ operation: whether it was done.
 */
public class DMSPtzOperateDirectResp {
	public boolean success;
	public String code;
	public String errMsg;
}
