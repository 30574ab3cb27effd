package com.talberel.autonet.dataadapterdaerwen.bean;

import java.util.List;

/**
 * Answer of a door person's detail: base information, contact details, cards and fingerprints,
 * and the doors the person may open.
 */
public class ExpressaccesspersongetPersonResp {
	public String code;
	public DataBean data;

	public static class DataBean {
		public BaseInfoBean baseInfo;
		public DetailsBean details;
		public AuthenticationBean authentication;
		public AccessRightBean accessRight;
	}

	public static class BaseInfoBean {
		public String personId;
		public String firstName;
		public String lastName;
		public String gender;
		public String cardType;
		public String departmentId;
	}

	public static class DetailsBean {
		public String email;
		public String tel;
		public String initialTime;
		public String expireTime;
	}

	public static class AuthenticationBean {
		public List<String> cards;
		public List<FingerPrintsBean> fingerPrints;

		public static class FingerPrintsBean {
			public String fingerPrint;
		}
	}

	public static class AccessRightBean {
		public List<String> channelId;
	}
}
