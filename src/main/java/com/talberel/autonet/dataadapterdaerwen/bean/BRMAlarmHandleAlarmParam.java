package com.talberel.autonet.dataadapterdaerwen.bean;

import java.util.List;

/**
 * Request of BRM.Alarm.HandleAlarm: the token, user, tenant and device, the method, and under data
 * the path, the alarm, who handles it, when, its new status, its files and the message.
 */
public class BRMAlarmHandleAlarmParam {
	public String token;
	public String userId;
	public String tenantId;
	public String deviceId;
	public String method;
	public DataBean data;

	public BRMAlarmHandleAlarmParam(String token, String userId, String tenantId, String deviceId, String method, DataBean data) {
		this.token = token;
		this.userId = userId;
		this.tenantId = tenantId;
		this.deviceId = deviceId;
		this.method = method;
		this.data = data;
	}

	public static class DataBean {
		public String url;
		public String alarmId;
		public String handleUser;
		public String handleDate;
		public String handleStatus;
		public List<String> alarmFiles;
		public String handleMessage;

		public DataBean(String url, String alarmId, String handleUser, String handleDate, String handleStatus, List<String> alarmFiles, String handleMessage) {
			this.url = url;
			this.alarmId = alarmId;
			this.handleUser = handleUser;
			this.handleDate = handleDate;
			this.handleStatus = handleStatus;
			this.alarmFiles = alarmFiles;
			this.handleMessage = handleMessage;
		}
	}
}
