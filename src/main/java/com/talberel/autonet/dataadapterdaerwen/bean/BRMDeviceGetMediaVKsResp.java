/*
 * Models a response with an int code, a desc string and a DataBean wrapping a list of VksBean
 * entries, each holding four strings. Setters and constructors fill the structure, and getters
 * read it. toString renders the outer fields and delegates to DataBean.toString, which formats the
 * list through listToString and each entry's own toString.
 */
package com.talberel.autonet.dataadapterdaerwen.bean;

import java.util.List;

public class BRMDeviceGetMediaVKsResp {
	public int code;
	public String desc;
	public DataBean data;

	public BRMDeviceGetMediaVKsResp() {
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
	 * A null data prints as null; a null or empty vks list inside it prints as [].
	 */
	public String toString(){
		return "{code:" + code +","
			+ "desc:" + desc +","
			+ "data:" + data +"}";
	}


	public BRMDeviceGetMediaVKsResp(int code, String desc, DataBean data) {
		this.code = code;
		this.desc = desc;
		this.data = data;
	}



	/**
	 * Payload wrapper whose only content is the vks list.
	 */
	public static class DataBean {
		public List<VksBean> vks;

		public DataBean() {
		}

		public List<VksBean> getVks() {
			return vks;
		}

		public void setVks(List vks) {
			this.vks = vks;
		}

		/**
		 * Wraps the list text as {vks:...}. A null or empty list yields {vks:[]}.
		 */
		public String toString(){
			return "{vks:" + listToString(vks) +"}";
		}

		/**
		 * Gives [] for a null or empty list. Otherwise it writes each element's toString plus a
		 * comma. On this path at least one comma was appended, so deleting the last character
		 * always removes a separator. Two entries A and B yield [A,B].
		 */
		public String listToString(List list){
			if (list == null||list.size()==0){
				return "[]";
			}else{
				StringBuffer sb = new StringBuffer();
				sb.append("[");
				for (Object obj :list){
					sb.append(obj.toString());
					sb.append(",");
				}
				// drop the trailing separator
				sb.delete(sb.length()-1,sb.length());
				sb.append("]");
				return sb.toString();
			}
		}


		public DataBean(List vks) {
			this.vks = vks;
		}


		/**
		 * One element of the vks list with vkId, vkValue, algorithm and createDate strings,
		 * printed by toString in that order.
		 */
		public static class VksBean {
			public String vkId;
			public String vkValue;
			public String algorithm;
			public String createDate;

			public VksBean() {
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
			public String toString(){
				return "{vkId:" + vkId +","
					+ "vkValue:" + vkValue +","
					+ "algorithm:" + algorithm +","
					+ "createDate:" + createDate +"}";
			}


			public VksBean(String vkId, String vkValue, String algorithm, String createDate) {
				this.vkId = vkId;
				this.vkValue = vkValue;
				this.algorithm = algorithm;
				this.createDate = createDate;
			}
		}
	}
}
