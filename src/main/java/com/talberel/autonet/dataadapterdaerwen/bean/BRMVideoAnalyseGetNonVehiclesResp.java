/*
 * Receives the non-motor vehicle search answer: code plus a list of vehicles, each with the scene
 * picture, a cropped image and its box, type and colour, and a list of rider faces.
 */
package com.talberel.autonet.dataadapterdaerwen.bean;

import java.util.List;

/**
 * Answer of the non-motor vehicle search: the vehicles captured with their riders' faces, each
 * value as text.
 */
public class BRMVideoAnalyseGetNonVehiclesResp {
	public String code;
	public DataBean data;

	public static class DataBean {
		public List<NonVehiclesBean> nonVehicles;

		public static class NonVehiclesBean {
			public String id;
			public String channelId;
			public String pictureUrl;
			public String captureTime;
			public String carType;
			public String carTypeName;
			public String carColor;
			public String carColorName;
			public String carImageUrl;
			public String carImageTop;
			public String carImageRight;
			public String carImageBottom;
			public String carImageLeft;
			public String riderNum;
			/**
			 * Nothing here ties this list's length to riderNum, so loop over the list rather than
			 * trusting the count.
			 */
			public List<FaceInfosBean> faceInfos;

			public static class FaceInfosBean {
				public String faceUrl;
				public String complexion;
				public String glass;
				public String mask;
				public String mouth;
				public String sex;
			}
		}
	}
}
