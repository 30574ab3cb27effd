/*
 * Holds a response tree: string status fields and a data node carrying a list of organizations,
 * each with its own device and channel lists. Every level is a mutable bean with public fields, a
 * no-argument and an all-field constructor, and getters and setters, so it can be filled field by
 * field or in one call. Each toString builds brace-wrapped key:value text and calls into the level
 * below, so printing the root prints the whole tree. Lists are rendered by a local listToString
 * helper.
 */
package com.talberel.autonet.dataadapterdaerwen.bean;

import java.util.Iterator;
import java.util.List;

public class EVOBRMGetDeviceOrgResp {
	/**
	 * success is a String, not a boolean, so the text is stored as given and no parsing happens
	 * here.
	 */
	public String success;
	public String code;
	public String errMsg;
	public DataBean data;

	public EVOBRMGetDeviceOrgResp() {}

	public EVOBRMGetDeviceOrgResp(
			String success,
			String code,
			String errMsg,
			EVOBRMGetDeviceOrgResp.DataBean data) {
		this.success = success;
		this.code = code;
		this.errMsg = errMsg;
		this.data = data;
	}

	public String getCode() {
		return this.code;
	}

	public EVOBRMGetDeviceOrgResp.DataBean getData() {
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

	public void setData(EVOBRMGetDeviceOrgResp.DataBean data) {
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
		// data goes through DataBean.toString, which renders every organization with its devices
		// and channels, so this single call walks the whole tree.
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
	 * Wraps the organization list; a null list and an empty one both print as organizations:[].
	 */
	public static class DataBean {
		public List<EVOBRMGetDeviceOrgResp.DataBean.OrganizationsBean> organizations;

		public DataBean() {}

		public DataBean(List<EVOBRMGetDeviceOrgResp.DataBean.OrganizationsBean> organizations) {
			this.organizations = organizations;
		}

		public List<EVOBRMGetDeviceOrgResp.DataBean.OrganizationsBean> getOrganizations() {
			return this.organizations;
		}

		/**
		 * Null or empty gives []; otherwise each element's toString is followed by a comma and the
		 * trailing comma is then deleted, so elements a and b give [a,b, and then [a,b]. The
		 * delete always removes a comma because this branch appended at least one. A null element
		 * throws NullPointerException at item.toString().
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

		public void setOrganizations(List<EVOBRMGetDeviceOrgResp.DataBean.OrganizationsBean> organizations) {
			this.organizations = organizations;
		}

		public String toString() {
			return "{organizations:" + this.listToString(this.organizations) + "}";
		}

		/**
		 * One organization; parentCode holds another organization's code as plain text, and
		 * nothing in this class links or checks it against the list.
		 */
		public static class OrganizationsBean {
			public String code;
			public String parentCode;
			public String name;
			/**
			 * The int fields orgsCount, sort and domainId default to 0 when left unset, so an
			 * absent value reads the same as a real 0.
			 */
			public int orgsCount;
			public int sort;
			public String sn;
			public int domainId;
			public List<EVOBRMGetDeviceOrgResp.DataBean.OrganizationsBean.DeviceBean> device;
			public List<EVOBRMGetDeviceOrgResp.DataBean.OrganizationsBean.ChannelBean> channel;

			public OrganizationsBean() {}

			public OrganizationsBean(
					String code,
					String parentCode,
					String name,
					int orgsCount,
					int sort,
					String sn,
					int domainId,
					List<EVOBRMGetDeviceOrgResp.DataBean.OrganizationsBean.DeviceBean> device,
					List<EVOBRMGetDeviceOrgResp.DataBean.OrganizationsBean.ChannelBean> channel) {
				this.code = code;
				this.parentCode = parentCode;
				this.name = name;
				this.orgsCount = orgsCount;
				this.sort = sort;
				this.sn = sn;
				this.domainId = domainId;
				this.device = device;
				this.channel = channel;
			}

			public List<EVOBRMGetDeviceOrgResp.DataBean.OrganizationsBean.ChannelBean> getChannel() {
				return this.channel;
			}

			public String getCode() {
				return this.code;
			}

			public List<EVOBRMGetDeviceOrgResp.DataBean.OrganizationsBean.DeviceBean> getDevice() {
				return this.device;
			}

			public int getDomainId() {
				return this.domainId;
			}

			public String getName() {
				return this.name;
			}

			public int getOrgsCount() {
				return this.orgsCount;
			}

			public String getParentCode() {
				return this.parentCode;
			}

			public String getSn() {
				return this.sn;
			}

			public int getSort() {
				return this.sort;
			}

			/**
			 * Same logic as DataBean.listToString; OrganizationsBean is static and has no DataBean
			 * to call, so this copy renders the device and channel lists.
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

			public void setChannel(List<EVOBRMGetDeviceOrgResp.DataBean.OrganizationsBean.ChannelBean> channel) {
				this.channel = channel;
			}

			public void setCode(String code) {
				this.code = code;
			}

			public void setDevice(List<EVOBRMGetDeviceOrgResp.DataBean.OrganizationsBean.DeviceBean> device) {
				this.device = device;
			}

			public void setDomainId(int domainId) {
				this.domainId = domainId;
			}

			public void setName(String name) {
				this.name = name;
			}

			public void setOrgsCount(int orgsCount) {
				this.orgsCount = orgsCount;
			}

			public void setParentCode(String parentCode) {
				this.parentCode = parentCode;
			}

			public void setSn(String sn) {
				this.sn = sn;
			}

			public void setSort(int sort) {
				this.sort = sort;
			}

			/**
			 * Null device or channel lists print as [] here, while a null name prints as null, so
			 * [] does not show whether the list was present.
			 */
			public String toString() {
				return "{code:"
						+ this.code
						+ ",parentCode:"
						+ this.parentCode
						+ ",name:"
						+ this.name
						+ ",orgsCount:"
						+ this.orgsCount
						+ ",sort:"
						+ this.sort
						+ ",sn:"
						+ this.sn
						+ ",domainId:"
						+ this.domainId
						+ ",device:"
						+ this.listToString(this.device)
						+ ",channel:"
						+ this.listToString(this.channel)
						+ "}";
			}

			/**
			 * One channel entry; deviceCode and ownerCode are plain strings that nothing in this
			 * class resolves.
			 */
			public static class ChannelBean {
				public String id;
				public String deviceCode;
				public String ownerCode;
				public int pIdType;
				public int sort;

				public ChannelBean() {}

				public ChannelBean(String id, String deviceCode, String ownerCode, int pIdType, int sort) {
					this.id = id;
					this.deviceCode = deviceCode;
					this.ownerCode = ownerCode;
					this.pIdType = pIdType;
					this.sort = sort;
				}

				public String getDeviceCode() {
					return this.deviceCode;
				}

				public String getId() {
					return this.id;
				}

				public String getOwnerCode() {
					return this.ownerCode;
				}

				/**
				 * Under JavaBeans naming this getter maps to property PIdType, because two leading
				 * capitals keep their case, so accessor-based and field-based mapping can see
				 * different names; DeviceBean.getPId behaves the same way.
				 */
				public int getPIdType() {
					return this.pIdType;
				}

				public int getSort() {
					return this.sort;
				}

				public void setDeviceCode(String deviceCode) {
					this.deviceCode = deviceCode;
				}

				public void setId(String id) {
					this.id = id;
				}

				public void setOwnerCode(String ownerCode) {
					this.ownerCode = ownerCode;
				}

				public void setPIdType(int pIdType) {
					this.pIdType = pIdType;
				}

				public void setSort(int sort) {
					this.sort = sort;
				}

				public String toString() {
					return "{id:"
							+ this.id
							+ ",deviceCode:"
							+ this.deviceCode
							+ ",ownerCode:"
							+ this.ownerCode
							+ ",pIdType:"
							+ this.pIdType
							+ ",sort:"
							+ this.sort
							+ "}";
				}
			}

			/**
			 * One device entry; it holds no reference to its organization beyond sitting in that
			 * organization's device list.
			 */
			public static class DeviceBean {
				public String id;
				public String pId;
				public int sort;

				public DeviceBean() {}

				public DeviceBean(String id, String pId, int sort) {
					this.id = id;
					this.pId = pId;
					this.sort = sort;
				}

				public String getId() {
					return this.id;
				}

				public String getPId() {
					return this.pId;
				}

				public int getSort() {
					return this.sort;
				}

				public void setId(String id) {
					this.id = id;
				}

				public void setPId(String pId) {
					this.pId = pId;
				}

				public void setSort(int sort) {
					this.sort = sort;
				}

				public String toString() {
					return "{id:" + this.id + ",pId:" + this.pId + ",sort:" + this.sort + "}";
				}
			}
		}
	}
}
