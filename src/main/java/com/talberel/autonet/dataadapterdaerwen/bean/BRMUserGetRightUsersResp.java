package com.talberel.autonet.dataadapterdaerwen.bean;

import java.util.List;

/**
 * Answer of BRM.User.GetRightUsers: the users who have rights on the resource.
 */
public class BRMUserGetRightUsersResp {
	public String code;
	public DataBean data;

	public static class DataBean {
		public List<String> users;
	}
}
