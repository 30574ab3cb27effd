/*
 * Builds the preset point request: the client fields and method sit at the top level, and a nested
 * DataBean carries the path option and the channel, both set once through the constructors.
 */
package com.talberel.autonet.dataadapterdaerwen.bean;

/**
 * Request of DMS.Ptz.GetPresetPoints: the client, the method, and under data the path and the channel.
 */
public class DMSPtzGetPresetPointsParam {
	public String clientType;
	public String clientMac;
	public String clientPushId;
	public String project;
	public String method;
	public DataBean data;

	/**
	 * Copies each argument as given, with no checks, so a null passed in stays null in its field.
	 */
	public DMSPtzGetPresetPointsParam(String clientType, String clientMac, String clientPushId, String project, String method, DataBean data) {
		this.clientType = clientType;
		this.clientMac = clientMac;
		this.clientPushId = clientPushId;
		this.project = project;
		this.method = method;
		this.data = data;
	}

	public static class DataBean {
		public String optional;
		public String channelId;

		public DataBean(String optional, String channelId) {
			this.optional = optional;
			this.channelId = channelId;
		}
	}
}
