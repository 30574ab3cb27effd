/*
 * Carries the parameters of a preset-point operation: five routing strings (clientType, clientMac,
 * clientPushId, project, method) around a nested DataBean with channelId, operateType,
 * presetPointCode, presetPointName, a startTime/endTime pair, optional and magicId. Instances are
 * filled either through the six-argument constructor or through the no-arg constructor and
 * setters, and the fields are also public. The object renders itself two ways: getUrlEncodedParam
 * gives newline-separated name=value lines and toString gives a brace-wrapped name:value list.
 * Both hand the nested part to DataBean.toString.
 */
package com.talberel.autonet.dataadapterdaerwen.bean;

/**
 * 操作预置点
 */

public class DMSPtzOperatePresetPointParam {

    /**
     * No field is validated or defaulted. Each stays null until set and is printed verbatim by
     * both renderings.
     */
    public String clientType;
    public String clientMac;
    public String clientPushId;
    public String project;
    public String method;
    /**
     * toString calls data.toString() directly, so data must be set before toString is used.
     * getUrlEncodedParam concatenates it instead and prints a null data as null.
     */
    public DataBean data;

    public DMSPtzOperatePresetPointParam() {
    }

    public String getClientMac() {
        return clientMac;
    }

    public String getClientPushId() {
        return clientPushId;
    }

    public String getClientType() {
        return clientType;
    }

    public DataBean getData() {
        return data;
    }

    public String getMethod() {
        return method;
    }

    public String getProject() {
        return project;
    }

    /**
     * Every field becomes one name=value line ending in a newline, the last included, and values
     * are appended unescaped. With clientType 1, method m and everything else null, the text
     * starts clientType=1 then clientMac=null and ends with method=m then data=null.
     */
    public String getUrlEncodedParam() {
        return "clientType=" + clientType + "\n" + "clientMac=" + clientMac + "\n" + "clientPushId=" + clientPushId + "\n" + "project=" + project + "\n" + "method=" + method + "\n" + "data=" + data + "\n";
    }

    public void setClientMac(String clientMac) {
        this.clientMac = clientMac;
    }

    public void setClientPushId(String clientPushId) {
        this.clientPushId = clientPushId;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setProject(String project) {
        this.project = project;
    }

    @Override
    public String toString() {
        // Values go in unquoted, so clientType 1 and method m give
        // {clientType:1,clientMac:null,...,method:m,data:{...}}.
        return "{" +
                "clientType:" + clientType +
                ",clientMac:" + clientMac +
                ",clientPushId:" + clientPushId +
                ",project:" + project +
                ",method:" + method +
                ",data:" + data.toString() +
                "}";
    }

    /**
     * The first five parameters are all Strings, so the compiler cannot catch two swapped routing
     * arguments. The order is clientType, clientMac, clientPushId, project, method, data.
     */
    public DMSPtzOperatePresetPointParam(String clientType, String clientMac, String clientPushId, String project, String method, DataBean data) {

        this.clientType = clientType;
        this.clientMac = clientMac;
        this.clientPushId = clientPushId;
        this.project = project;
        this.method = method;
        this.data = data;
    }

    /**
     * Every field, the times included, is a plain String, so no format, range or start-before-end
     * order is checked here.
     */
    public static class DataBean {

        public String optional;
        public String channelId;
        public String operateType;
        public String presetPointCode;
        public String presetPointName;
        public String startTime;
        public String endTime;
        public String magicId;

        public DataBean() {
        }

        public String getChannelId() {
            return channelId;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getMagicId() {
            return magicId;
        }

        public String getOperateType() {
            return operateType;
        }

        public String getOptional() {
            return optional;
        }

        public String getPresetPointCode() {
            return presetPointCode;
        }

        public String getPresetPointName() {
            return presetPointName;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setChannelId(String channelId) {
            this.channelId = channelId;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setMagicId(String magicId) {
            this.magicId = magicId;
        }

        public void setOperateType(String operateType) {
            this.operateType = operateType;
        }

        public void setOptional(String optional) {
            this.optional = optional;
        }

        public void setPresetPointCode(String presetPointCode) {
            this.presetPointCode = presetPointCode;
        }

        public void setPresetPointName(String presetPointName) {
            this.presetPointName = presetPointName;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        @Override
        public String toString() {
            // Plain concatenation prints any null field as null rather than failing. Fields appear
            // in declaration order.
            return "{" +
                    "optional:" + optional +
                    ",channelId:" + channelId +
                    ",operateType:" + operateType +
                    ",presetPointCode:" + presetPointCode +
                    ",presetPointName:" + presetPointName +
                    ",startTime:" + startTime +
                    ",endTime:" + endTime +
                    ",magicId:" + magicId +
                    "}";
        }

        /**
         * Eight String parameters in declaration order, so a misplaced argument, such as startTime
         * and endTime swapped, compiles without complaint.
         */
        public DataBean(String optional, String channelId, String operateType, String presetPointCode, String presetPointName, String startTime, String endTime, String magicId) {

            this.optional = optional;
            this.channelId = channelId;
            this.operateType = operateType;
            this.presetPointCode = presetPointCode;
            this.presetPointName = presetPointName;
            this.startTime = startTime;
            this.endTime = endTime;
            this.magicId = magicId;
        }
    }
}
