/*
 * Builds the access control log query: paging, a keyword, the channel list, a time range, and
 * alarm, direction and person filters, all Strings except channelIds, set together through one
 * constructor.
 */
package com.talberel.autonet.dataadapterdaerwen.bean;

import java.util.List;

/**
 * Request of a page of the access control records that match the filters.
 */
public class ExpressloggetAccessControlLogParam {
	public String pageNo;
	public String pageSize;
	public String keyword;
	public List<String> channelIds;
	public String startTime;
	public String endTime;
	public String mainAlarmCode;
	public String viceAlarmCode;
	public String inOut;
	public String firstName;
	public String lastName;
	public String cardNo;
	public String personId;

	/**
	 * Takes its thirteen values in field order and stores them unchecked; since twelve of them are
	 * Strings, swapping two of those compiles without warning.
	 */
	public ExpressloggetAccessControlLogParam(String pageNo, String pageSize, String keyword, List<String> channelIds, String startTime, String endTime, String mainAlarmCode, String viceAlarmCode, String inOut, String firstName, String lastName, String cardNo, String personId) {
		this.pageNo = pageNo;
		this.pageSize = pageSize;
		this.keyword = keyword;
		this.channelIds = channelIds;
		this.startTime = startTime;
		this.endTime = endTime;
		this.mainAlarmCode = mainAlarmCode;
		this.viceAlarmCode = viceAlarmCode;
		this.inOut = inOut;
		this.firstName = firstName;
		this.lastName = lastName;
		this.cardNo = cardNo;
		this.personId = personId;
	}
}
