/*
 * Holds a response whose success is a boolean, plus a data node with a list of menu entries of
 * five strings each. Every level is a mutable bean with public fields, both constructors and
 * accessors. toString walks from the root through DataBean to each MenusBean, and the list is
 * printed by the local listToString helper.
 */
package com.talberel.autonet.dataadapterdaerwen.bean;

import java.util.Iterator;
import java.util.List;

public class EVOBRMGetMenuRightResp {
	/**
	 * The other response beans shown keep success as a String, but here it is a primitive boolean,
	 * so it defaults to false when unset and can never be null.
	 */
	public boolean success;
	public String code;
	public String errMsg;
	public EVOBRMGetMenuRightResp.DataBean data;

	public EVOBRMGetMenuRightResp() {}

	public EVOBRMGetMenuRightResp(
			boolean success,
			String code,
			String errMsg,
			EVOBRMGetMenuRightResp.DataBean data) {
		this.success = success;
		this.code = code;
		this.errMsg = errMsg;
		this.data = data;
	}

	public String getCode() {
		return this.code;
	}

	public EVOBRMGetMenuRightResp.DataBean getData() {
		return this.data;
	}

	public String getErrMsg() {
		return this.errMsg;
	}

	public boolean getSuccess() {
		return this.success;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setData(EVOBRMGetMenuRightResp.DataBean data) {
		this.data = data;
	}

	public void setErrMsg(String errMsg) {
		this.errMsg = errMsg;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	/**
	 * A null data prints as null; success always prints as true or false.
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

	/**
	 * Wraps the menu list; a null list and an empty one both print as menus:[].
	 */
	public static class DataBean {
		public List<EVOBRMGetMenuRightResp.DataBean.MenusBean> menus;

		public DataBean() {}

		public DataBean(List<EVOBRMGetMenuRightResp.DataBean.MenusBean> menus) {
			this.menus = menus;
		}

		public List<EVOBRMGetMenuRightResp.DataBean.MenusBean> getMenus() {
			return this.menus;
		}

		/**
		 * Null or empty gives []; otherwise each element's toString is followed by a comma and the
		 * final comma is deleted, so two menus print as [{...},{...}]. A null element throws
		 * NullPointerException.
		 */
		public String listToString(List list) {
			if (list != null && list.size() != 0) {
				StringBuffer buffer = new StringBuffer();
				buffer.append("[");
				Iterator iterator = list.iterator();

				while (iterator.hasNext()) {
					Object item = iterator.next();
					buffer.append(item.toString());
					buffer.append(",");
				}

				buffer.delete(buffer.length() - 1, buffer.length());
				return buffer.append("]").toString();
			} else {
				return "[]";
			}
		}

		public void setMenus(List<EVOBRMGetMenuRightResp.DataBean.MenusBean> menus) {
			this.menus = menus;
		}

		public String toString() {
			return "{menus:" + this.listToString(this.menus) + "}";
		}

		/**
		 * One menu entry of five strings; menuPath and menuIcon are stored as given, with no
		 * format check.
		 */
		public static class MenusBean {
			public String menuCode;
			public String menuName;
			public String menuIcon;
			public String menuPath;
			public String module;

			public MenusBean() {}

			public MenusBean(
					String menuCode, String menuName, String menuIcon, String menuPath, String module) {
				this.menuCode = menuCode;
				this.menuName = menuName;
				this.menuIcon = menuIcon;
				this.menuPath = menuPath;
				this.module = module;
			}

			public String getMenuCode() {
				return this.menuCode;
			}

			public String getMenuIcon() {
				return this.menuIcon;
			}

			public String getMenuName() {
				return this.menuName;
			}

			public String getMenuPath() {
				return this.menuPath;
			}

			public String getModule() {
				return this.module;
			}

			public void setMenuCode(String menuCode) {
				this.menuCode = menuCode;
			}

			public void setMenuIcon(String menuIcon) {
				this.menuIcon = menuIcon;
			}

			public void setMenuName(String menuName) {
				this.menuName = menuName;
			}

			public void setMenuPath(String menuPath) {
				this.menuPath = menuPath;
			}

			public void setModule(String module) {
				this.module = module;
			}

			/**
			 * Fields print in declared order, for example
			 * {menuCode:m1,menuName:Home,menuIcon:null,menuPath:/home,module:null} when icon and
			 * module are unset.
			 */
			public String toString() {
				return "{menuCode:"
						+ this.menuCode
						+ ",menuName:"
						+ this.menuName
						+ ",menuIcon:"
						+ this.menuIcon
						+ ",menuPath:"
						+ this.menuPath
						+ ",module:"
						+ this.module
						+ "}";
			}
		}
	}
}
