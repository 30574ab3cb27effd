/*
 * Carries a response with an int code, a desc string and a DataBean holding four strings: vkId,
 * vkValue, algorithm and createDate. It is populated through setters or the constructor and read
 * through getters. toString nests the payload rendering inside the outer one.
 */
package com.talberel.autonet.dataadapterdaerwen.bean;

public class BRMDeviceGetCurrentMediaVKResp {
	public int code;
	public String desc;
	public DataBean data;

	public BRMDeviceGetCurrentMediaVKResp() {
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


	public BRMDeviceGetCurrentMediaVKResp(int code, String desc, DataBean data) {
		this.code = code;
		this.desc = desc;
		this.data = data;
	}



	/**
	 * Payload under data. All four fields are plain strings, and createDate is kept as text rather
	 * than parsed.
	 */
	public static class DataBean {
		public String vkId;
		public String vkValue;
		public String algorithm;
		public String createDate;

		public DataBean() {
		}

		public String getAlgorithm() {
			return algorithm;
		}

		public String getCreateDate() {
			return createDate;
		}

		public String getVkId() {
			return vkId;
		}

		public String getVkValue() {
			return vkValue;
		}

		public void setAlgorithm(String algorithm) {
			this.algorithm = algorithm;
		}

		public void setCreateDate(String createDate) {
			this.createDate = createDate;
		}

		public void setVkId(String vkId) {
			this.vkId = vkId;
		}

		public void setVkValue(String vkValue) {
			this.vkValue = vkValue;
		}
		/**
		 * Prints the four fields in declaration order. For vkId 1, vkValue v, algorithm a and
		 * createDate c it gives {vkId:1,vkValue:v,algorithm:a,createDate:c}.
		 */
		public String toString(){
			return "{vkId:" + vkId +","
				+ "vkValue:" + vkValue +","
				+ "algorithm:" + algorithm +","
				+ "createDate:" + createDate +"}";
		}


		public DataBean(String vkId, String vkValue, String algorithm, String createDate) {
			this.vkId = vkId;
			this.vkValue = vkValue;
			this.algorithm = algorithm;
			this.createDate = createDate;
		}
	}
}
