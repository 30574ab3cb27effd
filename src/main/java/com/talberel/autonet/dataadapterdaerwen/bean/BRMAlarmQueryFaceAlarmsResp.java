/*
 * Receives the face alarm answer. Each alarm has the base fields of the general alarm query plus a
 * nested faceRecognition with the matched person, but no alarmId, pictureSize or mailReceivers.
 */
package com.talberel.autonet.dataadapterdaerwen.bean;

import java.util.List;

/**
 * Answer of BRM.Alarm.QueryFaceAlarms: a page of face alarms, each with the face recognised.
 */
public class BRMAlarmQueryFaceAlarmsResp {
	public String code;
	public DataBean data;

	public static class DataBean {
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
			 * Stays null if the answer omits it, so check it before reading the person's fields.
			 */
			public FaceRecognitionBean faceRecognition;

			public static class FaceRecognitionBean {
					public String name;
					public String gender;
					public String birthday;
					public String nationality;
					public String personId;
					public String personTypeName;
					public String repositoryName;
					public String repositoryImageUrl;
					public String detectionImageUrl;
					/**
					 * Similarity is text here too, so parse it before comparing numbers.
					 */
					public String similarity;
			}
		}
	}
}
