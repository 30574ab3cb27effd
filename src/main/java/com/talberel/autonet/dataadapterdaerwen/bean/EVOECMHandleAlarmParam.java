/*
 * Carries seven values about an alarm and its handling: the alarm's code and date, a handling
 * user, an int status, a message, a handling date and an int dbType. It prints either as a
 * brace-delimited summary through toString or as newline-separated name=value lines through
 * getUrlEncodedParam, and both list the fields in the same order.
 */
package com.talberel.autonet.dataadapterdaerwen.bean;

public class EVOECMHandleAlarmParam {
    public String alarmCode;
    public String handleUser;
    /**
     * handleStat and dbType are ints that default to 0, so an unset value prints as 0, not null.
     */
    public int handleStat;
    public String handleMessage;
    public String handleDate;
    public int dbType;
    public String alarmDate;

    public EVOECMHandleAlarmParam() {
    }

    public String getAlarmCode() {
        return alarmCode;
    }

    public String getAlarmDate() {
        return alarmDate;
    }

    public int getDbType() {
        return dbType;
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

    /**
     * Emits one name=value line per field, each ended by \n, with values appended as they are, so
     * a handleMessage that contains a newline adds an extra line. Example: alarmCode "A7" and
     * handleStat 2, with all else unset, gives
     * alarmCode=A7\nhandleUser=null\nhandleStat=2\nhandleMessage=null\nhandleDate=null\ndbType=0\nalarmDate=null\n.
     */
    public String getUrlEncodedParam() {
        return "alarmCode=" + alarmCode +
                "\n" +
                "handleUser=" + handleUser +
                "\n" +
                "handleStat=" + handleStat +
                "\n" +
                "handleMessage=" + handleMessage +
                "\n" +
                "handleDate=" + handleDate +
                "\n" +
                "dbType=" + dbType +
                "\n" +
                "alarmDate=" + alarmDate +
                "\n";
    }

    public void setAlarmCode(String alarmCode) {
        this.alarmCode = alarmCode;
    }

    public void setAlarmDate(String alarmDate) {
        this.alarmDate = alarmDate;
    }

    public void setDbType(int dbType) {
        this.dbType = dbType;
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

    @Override
    public String toString() {
        return "{alarmCode:" + alarmCode +
                ",handleUser:" + handleUser +
                ",handleStat:" + handleStat +
                ",handleMessage:" + handleMessage +
                ",handleDate:" + handleDate +
                ",dbType:" + dbType +
                ",alarmDate:" + alarmDate +
                "}";
    }

    public EVOECMHandleAlarmParam(String alarmCode, String handleUser, int handleStat, String handleMessage, String handleDate, int dbType, String alarmDate) {
        this.alarmCode = alarmCode;
        this.handleUser = handleUser;
        this.handleStat = handleStat;
        this.handleMessage = handleMessage;
        this.handleDate = handleDate;
        this.dbType = dbType;
        this.alarmDate = alarmDate;
    }
}
