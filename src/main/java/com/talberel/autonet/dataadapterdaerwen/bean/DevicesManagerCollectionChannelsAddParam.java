/*
 * Wraps a list of channel entries, each pairing a channelCode with orgCode, oldOrgCode, deviceCode
 * and an int unitType. getUrlEncodedParam relies on the list's own toString. toString goes through
 * listToString, which prints a null or empty list as [] and joins entries with bare commas.
 */
package com.talberel.autonet.dataadapterdaerwen.bean;

import java.util.List;

public class DevicesManagerCollectionChannelsAddParam {

    /**
     * This is the only field and may be null. It then prints as data=null in getUrlEncodedParam
     * but as [] in toString.
     */
    public List<DataBean> data;

    public DevicesManagerCollectionChannelsAddParam() {
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getUrlEncodedParam() {
        return "data=" + data + "\n";
    }

    /**
     * Takes a raw List and appends each element's toString followed by a comma, so elements A and
     * B give [A,B] with no spaces. A null element throws NullPointerException at obj.toString().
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
     * Takes a raw List, so any element type is accepted here. A non-DataBean element fails only
     * later, when it is read through getData as a DataBean.
     */
    public void setData(List data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "{" +
                "data:" + listToString(data) +
                "}";
    }

    public DevicesManagerCollectionChannelsAddParam(List data) {

        this.data = data;
    }

    public static class DataBean {

        public String channelCode;
        public String orgCode;
        public String oldOrgCode;
        public String deviceCode;
        /**
         * An int, 0 until set, and printed as a number, never as null.
         */
        public int unitType;

        public DataBean() {
        }

        public String getChannelCode() {
            return channelCode;
        }

        public String getDeviceCode() {
            return deviceCode;
        }

        public String getOldOrgCode() {
            return oldOrgCode;
        }

        public String getOrgCode() {
            return orgCode;
        }

        public int getUnitType() {
            return unitType;
        }

        public void setChannelCode(String channelCode) {
            this.channelCode = channelCode;
        }

        public void setDeviceCode(String deviceCode) {
            this.deviceCode = deviceCode;
        }

        public void setOldOrgCode(String oldOrgCode) {
            this.oldOrgCode = oldOrgCode;
        }

        public void setOrgCode(String orgCode) {
            this.orgCode = orgCode;
        }

        public void setUnitType(int unitType) {
            this.unitType = unitType;
        }

        @Override
        public String toString() {
            return "{" +
                    "channelCode:" + channelCode +
                    ",orgCode:" + orgCode +
                    ",oldOrgCode:" + oldOrgCode +
                    ",deviceCode:" + deviceCode +
                    ",unitType:" + unitType +
                    "}";
        }

        public DataBean(String channelCode, String orgCode, String oldOrgCode, String deviceCode, int unitType) {

            this.channelCode = channelCode;
            this.orgCode = orgCode;
            this.oldOrgCode = oldOrgCode;
            this.deviceCode = deviceCode;
            this.unitType = unitType;
        }
    }
}
