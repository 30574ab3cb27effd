/*
 * Carries the parameters of a sit-position request: the same five routing strings as the
 * preset-point parameters, around a DataBean holding optional, channelId, coordinates pointX,
 * pointY and pointZ, an extend string and magicId. Setters or the six-argument constructor fill
 * it, and the public fields are reachable directly. getUrlEncodedParam renders it as
 * newline-separated name=value lines and toString as a brace-wrapped name:value list. Both use
 * DataBean.toString for the payload.
 */
package com.talberel.autonet.dataadapterdaerwen.bean;

public class DMSPtzSitPositionParam {

    public String clientType;
    public String clientMac;
    public String clientPushId;
    public String project;
    public String method;
    /**
     * toString dereferences data, so a null data there ends in a NullPointerException, while
     * getUrlEncodedParam prints it as null.
     */
    public DataBean data;

    public DMSPtzSitPositionParam() {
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
     * Produces six lines, one per field, each name=value plus a newline. The data line embeds
     * DataBean.toString, e.g. data={optional:null,channelId:5,pointX:1.5,...}.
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
        // Unquoted name:value pairs inside braces, with the nested data braces inline after data:.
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
     * Argument order is clientType, clientMac, clientPushId, project, method, data. The first five
     * are Strings, so swaps among them compile.
     */
    public DMSPtzSitPositionParam(String clientType, String clientMac, String clientPushId, String project, String method, DataBean data) {

        this.clientType = clientType;
        this.clientMac = clientMac;
        this.clientPushId = clientPushId;
        this.project = project;
        this.method = method;
        this.data = data;
    }

    public static class DataBean {

        public String optional;
        public String channelId;
        /**
         * The coordinates are Strings, so they are stored and printed exactly as given, with no
         * numeric parsing or range check; 1.50 stays 1.50.
         */
        public String pointX;
        public String pointY;
        public String pointZ;
        public String extend;
        public String magicId;

        public DataBean() {
        }

        public String getChannelId() {
            return channelId;
        }

        public String getExtend() {
            return extend;
        }

        public String getMagicId() {
            return magicId;
        }

        public String getOptional() {
            return optional;
        }

        public String getPointX() {
            return pointX;
        }

        public String getPointY() {
            return pointY;
        }

        public String getPointZ() {
            return pointZ;
        }

        public void setChannelId(String channelId) {
            this.channelId = channelId;
        }

        public void setExtend(String extend) {
            this.extend = extend;
        }

        public void setMagicId(String magicId) {
            this.magicId = magicId;
        }

        public void setOptional(String optional) {
            this.optional = optional;
        }

        public void setPointX(String pointX) {
            this.pointX = pointX;
        }

        public void setPointY(String pointY) {
            this.pointY = pointY;
        }

        public void setPointZ(String pointZ) {
            this.pointZ = pointZ;
        }

        @Override
        public String toString() {
            // Null fields print as null. Declaration order keeps pointX, pointY and pointZ
            // adjacent.
            return "{" +
                    "optional:" + optional +
                    ",channelId:" + channelId +
                    ",pointX:" + pointX +
                    ",pointY:" + pointY +
                    ",pointZ:" + pointZ +
                    ",extend:" + extend +
                    ",magicId:" + magicId +
                    "}";
        }

        /**
         * Seven String parameters in declaration order, so swapping pointX and pointY compiles and
         * silently moves the point.
         */
        public DataBean(String optional, String channelId, String pointX, String pointY, String pointZ, String extend, String magicId) {

            this.optional = optional;
            this.channelId = channelId;
            this.pointX = pointX;
            this.pointY = pointY;
            this.pointZ = pointZ;
            this.extend = extend;
            this.magicId = magicId;
        }
    }
}
