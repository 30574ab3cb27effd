package com.talberel.autonet.dataadapterdaerwen.bean;

import java.util.List;

/**
 * Request of a page of the door persons' pictures, for the persons named.
 */
public class ExpressaccesspersongetPersonPicListParam {
	public String pageNo;
	public String pageSize;
	public List<String> personIds;

	public ExpressaccesspersongetPersonPicListParam(String pageNo, String pageSize, List<String> personIds) {
		this.pageNo = pageNo;
		this.pageSize = pageSize;
		this.personIds = personIds;
	}
}
