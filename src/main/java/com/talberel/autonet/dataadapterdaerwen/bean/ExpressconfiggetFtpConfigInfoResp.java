package com.talberel.autonet.dataadapterdaerwen.bean;

/**
 * Answer of the FTP configuration: its account and its paths on the local and the wide network.
 */
public class ExpressconfiggetFtpConfigInfoResp {
	public String code;
	public DataBean data;

	public static class DataBean {
		public String userName;
		public String password;
		public String lanPath;
		public String wanPath;
	}
}
