package com.talberel.autonet.dataadapterdaerwen.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Request of the video analysis search (BRM.VideoAnalyse.GetVehicles): the client and its token, the
 * method, and under data the path, the HTTP method, the search and the page asked for.
 */
public class BRMVideoAnalyseGetVehiclesParam {
	public String clientType;
	public String clientVersion;
	public String clientMac;
	public String token;
	public String method;
	public DataBean data;

	public BRMVideoAnalyseGetVehiclesParam(String clientType, String clientVersion, String clientMac, String token, String method, DataBean data) {
		this.clientType = clientType;
		this.clientVersion = clientVersion;
		this.clientMac = clientMac;
		this.token = token;
		this.method = method;
		this.data = data;
	}

	public static class DataBean {
		public String url;
		public String httpMethod;
		public SearchInfoBean searchInfo;
		public PageInfoBean pageInfo;

		public DataBean(String url, String httpMethod, SearchInfoBean searchInfo, PageInfoBean pageInfo) {
			this.url = url;
			this.httpMethod = httpMethod;
			this.searchInfo = searchInfo;
			this.pageInfo = pageInfo;
		}
	}

	public static class SearchInfoBean {
		public String carBrand;
		public String carColor;
		public String carType;
		public String plate;
		public String plateColor;
		public String startTime;
		public String endTime;
		public List<String> channelIds;
	}

	public static class PageInfoBean {
		public String pageNo;
		public String pageSize;
	}
}
