/*
 * Sends the caller's depot, staff code, user agent and coordinates, along with a list of type and
 * version pairs held in the nested QueryBaseInfo class.
 */
package com.brivitro.marketdomin.entity.request;

import java.util.List;

public class QueryBaseInfoRequ extends BaseRequestEntity {

    private String depotCode;

    private String staffCode;

    private String userAgent;

    /**
     * latitude and longitude are primitive doubles, so when never set they read 0.0 rather than
     * null.
     */
    private double latitude;

    private double longitude;

    /**
     * The caller's list is stored as is, with no copy.
     */
    private List<QueryBaseInfo> data;

    public List<QueryBaseInfo> getData() {
        return data;
    }

    public String getDepotCode() {
        return depotCode;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getStaffCode() {
        return staffCode;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public void setData(List<QueryBaseInfo> data) {
        this.data = data;
    }

    public void setDepotCode(String depotCode) {
        this.depotCode = depotCode;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setStaffCode(String staffCode) {
        this.staffCode = staffCode;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    /**
     * Holds one type with its version. Being static, it can be built without an outer instance,
     * and it extends BaseRequestEntity like the outer request. The no-arg constructor allows
     * filling it through setters, while the two-argument one sets both values at once.
     */
    public static class QueryBaseInfo extends BaseRequestEntity {

        private String type;

        private String version;

        public QueryBaseInfo() {
        }

        public String getType() {
            return type;
        }

        public String getVersion() {
            return version;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public QueryBaseInfo(String type, String version) {
            this.type = type;
            this.version = version;
        }
    }

}
