package com.talberel.autonet.dataadapterdaerwen.bean;

/**
 * Answer of the doors' global control status.
 */
public class ExpressaccessdoorgetGlobalControlStatusResp {
	public String code;
	public DataBean data;

	public static class DataBean {
		public String status;
	}
}
