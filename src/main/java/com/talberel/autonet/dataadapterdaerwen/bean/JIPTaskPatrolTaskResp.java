/*
 * Models the reply to a patrol-task list request: success, code and errMsg wrap a DataBean holding
 * paging totals and a list of PageDataBean rows, each row summarising one task. Printing runs
 * top-down: the outer toString prints data, DataBean.toString appends its counters and then hands
 * pageData to listToString, which calls each row's toString. Every class keeps public fields next
 * to matching getters and setters, and the no-arg constructors leave ints 0 and references null.
 */
package com.talberel.autonet.dataadapterdaerwen.bean;

import java.util.List;

public class JIPTaskPatrolTaskResp{
    public boolean success;
    public String code;
    public String errMsg;
    public DataBean data;

    public JIPTaskPatrolTaskResp() {
    }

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
        // A null data prints as null.
        return "{success:"+this.success+",code:"+this.code+",errMsg:"+this.errMsg+",data:"+this.data+"}";
    }

    public static class DataBean {
        /**
         * totalPage, currentPage, totalRows and pageSize are stored as received and none is
         * recomputed from another. This means they can disagree: for example, totalRows 25 with
         * pageSize 10 is never checked against totalPage 3.
         */
        public int totalPage;
        public int currentPage;
        public int totalRows;
        public int pageSize;
        public List<PageDataBean> pageData;

        public DataBean() {
        }

        public int getCurrentPage() {
            return currentPage;
        }

        public List<PageDataBean> getPageData() {
            return pageData;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public int getTotalRows() {
            return totalRows;
        }

        /**
         * Builds [row1,row2,...] from each element's toString; for example, one row gives
         * [{endTime:...,id:7}] once the last comma is removed. The null-or-empty check returns []
         * early, which also stops the comma deletion from removing the opening bracket. A null
         * element throws NullPointerException.
         */
        public String listToString(List list) {
            if (list == null || list.size()==0) {
                return "[]";
            }

            StringBuffer sb = new StringBuffer();
            sb.append("[");

            for (Object o : list) {
                sb.append(o.toString()).append(",");
            }

            // drop the trailing comma
            sb.delete(sb.length() - 1, sb.length());
            sb.append("]");

            return sb.toString();
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        /**
         * Raw List parameter: element types are not checked, and the list is kept by reference.
         */
        public void setPageData(List pageData) {
            this.pageData = pageData;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public void setTotalRows(int totalRows) {
            this.totalRows = totalRows;
        }

        @Override
        public String toString() {
            // A null or empty pageData prints as [] because it goes through listToString.
            return "{totalPage:"+this.totalPage+",currentPage:"+this.currentPage+",totalRows:"+this.totalRows+",pageSize:"+this.pageSize+",pageData:"+listToString(this.pageData)+"}";
        }

        public static class PageDataBean {
            public String endTime;
            public int mode;
            public int seq;
            /**
             * sort, stat and id are ints in these list rows, while the detail reply's DataBean
             * holds them as Strings, so the same task's values need converting between the two.
             */
            public int sort;
            public String ruleName;
            public String userNames;
            public String startTime;
            /**
             * Unset ints read as 0, so a row never given a stat or id looks the same as one
             * holding 0.
             */
            public int stat;
            public int id;

            public PageDataBean() {
            }

            public String getEndTime() {
                return endTime;
            }

            public int getId() {
                return id;
            }

            public int getMode() {
                return mode;
            }

            public String getRuleName() {
                return ruleName;
            }

            public int getSeq() {
                return seq;
            }

            public int getSort() {
                return sort;
            }

            public String getStartTime() {
                return startTime;
            }

            public int getStat() {
                return stat;
            }

            public String getUserNames() {
                return userNames;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setMode(int mode) {
                this.mode = mode;
            }

            public void setRuleName(String ruleName) {
                this.ruleName = ruleName;
            }

            public void setSeq(int seq) {
                this.seq = seq;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public void setStat(int stat) {
                this.stat = stat;
            }

            public void setUserNames(String userNames) {
                this.userNames = userNames;
            }

            @Override
            public String toString() {
                return "{endTime:"+this.endTime+",mode:"+this.mode+",seq:"+this.seq+",sort:"+this.sort+",ruleName:"+this.ruleName+",userNames:"+this.userNames+",startTime:"+this.startTime+",stat:"+this.stat+",id:"+this.id+"}";
            }

            /**
             * Arguments follow field declaration order, with endTime first and id last.
             */
            public PageDataBean(String endTime, int mode, int seq, int sort, String ruleName, String userNames, String startTime, int stat, int id) {
                this.endTime = endTime;
                this.mode = mode;
                this.seq = seq;
                this.sort = sort;
                this.ruleName = ruleName;
                this.userNames = userNames;
                this.startTime = startTime;
                this.stat = stat;
                this.id = id;
            }
        }

        /**
         * Arguments go in field order: totalPage, currentPage, totalRows, pageSize, then the raw
         * pageData list, which is stored as given.
         */
        public DataBean(int totalPage, int currentPage, int totalRows, int pageSize, List pageData) {
            this.totalPage = totalPage;
            this.currentPage = currentPage;
            this.totalRows = totalRows;
            this.pageSize = pageSize;
            this.pageData = pageData;
        }
    }

    /**
     * Sets success, code, errMsg and data in that order.
     */
    public JIPTaskPatrolTaskResp(boolean success, String code, String errMsg, DataBean data) {
        this.success = success;
        this.code = code;
        this.errMsg = errMsg;
        this.data = data;
    }
}
