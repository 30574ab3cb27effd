/*
 * Models the result of an alarm query: a query time string plus a list of PageDataBean rows, one
 * per alarm record. Each row is a nested static bean whose twenty public fields describe the
 * alarm, its device and channel, its handling state, and attachments such as a picture and mail
 * receivers. Both levels expose their state through public fields and through getter/setter pairs,
 * and both offer a no-argument constructor and an all-arguments constructor. The outer toString
 * renders the row list through listToString, which calls each row's toString. This nests the rows'
 * brace forms inside the outer one.
 */
package com.talberel.autonet.dataadapterdaerwen.bean;

import java.util.List;

public class EVOECMQueryAlarmsResp {

    /**
     * Kept as the text it was given; it is never parsed here.
     */
    public String queryTime;
    /**
     * Starts null on the no-argument constructor; toString then shows it as pageData:[].
     */
    public List<PageDataBean> pageData;

    /**
     * Leaves queryTime and pageData null.
     */
    public EVOECMQueryAlarmsResp() {}

    public List<PageDataBean> getPageData() {
        return pageData;
    }

    public String getQueryTime() {
        return queryTime;
    }

    /**
     * Joins each element's toString inside brackets with commas, and returns [] for a null or
     * empty list. With two rows whose ids are 1 and 2, the output is [{id:1,...},{id:2,...}] once
     * the final comma is deleted. A null row throws NullPointerException.
     */
    public String listToString(List list) {
        if(list == null || list.size() == 0){
            return "[]";
        }
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("[");
        for (int i = 0; i < list.size(); i++) {
            stringBuffer.append(list.get(i).toString()).append(",");
        }
        // drop the trailing comma
        stringBuffer.delete(stringBuffer.length() - 1, stringBuffer.length());
        // The closing bracket must follow the delete; the earlier size check guarantees the
        // removed character is a comma.
        stringBuffer.append("]");
        return stringBuffer.toString();
    }

    /**
     * Stores the raw list reference without a copy or an element type check. A non-PageDataBean
     * element surfaces only when it is read through getPageData as a PageDataBean.
     */
    public void setPageData(List pageData) {
        this.pageData = pageData;
    }

    public void setQueryTime(String queryTime) {
        this.queryTime = queryTime;
    }

    /**
     * Renders as {queryTime:value,pageData:[...]}, with the rows in list order and strings
     * unquoted. With both fields null it gives {queryTime:null,pageData:[]}.
     */
    @Override
    public String toString() {
        return "{" +
                "queryTime:" + queryTime +
                ",pageData:" + listToString(pageData) +
                '}';
    }

    /**
     * Stores both arguments directly; the list is the caller's own object.
     */
    public EVOECMQueryAlarmsResp(String queryTime, List pageData) {
        this.queryTime = queryTime;
        this.pageData = pageData;
    }

    /**
     * One alarm record in pageData. Its fields are public and are also reachable through the
     * getters and setters, so either way reads the same state. Its status field is named
     * alarmStatus, while the query parameter beans use alarmStat.
     */
    public  static class PageDataBean {
        /**
         * A primitive long, so a row built with the no-argument constructor reports id 0 rather
         * than null.
         */
        public long id;
        public String alarmCode;
        public String deviceCode;
        public String deviceName;
        public String channelId;
        public String channelName;
        public String alarmPosition;
        public String nodeCode;
        /**
         * alarmStatus, alarmType, alarmGrade and handleStat are ints that default to 0; every
         * other field except id is a String that defaults to null.
         */
        public int alarmStatus;
        public int alarmType;
        public String alarmDate;
        public int alarmGrade;
        public int handleStat;
        public String handleUser;
        public String handleDate;
        public String handleMessage;
        public String picture;
        public String pictureSize;
        public String mailReceivers;
        public String memo;

        /**
         * Leaves every String field null and every numeric field 0 until the setters run.
         */
        public PageDataBean() {}

        public String getAlarmCode() {
            return alarmCode;
        }

        public String getAlarmDate() {
            return alarmDate;
        }

        public int getAlarmGrade() {
            return alarmGrade;
        }

        public String getAlarmPosition() {
            return alarmPosition;
        }

        public int getAlarmStatus() {
            return alarmStatus;
        }

        public int getAlarmType() {
            return alarmType;
        }

        public String getChannelId() {
            return channelId;
        }

        public String getChannelName() {
            return channelName;
        }

        public String getDeviceCode() {
            return deviceCode;
        }

        public String getDeviceName() {
            return deviceName;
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

        public String getMailReceivers() {
            return mailReceivers;
        }

        public String getMemo() {
            return memo;
        }

        public String getNodeCode() {
            return nodeCode;
        }

        public String getPicture() {
            return picture;
        }

        public String getPictureSize() {
            return pictureSize;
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

        public void setAlarmPosition(String alarmPosition) {
            this.alarmPosition = alarmPosition;
        }

        public void setAlarmStatus(int alarmStatus) {
            this.alarmStatus = alarmStatus;
        }

        public void setAlarmType(int alarmType) {
            this.alarmType = alarmType;
        }

        public void setChannelId(String channelId) {
            this.channelId = channelId;
        }

        public void setChannelName(String channelName) {
            this.channelName = channelName;
        }

        public void setDeviceCode(String deviceCode) {
            this.deviceCode = deviceCode;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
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

        /**
         * Stores any long, including 0 or a negative value, with no check.
         */
        public void setId(long id) {
            this.id = id;
        }

        public void setMailReceivers(String mailReceivers) {
            this.mailReceivers = mailReceivers;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        public void setNodeCode(String nodeCode) {
            this.nodeCode = nodeCode;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public void setPictureSize(String pictureSize) {
            this.pictureSize = pictureSize;
        }

        /**
         * Lists every field as name:value in declaration order, separated by commas and wrapped in
         * braces. Nothing is quoted or escaped, so a memo that contains a comma or brace makes the
         * output ambiguous. An unset row begins {id:0,alarmCode:null.
         */
        @Override
        public String toString() {
            return "{" +
                    "id:" + id +
                    ",alarmCode:" + alarmCode +
                    ",deviceCode:" + deviceCode +
                    ",deviceName:" + deviceName +
                    ",channelId:" + channelId +
                    ",channelName:" + channelName +
                    ",alarmPosition:" + alarmPosition +
                    ",nodeCode:" + nodeCode +
                    ",alarmStatus:" + alarmStatus +
                    ",alarmType:" + alarmType +
                    ",alarmDate:" + alarmDate +
                    ",alarmGrade:" + alarmGrade +
                    ",handleStat:" + handleStat +
                    ",handleUser:" + handleUser +
                    ",handleDate:" + handleDate +
                    ",handleMessage:" + handleMessage +
                    ",picture:" + picture +
                    ",pictureSize:" + pictureSize +
                    ",mailReceivers:" + mailReceivers +
                    ",memo:" + memo +
                    '}';
        }

        /**
         * Assigns all twenty arguments in order. Long runs of adjacent String parameters, such as
         * deviceCode, deviceName, channelId and channelName, mean a swapped pair still compiles
         * but fills the wrong fields.
         */
        public PageDataBean(long id, String alarmCode, String deviceCode, String deviceName, String channelId, String channelName, String alarmPosition, String nodeCode, int alarmStatus, int alarmType, String alarmDate, int alarmGrade, int handleStat, String handleUser, String handleDate, String handleMessage, String picture, String pictureSize, String mailReceivers, String memo) {
            this.id = id;
            this.alarmCode = alarmCode;
            this.deviceCode = deviceCode;
            this.deviceName = deviceName;
            this.channelId = channelId;
            this.channelName = channelName;
            this.alarmPosition = alarmPosition;
            this.nodeCode = nodeCode;
            this.alarmStatus = alarmStatus;
            this.alarmType = alarmType;
            this.alarmDate = alarmDate;
            this.alarmGrade = alarmGrade;
            this.handleStat = handleStat;
            this.handleUser = handleUser;
            this.handleDate = handleDate;
            this.handleMessage = handleMessage;
            this.picture = picture;
            this.pictureSize = pictureSize;
            this.mailReceivers = mailReceivers;
            this.memo = memo;
        }
    }
}
