/*
 * Holds six request fields, five plain strings and a nested DataBean payload, and turns them into
 * text. The all-args constructor or the setters fill the fields. getUrlEncodedParam and toString
 * read the same fields in the same order. Both embed the payload through DataBean.toString.
 */
package com.talberel.autonet.dataadapterdaerwen.bean;

public class BRMConfigGetEmapInfoParam {
	public String clientType;
	public String clientMac;
	public String clientPushId;
	public String project;
	public String method;
	public DataBean data;

	public BRMConfigGetEmapInfoParam() {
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
	 * Builds one key=value line per field, each ending in a newline, in field order. Values are
	 * appended as they are, so a null string field reads as null. data is rendered through
	 * DataBean.toString, e.g. a payload with optional x gives the line data={optional:x}.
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
	 * Renders a brace-wrapped key:value form joined by commas. With clientType a and optional x
	 * the text starts {clientType:a, and ends data:{optional:x}}.
	 */
	public String toString(){
		return "{clientType:" + clientType +","
			+ "clientMac:" + clientMac +","
			+ "clientPushId:" + clientPushId +","
			+ "project:" + project +","
			+ "method:" + method +","
			+ "data:" + data.toString() +"}";
	}


	public BRMConfigGetEmapInfoParam(String clientType, String clientMac, String clientPushId, String project, String method, DataBean data) {
		this.clientType = clientType;
		this.clientMac = clientMac;
		this.clientPushId = clientPushId;
		this.project = project;
		this.method = method;
		this.data = data;
	}



	/**
	 * Payload nested under data. Its toString yields {optional:...}, and both outer renderings
	 * embed that text.
	 */
	public static class DataBean {
		public String optional;

		public DataBean() {
		}

		public String getOptional() {
			return optional;
		}

		public void setOptional(String optional) {
			this.optional = optional;
		}
		public String toString(){
			return "{optional:" + optional +"}";
		}

		public DataBean(String optional) {
			this.optional = optional;
		}
	}
}
