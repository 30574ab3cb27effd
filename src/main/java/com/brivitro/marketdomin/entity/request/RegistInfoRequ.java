/*
 * Registration request extending BaseRequestEntity that collects depot identity, admin and login
 * details, device info, a region given as names plus ids, map coordinates as strings, opening
 * hours and post ids. The constructor seeds several fields with fixed defaults so a caller only
 * has to set what it knows, while the rest start null. Setters overwrite values without checks, so
 * callers may replace or clear any default.
 */
package com.brivitro.marketdomin.entity.request;

import java.util.Arrays;
import java.util.List;

public class RegistInfoRequ extends BaseRequestEntity {

    private String address;
    private String adminName;
    private String city;
    private String cityId;
    private String depotMobile;
    private String depotName;
    private String deviceId;
    private String deviceName;
    private String dist;
    private String distId;
    private String endRuntime;
    /**
     * Coordinates are kept as strings, so no numeric parsing or range check happens here.
     */
    private String latitude;
    private String locateAddress;
    private String loginMobile;
    private String longitude;
    private String middleName;
    private String mobileCode;
    /**
     * orgId and storeType are primitive ints that the constructor sets to 1, so they read 0 only
     * if a caller sets them to 0.
     */
    private int orgId;
    private String otherDepotType;
    private String password;
    private String platformName;
    /**
     * postIds is the only collection field, and it is held by reference, not copied, in both
     * directions.
     */
    private List<Integer> postIds;
    private String prefixName;
    private String prov;
    private String provId;
    private String siteCode;
    private String startRuntime;
    private int storeType;
    private String street;
    private String streetId;
    private String suffixName;

    /**
     * Defaults run once per instance, and a field left out here (for example address, password or
     * latitude) stays null.
     */
    public RegistInfoRequ() {
        // A fixed site code and store type apply to every new request until a setter replaces
        // them.
        this.siteCode = "02100";
        this.storeType = 1;
        // Region ids start as empty strings, not null, unlike the matching name fields prov, city
        // and dist, which stay null; streetId below is treated the same way.
        this.provId = "";
        this.cityId = "";
        this.distId = "";
        // Opening hours default to empty strings, so a request built without setting them carries
        // blanks rather than nulls.
        this.startRuntime = "";
        this.endRuntime = "";
        this.orgId = 1;
        this.streetId = "";
        // Arrays.asList returns a fixed-size list: set works on it, but add or remove throws
        // UnsupportedOperationException, so to extend the post ids you must pass a new list
        // through setPostIds.
        this.postIds = Arrays.asList(2);
        // platformName defaults to the string app and can be overwritten like any other field.
        this.platformName = "app";
    }

    public String getAddress() {
        return this.address;
    }

    public String getAdminName() {
        return this.adminName;
    }

    public String getCity() {
        return this.city;
    }

    public String getCityId() {
        return cityId;
    }

    public String getDepotMobile() {
        return this.depotMobile;
    }

    public String getDepotName() {
        return this.depotName;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceName() {
        return this.deviceName;
    }

    public String getDist() {
        return this.dist;
    }

    public String getDistId() {
        return distId;
    }

    public String getEndRuntime() {
        return this.endRuntime;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLocateAddress() {
        return locateAddress;
    }

    public String getLoginMobile() {
        return loginMobile;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getMiddleName() {
        return middleName;
    }

    public String getMobileCode() {
        return mobileCode;
    }

    public int getOrgId() {
        return orgId;
    }

    public String getOtherDepotType() {
        return otherDepotType;
    }

    public String getPassword() {
        return password;
    }

    public String getPlatformName() {
        return platformName;
    }

    /**
     * Returns the stored list itself, so a caller that changes its elements changes this request;
     * with the default list, adding to it fails as noted at the constructor.
     */
    public List<Integer> getPostIds() {
        return postIds;
    }

    public String getPrefixName() {
        return prefixName;
    }

    public String getProv() {
        return prov;
    }

    public String getProvId() {
        return provId;
    }

    public String getSiteCode() {
        return siteCode;
    }

    public String getStartRuntime() {
        return startRuntime;
    }

    public int getStoreType() {
        return storeType;
    }

    public String getStreet() {
        return street;
    }

    public String getStreetId() {
        return streetId;
    }

    public String getSuffixName() {
        return suffixName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAdminName(String adminName) {
        this.adminName = adminName;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setDepotMobile(String depotMobile) {
        this.depotMobile = depotMobile;
    }

    public void setDepotName(String depotName) {
        this.depotName = depotName;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDist(String dist) {
        this.dist = dist;
    }

    public void setDistId(String distId) {
        this.distId = distId;
    }

    public void setEndRuntime(String endRuntime) {
        this.endRuntime = endRuntime;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLocateAddress(String locateAddress) {
        this.locateAddress = locateAddress;
    }

    public void setLoginMobile(String loginMobile) {
        this.loginMobile = loginMobile;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public void setMobileCode(String mobileCode) {
        this.mobileCode = mobileCode;
    }

    public void setOrgId(int orgId) {
        this.orgId = orgId;
    }

    public void setOtherDepotType(String otherDepotType) {
        this.otherDepotType = otherDepotType;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }

    /**
     * Stores the given list reference as is; null is accepted and replaces the default list.
     */
    public void setPostIds(List<Integer> postIds) {
        this.postIds = postIds;
    }

    public void setPrefixName(String prefixName) {
        this.prefixName = prefixName;
    }

    public void setProv(String prov) {
        this.prov = prov;
    }

    public void setProvId(String provId) {
        this.provId = provId;
    }

    public void setSiteCode(String siteCode) {
        this.siteCode = siteCode;
    }

    public void setStartRuntime(String startRuntime) {
        this.startRuntime = startRuntime;
    }

    public void setStoreType(int storeType) {
        this.storeType = storeType;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setStreetId(String streetId) {
        this.streetId = streetId;
    }

    public void setSuffixName(String suffixName) {
        this.suffixName = suffixName;
    }
}
