/*
 * Carries a paged alarm query reply: success, code and errMsg Strings plus a DataBean with
 * queryTime, totalPage, totalRows, currentPage, pageSize and a pageData list of PageDataBean rows.
 * Each PageDataBean holds one alarm record with its id, codes, dates, grade and status ints,
 * handling details, and a pictures list of Strings. Printing runs top-down: the outer toString
 * concatenates data, DataBean.toString formats pageData with its own listToString, each row's
 * toString is called from there, and the row's toString formats pictures with PageDataBean's own
 * copy of listToString.
 */
package com.talberel.autonet.dataadapterdaerwen.bean;

import java.util.Iterator;
import java.util.List;

/**
 * @类名: EVOECMAppQueryAlarmsResp
 */
public class EVOECMAppQueryAlarmsResp {
    public String success;
    public String code;
    public String errMsg;
    /**
     * Null after the no-arg constructor until setData or the four-argument constructor supplies a
     * DataBean, so code reading getData().getPageData() needs a null check first.
     */
    public DataBean data;

    public EVOECMAppQueryAlarmsResp() {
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

    public String getSuccess() {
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

    public void setSuccess(String success) {
        this.success = success;
    }

    /**
     * Embeds data through concatenation, which calls DataBean.toString and from there every row's
     * toString, so the output grows with the number of rows and pictures; a missing DataBean
     * prints "data:null".
     */
    @Override
    public String toString() {
        String str = "{" +
                "success:"+ success +
                ",code:"+ code +
                ",errMsg:"+ errMsg +
                ",data:"+ data +
                "}";
        return str;
    }

    public EVOECMAppQueryAlarmsResp(String success, String code, String errMsg, DataBean data) {
        this.success = success;
        this.code = code;
        this.errMsg = errMsg;
        this.data = data;
    }

    /**
     * The paging ints are stored exactly as supplied. Nothing here checks that currentPage is
     * within 1..totalPage, that totalPage matches totalRows divided by pageSize rounded up (e.g.
     * 45 rows at 20 per page is 3 pages), or that pageData holds at most pageSize rows.
     */
    public static class DataBean {

        /**
         * queryTime is kept as a String and never parsed or validated here.
         */
        public String queryTime;
        public int totalPage;
        public int totalRows;
        public int currentPage;
        public int pageSize;
        /**
         * Starts as null; toString shows both null and an empty list as "[]", so the printed form
         * cannot distinguish no data from an empty page.
         */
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

        public String getQueryTime() {
            return queryTime;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public int getTotalRows() {
            return totalRows;
        }

        /**
         * Formats pageData as "[", then each row's toString joined by commas, then "]", e.g.
         * "[{id:1,...},{id:2,...}]". Because the rows contain commas themselves, the result cannot
         * be split on commas. Null and empty lists give "[]", and a null row throws
         * NullPointerException from obj.toString().
         */
        public String listToString(List list){
            if(list == null || list.size() == 0) return "[]";
            StringBuffer sb = new StringBuffer();
            sb.append("[");
            Iterator it = list.iterator();
            while (it.hasNext()){
                Object obj = it.next();
                sb.append(obj.toString());
                sb.append(",");
            }
            // Removes the comma after the last row; the early return ensures at least one row, and
            // so one comma, exists.
            sb.delete(sb.length()-1,sb.length());
            sb.append("]");
            return sb.toString();
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        /**
         * Takes a raw List and stores the reference, so elements are not checked to be
         * PageDataBean until code reads them as such, where a mismatch throws ClassCastException.
         */
        public void setPageData(List pageData) {
            this.pageData = pageData;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setQueryTime(String queryTime) {
            this.queryTime = queryTime;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public void setTotalRows(int totalRows) {
            this.totalRows = totalRows;
        }

        /**
         * Prints the paging ints directly and pageData through listToString, which in turn calls
         * each PageDataBean.toString.
         */
        @Override
        public String toString() {
            String str = "{" +
                    "queryTime:"+ queryTime +
                    ",totalPage:"+ totalPage +
                    ",totalRows:"+ totalRows +
                    ",currentPage:"+ currentPage +
                    ",pageSize:"+ pageSize +
                    ",pageData:"+ listToString(pageData) +
                    "}";
            return str;
        }

        /**
         * Parameter order is queryTime, totalPage, totalRows, currentPage, pageSize, pageData; the
         * four middle ints can be swapped without a compile error, so callers must follow this
         * order exactly.
         */
        public DataBean(String queryTime, int totalPage, int totalRows, int currentPage, int pageSize, List pageData) {
            this.queryTime = queryTime;
            this.totalPage = totalPage;
            this.totalRows = totalRows;
            this.currentPage = currentPage;
            this.pageSize = pageSize;
            this.pageData = pageData;
        }

        /**
         * Holds one alarm row; every int field defaults to 0 and every reference field to null
         * under the no-arg constructor, so an unset status and an explicit 0 look the same.
         */
        public static class PageDataBean {

            /**
             * id is a long, so it holds values beyond the int range, e.g. 3000000000, and prints
             * as a plain number in toString.
             */
            public long id;
            public String alarmCode;
            public String alarmPosition;
            public String orgName;
            public String nodeCode;
            /**
             * alarmStatus and alarmStat are two separate int fields set independently; nothing
             * here keeps them consistent with each other.
             */
            public int alarmStatus;
            public int alarmType;
            public String alarmDate;
            public int alarmGrade;
            public int alarmStat;
            public String alarmTypeName;
            public int handleStat;
            public String handleUser;
            public String handleDate;
            public String handleMessage;
            /**
             * pictures is a list of Strings printed through this class's listToString, e.g.
             * "[p1,p2]"; a null entry in it makes toString throw NullPointerException.
             */
            public List<String> pictures;
            public String linkNames;
            /**
             * isEvent is an int, so any value can be stored in it, not only 0 or 1.
             */
            public int isEvent;
            /**
             * alarmPicture is a single String kept apart from the pictures list; neither field is
             * derived from the other.
             */
            public String alarmPicture;

            public PageDataBean() {
            }

            public String getAlarmCode() {
                return alarmCode;
            }

            public String getAlarmDate() {
                return alarmDate;
            }

            public int getAlarmGrade() {
                return alarmGrade;
            }

            public String getAlarmPicture() {
                return alarmPicture;
            }

            public String getAlarmPosition() {
                return alarmPosition;
            }

            public int getAlarmStat() {
                return alarmStat;
            }

            public int getAlarmStatus() {
                return alarmStatus;
            }

            public int getAlarmType() {
                return alarmType;
            }

            public String getAlarmTypeName() {
                return alarmTypeName;
            }

            public String getHandleDate() {
                return handleDate;
            }

            public String getHandleMessage() {
                return handleMessage;
            }

            public int getHandleStat() {
                return handleStat;
            }

            public String getHandleUser() {
                return handleUser;
            }

            public long getId() {
                return id;
            }

            public int getIsEvent() {
                return isEvent;
            }

            public String getLinkNames() {
                return linkNames;
            }

            public String getNodeCode() {
                return nodeCode;
            }

            public String getOrgName() {
                return orgName;
            }

            public List<String> getPictures() {
                return pictures;
            }

            /**
             * Same formatting rule as the copy in DataBean: "[", elements joined by commas, "]",
             * with "[]" for null or empty lists. toString calls it for pictures.
             */
            public String listToString(List list){
                if(list == null || list.size() == 0) return "[]";
                StringBuffer sb = new StringBuffer();
                sb.append("[");
                Iterator it = list.iterator();
                while (it.hasNext()){
                    Object obj = it.next();
                    sb.append(obj.toString());
                    sb.append(",");
                }
                // Drops the trailing comma; it is safe here because the empty case returned
                // earlier.
                sb.delete(sb.length()-1,sb.length());
                sb.append("]");
                return sb.toString();
            }

            public void setAlarmCode(String alarmCode) {
                this.alarmCode = alarmCode;
            }

            public void setAlarmDate(String alarmDate) {
                this.alarmDate = alarmDate;
            }

            public void setAlarmGrade(int alarmGrade) {
                this.alarmGrade = alarmGrade;
            }

            public void setAlarmPicture(String alarmPicture) {
                this.alarmPicture = alarmPicture;
            }

            public void setAlarmPosition(String alarmPosition) {
                this.alarmPosition = alarmPosition;
            }

            public void setAlarmStat(int alarmStat) {
                this.alarmStat = alarmStat;
            }

            public void setAlarmStatus(int alarmStatus) {
                this.alarmStatus = alarmStatus;
            }

            public void setAlarmType(int alarmType) {
                this.alarmType = alarmType;
            }

            public void setAlarmTypeName(String alarmTypeName) {
                this.alarmTypeName = alarmTypeName;
            }

            public void setHandleDate(String handleDate) {
                this.handleDate = handleDate;
            }

            public void setHandleMessage(String handleMessage) {
                this.handleMessage = handleMessage;
            }

            public void setHandleStat(int handleStat) {
                this.handleStat = handleStat;
            }

            public void setHandleUser(String handleUser) {
                this.handleUser = handleUser;
            }

            public void setId(long id) {
                this.id = id;
            }

            public void setIsEvent(int isEvent) {
                this.isEvent = isEvent;
            }

            public void setLinkNames(String linkNames) {
                this.linkNames = linkNames;
            }

            public void setNodeCode(String nodeCode) {
                this.nodeCode = nodeCode;
            }

            public void setOrgName(String orgName) {
                this.orgName = orgName;
            }

            /**
             * Accepts a raw List and stores the reference; non-String elements compile here and
             * only fail where getPictures' elements are read as String.
             */
            public void setPictures(List pictures) {
                this.pictures = pictures;
            }

            /**
             * Prints all 19 fields in declaration order without quoting. Null Strings show as
             * "null", while pictures shows "[]" when null or empty.
             */
            @Override
            public String toString() {
                String str = "{" +
                        "id:"+ id +
                        ",alarmCode:"+ alarmCode +
                        ",alarmPosition:"+ alarmPosition +
                        ",orgName:"+ orgName +
                        ",nodeCode:"+ nodeCode +
                        ",alarmStatus:"+ alarmStatus +
                        ",alarmType:"+ alarmType +
                        ",alarmDate:"+ alarmDate +
                        ",alarmGrade:"+ alarmGrade +
                        ",alarmStat:"+ alarmStat +
                        ",alarmTypeName:"+ alarmTypeName +
                        ",handleStat:"+ handleStat +
                        ",handleUser:"+ handleUser +
                        ",handleDate:"+ handleDate +
                        ",handleMessage:"+ handleMessage +
                        ",pictures:"+ listToString(pictures) +
                        ",linkNames:"+ linkNames +
                        ",isEvent:"+ isEvent +
                        ",alarmPicture:"+ alarmPicture +
                        "}";
                return str;
            }

            /**
             * Assigns all 19 fields in declaration order from id to alarmPicture. Many
             * neighbouring parameters share a type (String or int), so arguments placed out of
             * order compile silently and land in the wrong fields.
             */
            public PageDataBean(long id, String alarmCode, String alarmPosition, String orgName, String nodeCode, int alarmStatus, int alarmType, String alarmDate, int alarmGrade, int alarmStat, String alarmTypeName, int handleStat, String handleUser, String handleDate, String handleMessage, List pictures, String linkNames, int isEvent, String alarmPicture) {
                this.id = id;
                this.alarmCode = alarmCode;
                this.alarmPosition = alarmPosition;
                this.orgName = orgName;
                this.nodeCode = nodeCode;
                this.alarmStatus = alarmStatus;
                this.alarmType = alarmType;
                this.alarmDate = alarmDate;
                this.alarmGrade = alarmGrade;
                this.alarmStat = alarmStat;
                this.alarmTypeName = alarmTypeName;
                this.handleStat = handleStat;
                this.handleUser = handleUser;
                this.handleDate = handleDate;
                this.handleMessage = handleMessage;
                this.pictures = pictures;
                this.linkNames = linkNames;
                this.isEvent = isEvent;
                this.alarmPicture = alarmPicture;
            }

        }
    }
}
