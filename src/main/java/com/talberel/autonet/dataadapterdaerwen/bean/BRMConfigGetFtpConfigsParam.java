/*
 * Holds six request fields, five strings plus a DataBean payload carrying optional and dataType
 * strings. The fields are set through the constructor or setters. They are rendered either as
 * newline-separated key=value lines or as a brace-wrapped key:value string. Both forms take the
 * payload text from DataBean.toString.
 */
package com.talberel.autonet.dataadapterdaerwen.bean;

public class BRMConfigGetFtpConfigsParam {
	public String clientType;
	public String clientMac;
	public String clientPushId;
	public String project;
	public String method;
	public DataBean data;

	public BRMConfigGetFtpConfigsParam() {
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
	 * Emits one line per field in the order clientType, clientMac, clientPushId, project, method,
	 * data, each terminated by a newline. A payload with optional o and dataType t gives the final
	 * line data={optional:o,dataType:t}.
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
	 * Same field order as the line form, but comma-joined inside braces. The payload's own braces
	 * nest inside, e.g. ...method:m,data:{optional:o,dataType:t}}.
	 */
	public String toString(){
		return "{clientType:" + clientType +","
			+ "clientMac:" + clientMac +","
			+ "clientPushId:" + clientPushId +","
			+ "project:" + project +","
			+ "method:" + method +","
			+ "data:" + data.toString() +"}";
	}


	public BRMConfigGetFtpConfigsParam(String clientType, String clientMac, String clientPushId, String project, String method, DataBean data) {
		this.clientType = clientType;
		this.clientMac = clientMac;
		this.clientPushId = clientPushId;
		this.project = project;
		this.method = method;
		this.data = data;
	}



	/**
	 * Payload nested under data. The two-argument constructor takes optional first and dataType
	 * second, matching the order toString prints them in.
	 */
	public static class DataBean {
		public String optional;
		public String dataType;

		public DataBean() {
		}

		public String getDataType() {
			return dataType;
		}

		public String getOptional() {
			return optional;
		}

		public void setDataType(String dataType) {
			this.dataType = dataType;
		}

		public void setOptional(String optional) {
			this.optional = optional;
		}
		public String toString(){
			return "{optional:" + optional +","
				+ "dataType:" + dataType +"}";
		}


		public DataBean(String optional, String dataType) {
			this.optional = optional;
			this.dataType = dataType;
		}
	}
}
