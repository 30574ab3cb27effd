/*
 * Receives the alarm query answer. It has no constructor, so a deserializer fills the public
 * fields, and any field the answer lacks stays null.
 */
package com.talberel.autonet.dataadapterdaerwen.bean;

import java.util.List;

/**
 * Answer of BRM.Alarm.QueryAlarms: a page of alarms, each value as text.
 */
public class BRMAlarmQueryAlarmsResp {
	public String code;
	public DataBean data;

	public static class DataBean {
		/**
		 * There is one entry per alarm on the page. The list is null when the answer has no data,
		 * so check data and then alarms before looping.
		 */
		public List<AlarmsBean> alarms;

		public static class AlarmsBean {
				public String alarmCode;
				public String alarmDate;
				public String alarmGrade;
				public String alarmStatus;
				public String alarmType;
				public String deviceCode;
				public String deviceName;
				public String channelId;
				public String channelName;
				public String handleStatus;
				public String handleUser;
				public String handleDate;
				public String handleMessage;
				public String picture;
				/**
				 * The handle-alarm request names its alarm by an alarmId, and this field holds
				 * that value for each alarm.
				 */
				public String alarmId;
				public String pictureSize;
				public String mailReceivers;
		}
	}
}
