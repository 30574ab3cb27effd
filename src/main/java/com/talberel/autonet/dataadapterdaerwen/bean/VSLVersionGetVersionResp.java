package com.talberel.autonet.dataadapterdaerwen.bean;

/**
 * Answer of the video service's version: the platform, its software and its protocol version.
 */
public class VSLVersionGetVersionResp {
	public String code;
	public DataBean data;

	public static class DataBean {
		public String platform;
		public String softwareVersion;
		public String protocolVersion;
	}
}
