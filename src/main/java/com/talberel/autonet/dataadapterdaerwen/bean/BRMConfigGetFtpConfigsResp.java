/*
 * Models a response with a success flag, a string code, an error message and a DataBean wrapping a
 * list of ConfigsBean entries of four strings each. Values come in through setters or constructors
 * and go out through getters. toString renders the outer fields and delegates to
 * DataBean.toString. That in turn formats the list through listToString and each entry's own
 * toString.
 */
package com.talberel.autonet.dataadapterdaerwen.bean;

import java.util.List;

public class BRMConfigGetFtpConfigsResp {
	public boolean success;
	public String code;
	public String errMsg;
	public DataBean data;

	public BRMConfigGetFtpConfigsResp() {
	}

	public String getCode() {
		return code;
	}

	public DataBean getData() {
		return data;
	}

	public String getErrMsg() {
		return errMsg;
	}

	public boolean getSuccess() {
		return success;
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

	public void setSuccess(boolean success) {
		this.success = success;
	}

	/**
	 * A null data prints as null, and a null configs list prints as [].
	 */
	public String toString(){
		return "{success:" + success +","
			+ "code:" + code +","
			+ "errMsg:" + errMsg +","
			+ "data:" + data +"}";
	}


	public BRMConfigGetFtpConfigsResp(boolean success, String code, String errMsg, DataBean data) {
		this.success = success;
		this.code = code;
		this.errMsg = errMsg;
		this.data = data;
	}



	/**
	 * Payload wrapper whose only content is the configs list. Its rendering is produced by
	 * listToString.
	 */
	public static class DataBean {
		public List<ConfigsBean> configs;

		public DataBean() {
		}

		public List<ConfigsBean> getConfigs() {
			return configs;
		}

		public void setConfigs(List configs) {
			this.configs = configs;
		}

		/**
		 * Wraps the list text in {configs:...}, so a null or empty list gives {configs:[]}.
		 */
		public String toString(){
			return "{configs:" + listToString(configs) +"}";
		}

		/**
		 * Returns [] for a null or empty list. Otherwise it appends each element's toString
		 * followed by a comma. Because the list is non-empty on this path, the last character is
		 * always a comma, which is removed before the closing bracket. Two entries A and B give
		 * [A,B].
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


		public DataBean(List configs) {
			this.configs = configs;
		}


		/**
		 * One entry of the configs list, holding dataType, username, password and addr. toString
		 * prints them in that order, matching the four-argument constructor.
		 */
		public static class ConfigsBean {
			public String dataType;
			public String username;
			public String password;
			public String addr;

			public ConfigsBean() {
			}

			public String getAddr() {
				return addr;
			}

			public String getDataType() {
				return dataType;
			}

			public String getPassword() {
				return password;
			}

			public String getUsername() {
				return username;
			}

			public void setAddr(String addr) {
				this.addr = addr;
			}

			public void setDataType(String dataType) {
				this.dataType = dataType;
			}

			public void setPassword(String password) {
				this.password = password;
			}

			public void setUsername(String username) {
				this.username = username;
			}
			public String toString(){
				return "{dataType:" + dataType +","
					+ "username:" + username +","
					+ "password:" + password +","
					+ "addr:" + addr +"}";
			}


			public ConfigsBean(String dataType, String username, String password, String addr) {
				this.dataType = dataType;
				this.username = username;
				this.password = password;
				this.addr = addr;
			}
		}
	}
}
