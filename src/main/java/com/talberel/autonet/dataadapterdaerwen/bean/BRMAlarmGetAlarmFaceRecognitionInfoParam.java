package com.talberel.autonet.dataadapterdaerwen.bean;

/**
 * Request of BRM.Alarm.GetAlarmFaceRecognitionInfo: the session, user, token and app, the method,
 * and under data the path and the alarm's code.
 */
public class BRMAlarmGetAlarmFaceRecognitionInfoParam {
	public String sessionId;
	public String userId;
	public String token;
	public String appId;
	public String method;
	public DataBean data;

	public BRMAlarmGetAlarmFaceRecognitionInfoParam(String sessionId, String userId, String token, String appId, String method, DataBean data) {
		this.sessionId = sessionId;
		this.userId = userId;
		this.token = token;
		this.appId = appId;
		this.method = method;
		this.data = data;
	}

	public static class DataBean {
		public String url;
		public String alarmCode;

		public DataBean(String url, String alarmCode) {
			this.url = url;
			this.alarmCode = alarmCode;
		}
	}
}
