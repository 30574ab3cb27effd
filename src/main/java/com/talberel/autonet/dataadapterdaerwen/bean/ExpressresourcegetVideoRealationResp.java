package com.talberel.autonet.dataadapterdaerwen.bean;

import java.util.List;

/**
 * Answer of the video channels related to a door channel.
 */
public class ExpressresourcegetVideoRealationResp {
	public String code;
	public DataBean data;

	public static class DataBean {
		public List<RealationsBean> realations;

		public static class RealationsBean {
			public String deviceId;
		}
	}
}
