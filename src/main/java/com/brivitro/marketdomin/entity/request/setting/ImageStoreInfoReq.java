/*
 * Store profile request covering the store's id, name and code, a contact mobile with a
 * verification code, and opening hours. It also holds an address split into province, city,
 * district, street and detail, along with coordinates and a shop code. Most fields are public and
 * also have accessors, so values can be read or written either way.
 */
package com.brivitro.marketdomin.entity.request.setting;

import com.brivitro.marketdomin.entity.request.BaseRequestEntity;

public class ImageStoreInfoReq extends BaseRequestEntity {

    /**
     * 门店id
     */
    public long id;

    /**
     * 门店名称
     */
    public String depotName;

    /**
     * 门店code
     */
    public String depotCode;

    /**
     * 联系人电话
     */
    public String depotMobile;

    /**
     * 验证码
     */
    public String verifyCode;

    /**
     * 营业时间
     */
    public String runTime;

    /**
     * 门店所在省份
     */
    public String province;

    /**
     * 门店所在地区
     */
    public String city;

    /**
     * 门店所在区县
     */
    public String district;

    /**
     * 门店所在详细地址
     */
    public String address;

    /**
     * 门店地址
     */
    public String shopAddress;

    /**
     * 街道
     */
    public String street;

    /**
     * 街道id
     */
    public String streetId;

    /**
     * 纬度
     */
    private String latitude;

    /**
     * 经度
     */
    private String longitude;

    /**
     * 门店Code
     */
    public String shopCode;


    /**
     * address and shopAddress are independent fields, and setting one leaves the other unchanged.
     */
    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getDepotCode() {
        return depotCode;
    }

    public String getDepotMobile() {
        return depotMobile;
    }

    public String getDepotName() {
        return depotName;
    }

    public String getDistrict() {
        return district;
    }

    /**
     * id is a primitive long, so an unset id reads 0, while the unset string fields read null.
     */
    public long getId() {
        return id;
    }

    /**
     * Latitude and longitude are the only private fields, reachable only through these accessors.
     * They are kept as strings, so no numeric range is enforced here.
     */
    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getProvince() {
        return province;
    }

    public String getRunTime() {
        return runTime;
    }

    public String getShopAddress() {
        return shopAddress;
    }

    /**
     * shopCode is stored separately from depotCode, and nothing here links the two values.
     */
    public String getShopCode() {
        return shopCode;
    }

    public String getStreet() {
        return street;
    }

    public String getStreetId() {
        return streetId;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDepotCode(String depotCode) {
        this.depotCode = depotCode;
    }

    public void setDepotMobile(String depotMobile) {
        this.depotMobile = depotMobile;
    }

    public void setDepotName(String depotName) {
        this.depotName = depotName;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setRunTime(String runTime) {
        this.runTime = runTime;
    }

    public void setShopAddress(String shopAddress) {
        this.shopAddress = shopAddress;
    }

    public void setShopCode(String shopCode) {
        this.shopCode = shopCode;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setStreetId(String streetId) {
        this.streetId = streetId;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    /**
     * The only constructor takes thirteen values; because it is declared, the class has no
     * no-argument constructor. It leaves latitude, longitude and shopCode null, so those stay
     * unset unless their setters are called afterwards. Every argument after id is a positional
     * String, so swapping two of them, for example city and district, compiles without error.
     */
    public ImageStoreInfoReq(long id, String depotName, String depotCode, String depotMobile,
                             String verifyCode, String runTime, String province, String city,
                             String district, String address, String shopAddress, String street, String streetId) {
        this.id = id;
        this.depotName = depotName;
        this.depotCode = depotCode;
        this.depotMobile = depotMobile;
        this.verifyCode = verifyCode;
        this.runTime = runTime;
        this.province = province;
        this.city = city;
        this.district = district;
        this.address = address;
        this.shopAddress = shopAddress;
        this.street = street;
        this.streetId = streetId;
    }
}
