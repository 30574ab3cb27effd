/*
 * Carries a batch of organization entries together with a separate totalCount. Each ResultsBean
 * holds an orgCode, a parentOrgCode, a name, an int sort and childNum, and a hasData flag.
 * getUrlEncodedParam prints results through the list's own toString, while toString goes through
 * listToString. The two therefore differ in separators and in how a null list appears.
 */
package com.talberel.autonet.dataadapterdaerwen.bean;

import java.util.List;

public class DevicesManagerCollectionOrganizationsAddParam {

    /**
     * Stored as given. Nothing keeps it equal to results.size(), so a caller who wants them to
     * agree sets both.
     */
    public int totalCount;
    public List<ResultsBean> results;

    public DevicesManagerCollectionOrganizationsAddParam() {
    }

    public List<ResultsBean> getResults() {
        return results;
    }

    public int getTotalCount() {
        return totalCount;
    }

    /**
     * Two lines, totalCount=N and results=..., each ending in a newline. A null results prints as
     * results=null here but as [] in toString.
     */
    public String getUrlEncodedParam() {
        return "totalCount=" + totalCount + "\n" + "results=" + results + "\n";
    }

    /**
     * Element toString outputs are joined with commas and no spaces, e.g.
     * [{orgCode:a,...},{orgCode:b,...}], and null or empty input yields []. A null element throws
     * NullPointerException.
     */
    public String listToString(List list) {
        if (list == null || list.size() == 0) {
            return "[]";
        } else {
            StringBuffer result = new StringBuffer();
            result.append("[");
            for (Object obj : list) {
                result.append(obj.toString());
                result.append(",");
            }
            // drop the trailing separator
            result.delete(result.length() - 1, result.length());
            result.append("]");
            return result.toString();
        }
    }

    /**
     * A raw List is accepted without element checks. A non-ResultsBean element shows up only when
     * read through getResults.
     */
    public void setResults(List results) {
        this.results = results;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    @Override
    public String toString() {
        return "{" +
                "totalCount:" + totalCount +
                ",results:" + listToString(results) +
                "}";
    }

    public DevicesManagerCollectionOrganizationsAddParam(int totalCount, List results) {

        this.totalCount = totalCount;
        this.results = results;
    }

    public static class ResultsBean {

        public String orgCode;
        /**
         * sort, childNum and hasData are primitives, so the no-arg constructor leaves them at 0, 0
         * and false.
         */
        public int sort;
        public String name;
        public boolean hasData;
        /**
         * A plain String; no link to another entry's orgCode is checked here.
         */
        public String parentOrgCode;
        public int childNum;

        public ResultsBean() {
        }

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
         * Parameter order is orgCode, sort, name, hasData, parentOrgCode, childNum. orgCode, name
         * and parentOrgCode are all Strings, so swapping any two of them compiles.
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
