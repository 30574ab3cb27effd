/*
 * Holds the vehicle search answer as public fields: a code and, under data, a list of captured
 * vehicles whose every value, the picture box edges and capture time included, is a String with no
 * parsing done here.
 */
package com.talberel.autonet.dataadapterdaerwen.bean;

import java.util.List;

/**
 * Answer of the vehicle search: the vehicles captured, each value as text.
 */
public class BRMVideoAnalyseGetVehiclesResp {
	public String code;
	public DataBean data;

	public static class DataBean {
		/**
		 * The list has no initializer, so it stays null until something assigns it.
		 */
		public List<VehiclesBean> vehicles;

		public static class VehiclesBean {
			public String id;
			public String channelId;
			public String pictureUrl;
			public String captureTime;
			public String carImageLeft;
			public String carImageTop;
			public String carImageBottom;
			public String carImageRight;
			public String carColor;
			public String carColorName;
			public String carType;
			public String carTypeName;
			public String carBrand;
			public String carBrandName;
			public String plate;
			public String plateColor;
			public String plateColorName;
			public String plateImageUrl;
		}
	}
}
