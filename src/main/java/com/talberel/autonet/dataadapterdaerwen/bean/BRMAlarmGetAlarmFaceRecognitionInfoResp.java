/*
 * Receives the face recognition answer: code holds the result code, and data holds the one matched
 * person, with both image URLs and the similarity, all as Strings.
 */
package com.talberel.autonet.dataadapterdaerwen.bean;

/**
 * Answer of BRM.Alarm.GetAlarmFaceRecognitionInfo: the face that a face alarm recognised.
 */
public class BRMAlarmGetAlarmFaceRecognitionInfoResp {
	public String code;
	public DataBean data;

	public static class DataBean {
		public String alarmTime;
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
				 * Similarity arrives as text, so any numeric comparison needs parsing first.
				 */
				public String similarity;
	}
}
