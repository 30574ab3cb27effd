/*
 * Holds a response with string status fields and a data node carrying one clientP12 string. Both
 * levels are mutable beans with public fields, no-argument and all-field constructors, and
 * accessors. toString prints the data node nested inside the outer braces.
 */
package com.talberel.autonet.dataadapterdaerwen.bean;

public class EVOBRMGetMQConfigCertResp {
	/**
	 * success is a String here, while the menu-right response uses a boolean, so callers compare
	 * text rather than test a flag.
	 */
	public String success;
	public String code;
	public String errMsg;
	public DataBean data;

	public EVOBRMGetMQConfigCertResp() {}

	public EVOBRMGetMQConfigCertResp(String success, String code, String errMsg, DataBean data) {
		this.success = success;
		this.code = code;
		this.errMsg = errMsg;
		this.data = data;
	}

	public String getCode() {
		return this.code;
	}

	public DataBean getData() {
		return this.data;
	}

	public String getErrMsg() {
		return this.errMsg;
	}

	public String getSuccess() {
		return this.success;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setData(DataBean data) {
		this.data = data;
	}

	public void setErrMsg(String errMsg) {
		this.errMsg = errMsg;
	}

	public void setSuccess(String success) {
		this.success = success;
	}

	/**
	 * A null data and null string fields print as "null".
	 */
	public String toString() {
		return "{success:"
				+ this.success
				+ ",code:"
				+ this.code
				+ ",errMsg:"
				+ this.errMsg
				+ ",data:"
				+ this.data
				+ "}";
	}

	public static class DataBean {
		public String clientP12;

		public DataBean() {}

		public DataBean(String clientP12) {
			this.clientP12 = clientP12;
		}

		public String getClientP12() {
			return this.clientP12;
		}

		public void setClientP12(String clientP12) {
			this.clientP12 = clientP12;
		}

		/**
		 * The full clientP12 value goes into the string, so logging this object writes that value
		 * out.
		 */
		public String toString() {
			return "{clientP12:" + this.clientP12 + "}";
		}
	}
}
