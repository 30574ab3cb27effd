package com.talberel.autonet.dataadapterdaerwen.bean;

import java.util.List;

/**
 * Answer of the door persons' department tree: the departments under a parent.
 */
public class ExpressaccesspersongetDepartmentTreeResp {
	public String code;
	public DataBean data;

	public static class DataBean {
		public List<DepartmentNodesBean> departmentNodes;

		public static class DepartmentNodesBean {
			public String id;
			public String name;
			public String parentId;
			public String parentName;
			public String childNum;
		}
	}
}
