package com.talberel.autonet.dataadapterdaerwen.bean;

import java.util.List;

/**
 * Request of BRM.Alarm.QueryAlarms: the session, user, token and app, the method, and under data the
 * path, the search (a channel, the handle statuses), the page and the order asked for.
 */
public class BRMAlarmQueryAlarmsParam {
	public String sessionId;
	public String userId;
	public String token;
	public String appId;
	public String method;
	public DataBean data;

	public BRMAlarmQueryAlarmsParam(String sessionId, String userId, String token, String appId, String method, DataBean data) {
		this.sessionId = sessionId;
		this.userId = userId;
		this.token = token;
		this.appId = appId;
		this.method = method;
		this.data = data;
	}

	public static class DataBean {
		public String url;
		public SearchInfoBean searchInfo;
		public PageInfoBean pageInfo;
		public OrderInfoBean orderInfo;

		public DataBean(String url, SearchInfoBean searchInfo, PageInfoBean pageInfo, OrderInfoBean orderInfo) {
			this.url = url;
			this.searchInfo = searchInfo;
			this.pageInfo = pageInfo;
			this.orderInfo = orderInfo;
		}
	}

	public static class SearchInfoBean {
		public String channelId;
		public List<String> handleStatus;
		public List<String> alarmType;
		public String startAlarmDate;
		public String endAlarmDate;
	}

	public static class PageInfoBean {
		public String pageNo;
		public String pageSize;
	}

	public static class OrderInfoBean {
		public String orderType;
		public String direction;
	}
}
