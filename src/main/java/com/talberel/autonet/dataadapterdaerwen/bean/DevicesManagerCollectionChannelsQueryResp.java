/*
 * Holds a paged reply listing collection channels: success, code and errMsg at the top, and a
 * DataBean carrying totalCount, nextPage and a results list of ResultsBean entries. Each
 * ResultsBean describes one channel with codes for channel, org, device and map, and gpsX/gpsY
 * coordinates as doubles. It also has int unitType, state, bitrate and channelSeq, alongside
 * string type, state and name fields. toString descends from the response to DataBean to each
 * ResultsBean, with DataBean.listToString joining the entries.
 */
package com.talberel.autonet.dataadapterdaerwen.bean;

import java.util.List;

public class DevicesManagerCollectionChannelsQueryResp {

    /**
     * Defaults to false, so a reply that never sets it reads as unsuccessful.
     */
    public boolean success;
    public String code;
    public String errMsg;
    public DataBean data;

    public DevicesManagerCollectionChannelsQueryResp() {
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
        // A null data prints as "null". A null or empty results list inside it is fine, since
        // listToString prints "[]" for both.
        return "{" +
                "success:" + success +
                ",code:" + code +
                ",errMsg:" + errMsg +
                ",data:" + data +
                "}";
    }

    public DevicesManagerCollectionChannelsQueryResp(boolean success, String code, String errMsg, DataBean data) {

        this.success = success;
        this.code = code;
        this.errMsg = errMsg;
        this.data = data;
    }

    /**
     * Paging block. totalCount and nextPage are ints that default to 0 and are stored as given,
     * with no check against results.size().
     */
    public static class DataBean {

        public int totalCount;
        public int nextPage;
        /**
         * Declared with ResultsBean but filled through raw-List setters and constructor, so its
         * element type is not enforced when set.
         */
        public List<ResultsBean> results;

        public DataBean() {
        }

        public int getNextPage() {
            return nextPage;
        }

        public List<ResultsBean> getResults() {
            return results;
        }

        public int getTotalCount() {
            return totalCount;
        }

        /**
         * Same approach as the add-parameter classes: each element's toString plus a comma, with
         * the last comma removed. Two channels give [{channelCode:...},{channelCode:...}] with no
         * space between. A null element throws NullPointerException.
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

        public void setNextPage(int nextPage) {
            this.nextPage = nextPage;
        }

        /**
         * The raw List parameter is an unchecked assignment that accepts any list. A wrong element
         * type shows up only when an element is read as ResultsBean.
         */
        public void setResults(List results) {
            this.results = results;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        @Override
        public String toString() {
            // With totalCount 42, nextPage 2 and one result, this prints
            // {totalCount:42,nextPage:2,results:[{...}]}.
            return "{" +
                    "totalCount:" + totalCount +
                    ",nextPage:" + nextPage +
                    ",results:" + listToString(results) +
                    "}";
        }

        /**
         * The two ints come first, totalCount before nextPage, so swapping them compiles silently.
         * results is a raw List, as in the setter.
         */
        public DataBean(int totalCount, int nextPage, List results) {

            this.totalCount = totalCount;
            this.nextPage = nextPage;
            this.results = results;
        }

        /**
         * Nested inside DataBean, so it is addressed as
         * DevicesManagerCollectionChannelsQueryResp.DataBean.ResultsBean.
         */
        public static class ResultsBean {

            public String channelCode;
            public String orgCode;
            /**
             * Doubles default to 0.0 and print through Java's default double formatting, so 120.5
             * prints as 120.5 and an unset value as 0.0, never null.
             */
            public double gpsX;
            public double gpsY;
            public String mapId;
            public String deviceCode;
            /**
             * unitType, state, bitrate and channelSeq are ints that default to 0, so an unset
             * value cannot be told apart from a real 0.
             */
            public int unitType;
            public String channelType;
            public String cameraType;
            public int state;
            public int bitrate;
            public String intelliState;
            public String channelName;
            public int channelSeq;

            public ResultsBean() {
            }

            public int getBitrate() {
                return bitrate;
            }

            public String getCameraType() {
                return cameraType;
            }

            public String getChannelCode() {
                return channelCode;
            }

            public String getChannelName() {
                return channelName;
            }

            public int getChannelSeq() {
                return channelSeq;
            }

            public String getChannelType() {
                return channelType;
            }

            public String getDeviceCode() {
                return deviceCode;
            }

            public double getGpsX() {
                return gpsX;
            }

            public double getGpsY() {
                return gpsY;
            }

            public String getIntelliState() {
                return intelliState;
            }

            public String getMapId() {
                return mapId;
            }

            public String getOrgCode() {
                return orgCode;
            }

            public int getState() {
                return state;
            }

            public int getUnitType() {
                return unitType;
            }

            public void setBitrate(int bitrate) {
                this.bitrate = bitrate;
            }

            public void setCameraType(String cameraType) {
                this.cameraType = cameraType;
            }

            public void setChannelCode(String channelCode) {
                this.channelCode = channelCode;
            }

            public void setChannelName(String channelName) {
                this.channelName = channelName;
            }

            public void setChannelSeq(int channelSeq) {
                this.channelSeq = channelSeq;
            }

            public void setChannelType(String channelType) {
                this.channelType = channelType;
            }

            public void setDeviceCode(String deviceCode) {
                this.deviceCode = deviceCode;
            }

            public void setGpsX(double gpsX) {
                this.gpsX = gpsX;
            }

            public void setGpsY(double gpsY) {
                this.gpsY = gpsY;
            }

            public void setIntelliState(String intelliState) {
                this.intelliState = intelliState;
            }

            public void setMapId(String mapId) {
                this.mapId = mapId;
            }

            public void setOrgCode(String orgCode) {
                this.orgCode = orgCode;
            }

            public void setState(int state) {
                this.state = state;
            }

            public void setUnitType(int unitType) {
                this.unitType = unitType;
            }

            @Override
            public String toString() {
                // Fourteen fields in declaration order, strings unquoted and nulls printed as
                // null. Numbers appear in Java's default form, e.g. gpsX:120.5 and state:1.
                return "{" +
                        "channelCode:" + channelCode +
                        ",orgCode:" + orgCode +
                        ",gpsX:" + gpsX +
                        ",gpsY:" + gpsY +
                        ",mapId:" + mapId +
                        ",deviceCode:" + deviceCode +
                        ",unitType:" + unitType +
                        ",channelType:" + channelType +
                        ",cameraType:" + cameraType +
                        ",state:" + state +
                        ",bitrate:" + bitrate +
                        ",intelliState:" + intelliState +
                        ",channelName:" + channelName +
                        ",channelSeq:" + channelSeq +
                        "}";
            }

            /**
             * Fourteen positional parameters in declaration order. Adjacent same-typed pairs such
             * as gpsX/gpsY, state/bitrate and intelliState/channelName can be swapped without a
             * compile error.
             */
            public ResultsBean(String channelCode, String orgCode, double gpsX, double gpsY, String mapId, String deviceCode, int unitType, String channelType, String cameraType, int state, int bitrate, String intelliState, String channelName, int channelSeq) {

                this.channelCode = channelCode;
                this.orgCode = orgCode;
                this.gpsX = gpsX;
                this.gpsY = gpsY;
                this.mapId = mapId;
                this.deviceCode = deviceCode;
                this.unitType = unitType;
                this.channelType = channelType;
                this.cameraType = cameraType;
                this.state = state;
                this.bitrate = bitrate;
                this.intelliState = intelliState;
                this.channelName = channelName;
                this.channelSeq = channelSeq;
            }
        }
    }
}
