package com.brivitro.families.ztofamilies.business.login.bean;

/**
 * The location that the H5 map page hands back (kept as JSON under "web_cache_mapLocation"): the
 * point, its full and short address, and its province.
 */
public class H5LocationBean {

    public String latitude;
    public String longitude;
    public String address;
    public String shortAdd;
    public String province;

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getAddress() {
        return address;
    }

    public String getShortAdd() {
        return shortAdd;
    }

    public String getProvince() {
        return province;
    }
}
