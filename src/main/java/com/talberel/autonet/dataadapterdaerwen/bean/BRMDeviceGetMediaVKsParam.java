/*
 * Holds six request fields, five strings plus a DataBean payload of optional, deviceCode,
 * startDate and endDate strings. The fields are filled through the all-args constructor or
 * setters. They are rendered either as newline-separated key=value lines or as a brace-wrapped
 * key:value string. Both forms embed the payload through DataBean.toString.
 */
package com.talberel.autonet.dataadapterdaerwen.bean;

public class BRMDeviceGetMediaVKsParam {
	public String clientType;
	public String clientMac;
	public String clientPushId;
	public String project;
	public String method;
	public DataBean data;

	public BRMDeviceGetMediaVKsParam() {
	}

	public String getClientMac() {
		return clientMac;
	}

	public String getClientPushId() {
		return clientPushId;
	}

	public String getClientType() {
		return clientType;
	}

	public DataBean getData() {
		return data;
	}

	public String getMethod() {
		return method;
	}

	public String getProject() {
		return project;
	}

	/**
	 * One newline-terminated key=value line per field, in field order, with values appended
	 * unchanged. The last line carries the whole payload text, e.g.
	 * data={optional:o,deviceCode:d,startDate:s,endDate:e}.
	 */
	public String getUrlEncodedParam() {
		return "clientType=" + clientType +"\n"
			+ "clientMac=" + clientMac +"\n"
			+ "clientPushId=" + clientPushId +"\n"
			+ "project=" + project +"\n"
			+ "method=" + method +"\n"
			+ "data=" + data +"\n";
	}

	public void setClientMac(String clientMac) {
		this.clientMac = clientMac;
	}

	public void setClientPushId(String clientPushId) {
		this.clientPushId = clientPushId;
	}

	public void setClientType(String clientType) {
		this.clientType = clientType;
	}

	public void setData(DataBean data) {
		this.data = data;
	}

	public void setMethod(String method) {
		this.method = method;
	}

	public void setProject(String project) {
		this.project = project;
	}

	/**
	 * Comma-joined key:value form inside braces, with the payload's braces nested at the end after
	 * method.
	 */
	public String toString(){
		return "{clientType:" + clientType +","
			+ "clientMac:" + clientMac +","
			+ "clientPushId:" + clientPushId +","
			+ "project:" + project +","
			+ "method:" + method +","
			+ "data:" + data.toString() +"}";
	}


	public BRMDeviceGetMediaVKsParam(String clientType, String clientMac, String clientPushId, String project, String method, DataBean data) {
		this.clientType = clientType;
		this.clientMac = clientMac;
		this.clientPushId = clientPushId;
		this.project = project;
		this.method = method;
		this.data = data;
	}



	/**
	 * Payload nested under data. startDate and endDate are held as plain strings with no parsing
	 * or ordering check between them.
	 */
	public static class DataBean {
		public String optional;
		public String deviceCode;
		public String startDate;
		public String endDate;

		public DataBean() {
		}

		public String getDeviceCode() {
			return deviceCode;
		}

		public String getEndDate() {
			return endDate;
		}

		public String getOptional() {
			return optional;
		}

		public String getStartDate() {
			return startDate;
		}

		public void setDeviceCode(String deviceCode) {
			this.deviceCode = deviceCode;
		}

		public void setEndDate(String endDate) {
			this.endDate = endDate;
		}

		public void setOptional(String optional) {
			this.optional = optional;
		}

		public void setStartDate(String startDate) {
			this.startDate = startDate;
		}
		/**
		 * Prints optional, deviceCode, startDate, endDate in that order, the same order the
		 * four-argument constructor takes them.
		 */
		public String toString(){
			return "{optional:" + optional +","
				+ "deviceCode:" + deviceCode +","
				+ "startDate:" + startDate +","
				+ "endDate:" + endDate +"}";
		}


		public DataBean(String optional, String deviceCode, String startDate, String endDate) {
			this.optional = optional;
			this.deviceCode = deviceCode;
			this.startDate = startDate;
			this.endDate = endDate;
		}
	}
}
