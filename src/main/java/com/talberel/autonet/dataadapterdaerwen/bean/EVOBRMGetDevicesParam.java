/*
 * Carries an organization code, a list of device codes and a list of category numbers. It renders
 * them two ways: getUrlEncodedParam gives newline-separated name=value lines, and toString gives a
 * brace-wrapped summary.
 */
package com.talberel.autonet.dataadapterdaerwen.bean;

import java.util.Iterator;
import java.util.List;

public class EVOBRMGetDevicesParam {
	public String orgCode;
	public List<String> deviceCodes;
	public List<Integer> categories;

	public EVOBRMGetDevicesParam() {}

	public EVOBRMGetDevicesParam(String orgCode, List<String> deviceCodes, List<Integer> categories) {
		this.orgCode = orgCode;
		this.deviceCodes = deviceCodes;
		this.categories = categories;
	}

	public List<Integer> getCategories() {
		return this.categories;
	}

	public List<String> getDeviceCodes() {
		return this.deviceCodes;
	}

	public String getOrgCode() {
		return this.orgCode;
	}

	/**
	 * Values are joined by plain concatenation with no escaping. The lists use their own toString,
	 * so a JDK ArrayList of a and b gives deviceCodes=[a, b] with a space, and a null list gives
	 * deviceCodes=null.
	 */
	public String getUrlEncodedParam() {
		return "orgCode="
				+ this.orgCode
				+ "\n"
				+ "deviceCodes="
				+ this.deviceCodes
				+ "\n"
				+ "categories="
				+ this.categories
				+ "\n";
	}

	/**
	 * Null or empty gives []; otherwise element strings are joined by commas with no spaces and
	 * the last comma is trimmed. A null element throws NullPointerException.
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

	public void setCategories(List<Integer> categories) {
		this.categories = categories;
	}

	public void setDeviceCodes(List<String> deviceCodes) {
		this.deviceCodes = deviceCodes;
	}

	public void setOrgCode(String orgCode) {
		this.orgCode = orgCode;
	}

	public String toString() {
		return "{orgCode:"
				+ this.orgCode
				+ ",deviceCodes:"
				+ this.listToString(this.deviceCodes)
				+ ",categories:"
				+ this.listToString(this.categories)
				+ "}";
	}
}
