/*
 * Carries the preset point answer: a code and, under data, a list of code and name pairs, each
 * kept as text.
 */
package com.talberel.autonet.dataadapterdaerwen.bean;

import java.util.List;

/**
 * Answer of DMS.Ptz.GetPresetPoints: a channel's preset points.
 */
public class DMSPtzGetPresetPointsResp {
	public String code;
	public DataBean data;

	public static class DataBean {
		public List<PresetPointsBean> presetPoints;

		public static class PresetPointsBean {
			public String presetPointCode;
			public String presetPointName;
		}
	}
}
