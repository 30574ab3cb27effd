/*
 * Holds a real-name record: contact name and mobile, identity code and photos, store photos and
 * areas, staff code, address and coordinates. Getters and setters read and write the fields. The
 * identity back photo is the exception: its accessors carry a different name, as noted below.
 */
package com.brivitro.marketdomin.entity.result;

public class MarketRealNameInfoResult {
    private String address;
    private String authMobile;
    private String authName;
    /**
     * Read and written only through getHalfBodyPhoto and setHalfBodyPhoto; no accessor carries
     * this field's own name.
     */
    private String identityBackPhoto;
    /**
     * Upper-case field with getID and setID. As a primitive int it reads 0 when never set.
     */
    private int ID;
    private String identityCode;
    private String identityFrontPhoto;
    private String identityPhoto;
    /**
     * latitude and longitude are double, so they hold fractional degrees and default to 0 when
     * absent.
     */
    private double latitude;
    private double longitude;
    /**
     * packageArea and storeArea are plain strings, so any unit or format is carried unchanged and
     * nothing here parses them.
     */
    private String packageArea;
    private String staffCode;
    private String storeArea;
    /**
     * The three store photo fields and the identity photo fields are independent strings; setting
     * one never changes another.
     */
    private String storeHeadPhoto;
    private String storeIndoorPhoto;
    private String storeOutdoorPhoto;

    private String staffNum;

    public String getAddress() {
        return address;
    }

    public String getAuthMobile() {
        return authMobile;
    }

    public String getAuthName() {
        return authName;
    }

    /**
     * Returns identityBackPhoto; the class has no separate half-body field.
     */
    public String getHalfBodyPhoto() {
        return identityBackPhoto;
    }

    public int getID() {
        return ID;
    }

    public String getIdentityCode() {
        return identityCode;
    }

    public String getIdentityFrontPhoto() {
        return identityFrontPhoto;
    }

    public String getIdentityPhoto() {
        return identityPhoto;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getPackageArea() {
        return packageArea;
    }

    public String getStaffCode() {
        return staffCode;
    }

    public String getStoreArea() {
        return storeArea;
    }

    public String getStoreHeadPhoto() {
        return storeHeadPhoto;
    }

    public String getStoreIndoorPhoto() {
        return storeIndoorPhoto;
    }

    public String getStoreOutdoorPhoto() {
        return storeOutdoorPhoto;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAuthMobile(String authMobile) {
        this.authMobile = authMobile;
    }

    public void setAuthName(String authName) {
        this.authName = authName;
    }

    /**
     * Stores into identityBackPhoto, so a later getHalfBodyPhoto returns this same value.
     */
    public void setHalfBodyPhoto(String identityBackPhoto) {
        this.identityBackPhoto = identityBackPhoto;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setIdentityCode(String identityCode) {
        this.identityCode = identityCode;
    }

    public void setIdentityFrontPhoto(String identityFrontPhoto) {
        this.identityFrontPhoto = identityFrontPhoto;
    }

    public void setIdentityPhoto(String identityPhoto) {
        this.identityPhoto = identityPhoto;
    }

    /**
     * No range check is made, so any double, even one outside the usual degree range, is stored as
     * given.
     */
    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    /**
     * Same as latitude: stored unchecked. Both read 0.0 until set, so an unset pair cannot be told
     * apart from a real reading at 0, 0.
     */
    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setPackageArea(String packageArea) {
        this.packageArea = packageArea;
    }

    public void setStaffCode(String staffCode) {
        this.staffCode = staffCode;
    }

    public void setStoreArea(String storeArea) {
        this.storeArea = storeArea;
    }

    public void setStoreHeadPhoto(String storeHeadPhoto) {
        this.storeHeadPhoto = storeHeadPhoto;
    }

    public void setStoreIndoorPhoto(String storeIndoorPhoto) {
        this.storeIndoorPhoto = storeIndoorPhoto;
    }

    public void setStoreOutdoorPhoto(String storeOutdoorPhoto) {
        this.storeOutdoorPhoto = storeOutdoorPhoto;
    }

}
