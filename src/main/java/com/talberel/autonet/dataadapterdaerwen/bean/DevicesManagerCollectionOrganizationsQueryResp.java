/*
 * Holds the reply to an organization query. An outer status envelope (success flag, code, error
 * message) wraps a DataBean, which holds a total count and a list of ResultsBean entries, one per
 * organization. The classes have no logic beyond field access and string rendering. They are
 * filled either through the no-arg constructors and setters or through the all-field constructors.
 * Rendering is a chain: the outer toString calls DataBean.toString, which calls listToString,
 * which calls each ResultsBean.toString, so the whole tree becomes one nested brace-and-colon
 * string.
 */
package com.talberel.autonet.dataadapterdaerwen.bean;

import java.util.List;

public class DevicesManagerCollectionOrganizationsQueryResp {
    /**
     * success is a primitive boolean here, so it reads as false until it is set; the logout,
     * password and session replies below hold success as a String instead.
     */
    public boolean success;
    public String code;
    public String errMsg;
    public DataBean data;

    public DevicesManagerCollectionOrganizationsQueryResp() {}

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public boolean getSuccess() {
        return success;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    @Override
    public String toString() {
        // Values are joined without quotes. For example, success true, code 0, errMsg null and no
        // data gives {success:true,code:0,errMsg:null,data:null}. A null data prints as the text
        // null rather than failing.
        return "{" +
                "success:" + success +
                ",code:" + code +
                ",errMsg:" + errMsg +
                ",data:" + data +
                "}";
    }

    public DevicesManagerCollectionOrganizationsQueryResp(boolean success, String code, String errMsg, DataBean data) {
        this.success = success;
        this.code = code;
        this.errMsg = errMsg;
        this.data = data;
    }

    public static class DataBean {
        /**
         * totalCount is stored on its own and is never computed from results.size(), so nothing
         * here keeps the two in step.
         */
        public int totalCount;
        public List<ResultsBean> results;

        public DataBean() {}

        public List<ResultsBean> getResults() {
            return results;
        }

        public int getTotalCount() {
            return totalCount;
        }

        /**
         * Renders any list as comma-separated element strings in brackets, with no spaces. A null
         * or empty list gives "[]". Every element must be non-null, since toString is called on
         * each one directly.
         */
        public String listToString(List list) {
            // This check must come before the loop: with no elements, the delete below would strip
            // the opening bracket and leave "]".
            if (list == null || list.size() == 0) {
                return "[]";
            }

            // Trace for two entries x and y: the buffer grows "[" then "[x," then "[x,y,". The
            // last comma is then removed and "]" added, giving "[x,y]".
            StringBuffer sb = new StringBuffer();
            sb.append("[");
            for (Object object : list) {
                sb.append(object.toString());
                sb.append(",");
            }
            // drop the trailing separator
            sb.delete(sb.length() - 1, sb.length());
            sb.append("]");

            return sb.toString();
        }

        /**
         * Takes a raw List and stores it as is; element types are not checked, so getResults
         * callers and listToString rely on whatever the caller put in.
         */
        public void setResults(List results) {
            this.results = results;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        @Override
        public String toString() {
            // results goes through listToString, so a null list shows as [] here, while a null
            // data at the outer level shows as null.
            return "{" +
                    "totalCount:" + totalCount +
                    ",results:" + listToString(results) +
                    "}";
        }

        public DataBean(int totalCount, List results) {
            this.totalCount = totalCount;
            this.results = results;
        }

        public static class ResultsBean {
            public String orgCode;
            public int sort;
            public String name;
            public boolean hasData;
            public String parentOrgCode;
            public int childNum;

            public ResultsBean() {}

            public int getChildNum() {
                return childNum;
            }

            public boolean getHasData() {
                return hasData;
            }

            public String getName() {
                return name;
            }

            public String getOrgCode() {
                return orgCode;
            }

            public String getParentOrgCode() {
                return parentOrgCode;
            }

            public int getSort() {
                return sort;
            }

            public void setChildNum(int childNum) {
                this.childNum = childNum;
            }

            public void setHasData(boolean hasData) {
                this.hasData = hasData;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setOrgCode(String orgCode) {
                this.orgCode = orgCode;
            }

            public void setParentOrgCode(String parentOrgCode) {
                this.parentOrgCode = parentOrgCode;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            @Override
            public String toString() {
                // Fields print in declaration order; null strings appear as the text null.
                return "{" +
                        "orgCode:" + orgCode +
                        ",sort:" + sort +
                        ",name:" + name +
                        ",hasData:" + hasData +
                        ",parentOrgCode:" + parentOrgCode +
                        ",childNum:" + childNum +
                        "}";
            }

            /**
             * Parameters follow declaration order. orgCode, name and parentOrgCode are all
             * Strings, so swapping two of them is not caught by the compiler.
             */
            public ResultsBean(String orgCode, int sort, String name, boolean hasData, String parentOrgCode, int childNum) {
                this.orgCode = orgCode;
                this.sort = sort;
                this.name = name;
                this.hasData = hasData;
                this.parentOrgCode = parentOrgCode;
                this.childNum = childNum;
            }
        }
    }
}
