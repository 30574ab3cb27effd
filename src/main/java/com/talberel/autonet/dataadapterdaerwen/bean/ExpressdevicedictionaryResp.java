package com.talberel.autonet.dataadapterdaerwen.bean;

import java.util.List;

/**
 * Answer of a dictionary group: its entries, each a code and its name in the language asked for.
 */
public class ExpressdevicedictionaryResp {
	public String code;
	public DataBean data;

	public static class DataBean {
		public List<DictionariesBean> dictionaries;

		public static class DictionariesBean {
			public String code;
			public String i18nName;
		}
	}
}
