/*
 * Carries a response made of an int code, a desc string and a nested DataBean holding a single
 * addr string. It is filled through the setters or the three-argument constructor and read back
 * through the getters. toString nests the payload's rendering, e.g.
 * {code:0,desc:ok,data:{addr:x}}.
 */
package com.talberel.autonet.dataadapterdaerwen.bean;

public class BRMConfigGetEmapInfoResp {
	public int code;
	public String desc;
	public DataBean data;

	public BRMConfigGetEmapInfoResp() {
	}

	public int getCode() {
		return code;
	}

	public DataBean getData() {
		return data;
	}

	public String getDesc() {
		return desc;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public void setData(DataBean data) {
		this.data = data;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	/**
	 * A null data prints as null.
	 */
	public String toString(){
		return "{code:" + code +","
			+ "desc:" + desc +","
			+ "data:" + data +"}";
	}


	public BRMConfigGetEmapInfoResp(int code, String desc, DataBean data) {
		this.code = code;
		this.desc = desc;
		this.data = data;
	}



	/**
	 * Payload under data. It renders as {addr:...}, and a null addr appears as null.
	 */
	public static class DataBean {
		public String addr;

		public DataBean() {
		}

		public String getAddr() {
			return addr;
		}

		public void setAddr(String addr) {
			this.addr = addr;
		}
		public String toString(){
			return "{addr:" + addr +"}";
		}

		public DataBean(String addr) {
			this.addr = addr;
		}
	}
}
