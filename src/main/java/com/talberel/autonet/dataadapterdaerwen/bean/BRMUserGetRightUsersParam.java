package com.talberel.autonet.dataadapterdaerwen.bean;

/**
 * Request of BRM.User.GetRightUsers: the client, the method, and under data the path and the resource whose users are asked for.
 */
public class BRMUserGetRightUsersParam {
	public String clientType;
	public String clientMac;
	public String clientPushId;
	public String project;
	public String method;
	public DataBean data;

	public BRMUserGetRightUsersParam(String clientType, String clientMac, String clientPushId, String project, String method, DataBean data) {
		this.clientType = clientType;
		this.clientMac = clientMac;
		this.clientPushId = clientPushId;
		this.project = project;
		this.method = method;
		this.data = data;
	}

	public static class DataBean {
		public String optional;
		public String resourceId;

		public DataBean(String optional, String resourceId) {
			this.optional = optional;
			this.resourceId = resourceId;
		}
	}
}
