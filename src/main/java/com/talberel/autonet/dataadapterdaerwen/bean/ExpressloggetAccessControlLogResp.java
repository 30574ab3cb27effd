/*
 * Carries one page of access control records: a code and, under data, records whose fields, time
 * included, are all text.
 */
package com.talberel.autonet.dataadapterdaerwen.bean;

import java.util.List;

/**
 * Answer of the access control records: a page of them.
 */
public class ExpressloggetAccessControlLogResp {
	public String code;
	public DataBean data;

	public static class DataBean {
		public List<RecordsBean> records;

		/**
		 * Each record is flat: the event, channel, device, person and location fields sit side by
		 * side with no nesting.
		 */
		public static class RecordsBean {
			public String alarmCode;
			public String channelId;
			public String channelName;
			public String deviceName;
			public String time;
			public String eventType;
			public String subeventType;
			public String firstName;
			public String lastName;
			public String inOut;
			public String carNum;
			public String personId;
			public String stageId;
			public String buildingId;
			public String unitId;
			public String roomId;
		}
	}
}
