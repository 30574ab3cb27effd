/*
 * Holds a response with string status fields and a data node of fourteen fields: two longs, five
 * ints, six strings and a list of Long ids. Every level is a mutable bean with public fields, both
 * constructors and accessors. toString renders the data node inside the outer braces, and the id
 * list goes through the local listToString helper.
 */
package com.talberel.autonet.dataadapterdaerwen.bean;

import java.util.Iterator;
import java.util.List;

public class EVOBRMGetUserDetailResp {
	/**
	 * success is a String, so the status is compared as text, and a missing value stays null
	 * rather than false.
	 */
	public String success;
	public String code;
	public String errMsg;
	public EVOBRMGetUserDetailResp.DataBean data;

	public EVOBRMGetUserDetailResp() {}

	public EVOBRMGetUserDetailResp(
			String success, String code, String errMsg, EVOBRMGetUserDetailResp.DataBean data) {
		this.success = success;
		this.code = code;
		this.errMsg = errMsg;
		this.data = data;
	}

	public String getCode() {
		return this.code;
	}

	public EVOBRMGetUserDetailResp.DataBean getData() {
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

	public void setData(EVOBRMGetUserDetailResp.DataBean data) {
		this.data = data;
	}

	public void setErrMsg(String errMsg) {
		this.errMsg = errMsg;
	}

	public void setSuccess(String success) {
		this.success = success;
	}

	/**
	 * A null data prints as null.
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
	 * The is-prefixed fields are ints, not booleans. They hold whatever number arrives and default
	 * to 0 when unset, and nothing here limits them to 0 or 1.
	 */
	public static class DataBean {
		/**
		 * id and personId are longs, so unset values read as 0, the same as a real 0.
		 */
		public long id;
		public String loginName;
		public String userName;
		public int isReuse;
		public long personId;
		public String ownerCode;
		public int isOnline;
		public List<Long> roleIdList;
		public int isGuide;
		public int isInitialPassword;
		public int privacyProtection;
		public String facePath;
		/**
		 * completeImgUrl and facePath are separate strings; nothing here derives one from the
		 * other.
		 */
		public String completeImgUrl;
		public String passwordStrength;

		public DataBean() {}

		/**
		 * Fourteen positional arguments with repeated types (five ints, six strings, two longs)
		 * mean a swapped pair of same-typed values compiles silently, so pass them in field order.
		 */
		public DataBean(
				long id,
				String loginName,
				String userName,
				int isReuse,
				long personId,
				String ownerCode,
				int isOnline,
				List<Long> roleIdList,
				int isGuide,
				int isInitialPassword,
				int privacyProtection,
				String facePath,
				String completeImgUrl,
				String passwordStrength) {
			this.id = id;
			this.loginName = loginName;
			this.userName = userName;
			this.isReuse = isReuse;
			this.personId = personId;
			this.ownerCode = ownerCode;
			this.isOnline = isOnline;
			this.roleIdList = roleIdList;
			this.isGuide = isGuide;
			this.isInitialPassword = isInitialPassword;
			this.privacyProtection = privacyProtection;
			this.facePath = facePath;
			this.completeImgUrl = completeImgUrl;
			this.passwordStrength = passwordStrength;
		}

		public String getCompleteImgUrl() {
			return this.completeImgUrl;
		}

		public String getFacePath() {
			return this.facePath;
		}

		public long getId() {
			return this.id;
		}

		public int getIsGuide() {
			return this.isGuide;
		}

		public int getIsInitialPassword() {
			return this.isInitialPassword;
		}

		public int getIsOnline() {
			return this.isOnline;
		}

		public int getIsReuse() {
			return this.isReuse;
		}

		public String getLoginName() {
			return this.loginName;
		}

		public String getOwnerCode() {
			return this.ownerCode;
		}

		public String getPasswordStrength() {
			return this.passwordStrength;
		}

		public long getPersonId() {
			return this.personId;
		}

		public int getPrivacyProtection() {
			return this.privacyProtection;
		}

		public List<Long> getRoleIdList() {
			return this.roleIdList;
		}

		public String getUserName() {
			return this.userName;
		}

		/**
		 * Null or empty gives []; otherwise each id is followed by a comma and the last comma is
		 * removed, so ids 3 and 7 give [3,7]. A null entry in the list throws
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

		public void setCompleteImgUrl(String completeImgUrl) {
			this.completeImgUrl = completeImgUrl;
		}

		public void setFacePath(String facePath) {
			this.facePath = facePath;
		}

		public void setId(long id) {
			this.id = id;
		}

		public void setIsGuide(int isGuide) {
			this.isGuide = isGuide;
		}

		public void setIsInitialPassword(int isInitialPassword) {
			this.isInitialPassword = isInitialPassword;
		}

		public void setIsOnline(int isOnline) {
			this.isOnline = isOnline;
		}

		public void setIsReuse(int isReuse) {
			this.isReuse = isReuse;
		}

		public void setLoginName(String loginName) {
			this.loginName = loginName;
		}

		public void setOwnerCode(String ownerCode) {
			this.ownerCode = ownerCode;
		}

		public void setPasswordStrength(String passwordStrength) {
			this.passwordStrength = passwordStrength;
		}

		public void setPersonId(long personId) {
			this.personId = personId;
		}

		public void setPrivacyProtection(int privacyProtection) {
			this.privacyProtection = privacyProtection;
		}

		public void setRoleIdList(List<Long> roleIdList) {
			this.roleIdList = roleIdList;
		}

		public void setUserName(String userName) {
			this.userName = userName;
		}

		/**
		 * roleIdList prints through listToString, so null and empty both show [], while unset
		 * string fields print as null and unset numbers as 0.
		 */
		public String toString() {
			return "{id:"
					+ this.id
					+ ",loginName:"
					+ this.loginName
					+ ",userName:"
					+ this.userName
					+ ",isReuse:"
					+ this.isReuse
					+ ",personId:"
					+ this.personId
					+ ",ownerCode:"
					+ this.ownerCode
					+ ",isOnline:"
					+ this.isOnline
					+ ",roleIdList:"
					+ this.listToString(this.roleIdList)
					+ ",isGuide:"
					+ this.isGuide
					+ ",isInitialPassword:"
					+ this.isInitialPassword
					+ ",privacyProtection:"
					+ this.privacyProtection
					+ ",facePath:"
					+ this.facePath
					+ ",completeImgUrl:"
					+ this.completeImgUrl
					+ ",passwordStrength:"
					+ this.passwordStrength
					+ "}";
		}
	}
}
