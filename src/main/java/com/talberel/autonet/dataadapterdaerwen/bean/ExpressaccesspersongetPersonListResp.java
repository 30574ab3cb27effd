/*
 * Carries one page of the person list: a code and, under data, pageData rows of person fields, all
 * kept as text.
 */
package com.talberel.autonet.dataadapterdaerwen.bean;

import java.util.List;

/**
 * Answer of a page of the door persons.
 */
public class ExpressaccesspersongetPersonListResp {
	public String code;
	public DataBean data;

	public static class DataBean {
		public List<PageDataBean> pageData;

		public static class PageDataBean {
			public String personId;
			public String roomId;
			public String cardType;
			public String firstName;
			public String lastName;
			public String departmentId;
			public String gender;
			public String cardNo;
			/**
			 * A String rather than a boolean, so the reader must compare its text.
			 */
			public String hasFinger;
		}
	}
}
