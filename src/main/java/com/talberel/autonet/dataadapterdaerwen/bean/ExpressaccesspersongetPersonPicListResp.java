package com.talberel.autonet.dataadapterdaerwen.bean;

import java.util.List;

/**
 * Answer of a page of the door persons' pictures.
 */
public class ExpressaccesspersongetPersonPicListResp {
	public String code;
	public DataBean data;

	public static class DataBean {
		public List<PageDataBean> pageData;

		public static class PageDataBean {
			public String personId;
			public String pic;
		}
	}
}
