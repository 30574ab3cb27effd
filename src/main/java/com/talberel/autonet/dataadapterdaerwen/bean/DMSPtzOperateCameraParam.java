package com.talberel.autonet.dataadapterdaerwen.bean;

/**
 * Request of DMS.Ptz.OperateCamera (zoom, focus or aperture): the client, the method, and under data the path, the device, the step, the command, the operation, the channel and the extras.
 */
public class DMSPtzOperateCameraParam {
	public String clientType;
	public String clientMac;
	public String clientPushId;
	public String project;
	public String method;
	public DataBean data;

	public DMSPtzOperateCameraParam(String clientType, String clientMac, String clientPushId, String project, String method, DataBean data) {
		this.clientType = clientType;
		this.clientMac = clientMac;
		this.clientPushId = clientPushId;
		this.project = project;
		this.method = method;
		this.data = data;
	}

	public static class DataBean {
		public String optional;
		public String deviceCode;
		public String step;
		public String command;
		public String operateType;
		public String channelId;
		public String extend;
		public String magicId;

		public DataBean(String optional, String deviceCode, String step, String command, String operateType, String channelId, String extend, String magicId) {
			this.optional = optional;
			this.deviceCode = deviceCode;
			this.step = step;
			this.command = command;
			this.operateType = operateType;
			this.channelId = channelId;
			this.extend = extend;
			this.magicId = magicId;
		}
	}
}
