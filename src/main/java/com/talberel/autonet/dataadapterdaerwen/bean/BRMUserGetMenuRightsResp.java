/*
 * Carries a response with an int code, a desc string and a DataBean holding two string lists. It
 * is filled through setters or the constructor and read through getters. toString nests the
 * payload rendering, and the payload formats both lists through listToString.
 */
package com.talberel.autonet.dataadapterdaerwen.bean;

import java.util.List;

public class BRMUserGetMenuRightsResp {
	public int code;
	public String desc;
	public DataBean data;

	public BRMUserGetMenuRightsResp() {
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


	public BRMUserGetMenuRightsResp(int code, String desc, DataBean data) {
		this.code = code;
		this.desc = desc;
		this.data = data;
	}



	/**
	 * Payload with two independent string lists. Each list is rendered on its own, so one may be
	 * null while the other has entries.
	 */
	public static class DataBean {
		public List<String> menuRights;
		public List<String> forbiddenMenus;

		public DataBean() {
		}

		public List<String> getForbiddenMenus() {
			return forbiddenMenus;
		}

		public List<String> getMenuRights() {
			return menuRights;
		}

		public void setForbiddenMenus(List forbiddenMenus) {
			this.forbiddenMenus = forbiddenMenus;
		}

		public void setMenuRights(List menuRights) {
			this.menuRights = menuRights;
		}

		/**
		 * Calls listToString once per list. For menuRights [a, b] and a null forbiddenMenus the
		 * result is {menuRights:[a,b],forbiddenMenus:[]}.
		 */
		public String toString(){
			return "{menuRights:" + listToString(menuRights) +","
				+ "forbiddenMenus:" + listToString(forbiddenMenus) +"}";
		}

		/**
		 * Returns [] for a null or empty list. Otherwise it appends each element followed by a
		 * comma, then deletes the final comma, which is always present on this path. Elements a
		 * and b yield [a,b].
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


		public DataBean(List menuRights, List forbiddenMenus) {
			this.menuRights = menuRights;
			this.forbiddenMenus = forbiddenMenus;
		}

	}
}
