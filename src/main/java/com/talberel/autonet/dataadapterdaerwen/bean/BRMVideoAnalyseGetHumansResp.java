/*
 * Receives the human search answer: code plus a list of captured people, each with the scene
 * picture and cropped human and face images.
 */
package com.talberel.autonet.dataadapterdaerwen.bean;

import java.util.List;

/**
 * Answer of the human search: the people captured, each value as text.
 */
public class BRMVideoAnalyseGetHumansResp {
	public String code;
	public DataBean data;

	public static class DataBean {
		public List<HumansBean> humans;

		public static class HumansBean {
			public String id;
			public String channelId;
			public String pictureUrl;
			public String captureTime;
			public String humanImageUrl;
			/**
			 * Each crop's box comes as four edge values. The face box declares its edges in a
			 * different order, which does not matter because fields are matched by name.
			 */
			public String humanImageTop;
			public String humanImageRight;
			public String humanImageBottom;
			public String humanImageLeft;
			public String faceImageUrl;
			public String faceImageTop;
			public String faceImageBottom;
			public String faceImageLeft;
			public String faceImageRight;
			public String bag;
			public String trousers;
			/**
			 * Trousers and coat colours each arrive as a value plus a separate name field.
			 */
			public String trousersColor;
			public String trousersColorName;
			public String hat;
			public String gender;
			public String age;
			public String mask;
			public String coat;
			public String coatColor;
			public String coatColorName;
			public String beard;
			public String glasses;
			public String emotion;
		}
	}
}
