package com.talberel.autonet.dataadapterdaerwen.bean;

/**
 * Request of DMS.Ptz.OperateDirect (turning a camera): the client, the method, and under data the path, the device, the speed, the direction, the channel and the extras.
 */
public class DMSPtzOperateDirectParam {
	public String clientType;
	public String clientMac;
	public String clientPushId;
	public String project;
	public String method;
	public DataBean data;

	public DMSPtzOperateDirectParam(String clientType, String clientMac, String clientPushId, String project, String method, DataBean data) {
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
		public String stepX;
		public String direct;
		public String channelId;
		public String channelSeq;
		public String extend;
		public String magicId;

		public DataBean(String optional, String deviceCode, String stepX, String direct, String channelId, String channelSeq, String extend, String magicId) {
			this.optional = optional;
			this.deviceCode = deviceCode;
			this.stepX = stepX;
			this.direct = direct;
			this.channelId = channelId;
			this.channelSeq = channelSeq;
			this.extend = extend;
			this.magicId = magicId;
		}
	}
}
