package com.talberel.autonet.dataadapterdaerwen.bean;

import java.util.List;

/**
 * Answer of the alarm link records: each alarm plan's link with its pre-record time and the
 * channels whose video it records.
 */
public class BRMConfigAlarmLinkRecordResp {
	public String code;
	public DataBean data;

	public static class DataBean {
		public List<AlarmPlanListBean> alarmPlanList;

		public static class AlarmPlanListBean {
			public String linkId;
			public String prerecordTime;
			public List<AlarmLinkRecordVosBean> alarmLinkRecordVos;

			public static class AlarmLinkRecordVosBean {
				public String channelId;
				public String screenId;
				public String name;
				public String streamType;
			}
		}
	}
}
