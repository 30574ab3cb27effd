/*
 * Holds a result made of three status Strings (success, code, errMsg) and one DataBean that
 * carries a single alarm record with its handling details and picture list. Both classes are plain
 * mutable holders with public fields and matching getters and setters. They can be filled either
 * through the no-arg constructors and setters or all at once through the all-field constructors.
 * The outer toString embeds DataBean.toString, which formats the pictures list through
 * listToString, so the whole object prints as one brace-delimited line.
 */
package com.talberel.autonet.dataadapterdaerwen.bean;

import java.util.List;

public class EVOECMGetAlarmProceduresResp {
    /**
     * success is kept as a String, not a boolean, so callers compare its text rather than test a
     * flag.
     */
    public String success;
    public String code;
    public String errMsg;
    public DataBean data;

    /**
     * Leaves every field null; fill them through the setters, or use the four-argument constructor
     * instead.
     */
    public EVOECMGetAlarmProceduresResp() {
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

    @Override
    public String toString() {
        // data may be unset, and a null data prints as "null".
        // The three String fields print as "null" when unset.
        return "{success:" + success +
                ",code:" + code +
                ",errMsg:" + errMsg +
                ",data:" + data +
                "}";
    }

    /**
     * Sets the status triple and data in one step; data is kept by reference, not copied.
     */
    public EVOECMGetAlarmProceduresResp(String success, String code, String errMsg, DataBean data) {
        this.success = success;
        this.code = code;
        this.errMsg = errMsg;
        this.data = data;
    }

    /**
     * One alarm record; int fields default to 0 when unset, so an absent value and a real 0 look
     * the same, while String fields default to null.
     */
    public static class DataBean {
        public int id;
        public String alarmCode;
        public String alarmPosition;
        public String orgName;
        public String nodeCode;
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
         * The only list field; toString runs it through listToString, so a null list prints as []
         * rather than null.
         */
        public List<String> pictures;
        public String linkNames;
        public int isEvent;
        public String alarmPicture;

        public DataBean() {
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

        public int getId() {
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
         * Formats a list as [a,b,c] with no spaces, calling toString on each element, and returns
         * [] for a null or empty list without building a buffer. Every element must be non-null,
         * or o.toString() throws NullPointerException. Example: ["p1.jpg","p2.jpg"] grows to
         * [p1.jpg,p2.jpg, and then the trailing comma is cut.
         */
        public String listToString(List list) {
            if (list == null || list.size() == 0) {
                return "[]";
            }
            StringBuffer mStringBuffer = new StringBuffer();
            mStringBuffer.append("[");
            for (Object o : list) {
                mStringBuffer.append(o.toString());
                mStringBuffer.append(",");
            }
            // drop the trailing comma
            mStringBuffer.delete(mStringBuffer.length() - 1, mStringBuffer.length());
            // The bracket is added only after the cut, so a one-element list ends as [x], never
            // [x,].
            mStringBuffer.append("]");
            return mStringBuffer.toString();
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

        public void setId(int id) {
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
         * Takes a raw List, so element types are not checked when it is stored into the
         * List<String> field.
         */
        public void setPictures(List pictures) {
            this.pictures = pictures;
        }

        @Override
        public String toString() {
            // Prints the fields in declaration order; unset ints show 0 and unset Strings show
            // null, while pictures goes through listToString.
            return "{id:" + id +
                    ",alarmCode:" + alarmCode +
                    ",alarmPosition:" + alarmPosition +
                    ",orgName:" + orgName +
                    ",nodeCode:" + nodeCode +
                    ",alarmStatus:" + alarmStatus +
                    ",alarmType:" + alarmType +
                    ",alarmDate:" + alarmDate +
                    ",alarmGrade:" + alarmGrade +
                    ",alarmStat:" + alarmStat +
                    ",alarmTypeName:" + alarmTypeName +
                    ",handleStat:" + handleStat +
                    ",handleUser:" + handleUser +
                    ",handleDate:" + handleDate +
                    ",handleMessage:" + handleMessage +
                    ",pictures:" + listToString(pictures) +
                    ",linkNames:" + linkNames +
                    ",isEvent:" + isEvent +
                    ",alarmPicture:" + alarmPicture +
                    "}";
        }

        /**
         * Assigns all nineteen fields in declaration order; pictures is stored by reference, so
         * later changes to the caller's list show up here.
         */
        public DataBean(int id, String alarmCode, String alarmPosition, String orgName, String nodeCode, int alarmStatus, int alarmType, String alarmDate, int alarmGrade, int alarmStat, String alarmTypeName, int handleStat, String handleUser, String handleDate, String handleMessage, List pictures, String linkNames, int isEvent, String alarmPicture) {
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
