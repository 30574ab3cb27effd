package com.talberel.autonet.dataadapterdaerwen.bean;

/**
 * Answer of an alarm subscription's status: whether its pushes are on ("true").
 */
public class EVOLINKAGESubscribeOrderResp {
	public String code;
	public DataBean data;

	public static class DataBean {
		public String pushStatus;
	}
}
