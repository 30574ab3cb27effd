package com.talberel.autonet.dataadapterdaerwen.bean;

import java.util.List;

/**
 * Answer of the menus that the user may open.
 */
public class EVOBRMGetUserMenusResp {
	public String code;
	public DataBean data;

	public static class DataBean {
		public List<String> value;
	}
}
