/*
 * Profile of the logged-in person: account, depot and shop identity, address parts, store-staff
 * details and switches. isInvalid reports the profile unusable when any of depot code, staff code
 * or mobile is empty, and isOpened reads the shop-open flag. The other members are accessors
 * without checks.
 */
package com.brivitro.marketdomin.entity.result;

import android.text.TextUtils;

/**
 * Description : 当前登录人员信息
 */

public class CurrentUserInfo {

    /**
     * Holds 1, the same value that isOpened tests isOpenShop against.
     */
    public static final int OPEN_SHOP_FLAG = 1;

    private String account;
    private String address;
    /**
     * city and province are public and also have getters and setters, so callers can change them
     * either way.
     */
    public String city;

    public int getLadingSwitch() {
        return ladingSwitch;
    }

    /**
     * Starts at 0 when never set, which on the comment's scale is the setting where both kinds can
     * use it.
     */
    private int ladingSwitch;//0=自营点和加盟可用；1=只有加盟可用；2=只有自营点可用

    private String depotCode;

    public String getDepotName() {
        return depotName;
    }

    private String depotName;//网点名称
    private String depotShortName;//简称

    private String district;
    private String districtId; //区域Id
    private long id;

    public int getIsOpenShop() {
        return isOpenShop;
    }

    /**
     * Defaults to 0, meaning not open, until setIsOpenShop runs.
     */
    private int isOpenShop; // 站点账号：网点是否开业，0：未开业；1：已开业
    private String mobile;

    public String getRuntime() {
        return runtime;
    }

    private String runtime;
    private String name;
    private long orgId;
    public String province;
    private String street;
    private String streetId; //  街道Id

    public String getShopCode() {
        return shopCode;
    }

    private String shopCode; // 站点编号

    public String getShopAddress() {
        return shopAddress;
    }

    public void setShopAddress(String shopAddress) {
        this.shopAddress = shopAddress;
    }

    private String shopAddress;//门店联系人详细地址
    private String shopServiceTime;//门店营业时间
    private String staffCode;
    private boolean storeManager; // 门店员工账号：是否为门店管理员
    private String storeMobile; // 门店员工账号：门店联系人电话
    /**
     * Primitive long, so it reads 0 when absent rather than null. getStoreId boxes it and never
     * returns null, while setStoreId unboxes its Long argument, so passing null throws
     * NullPointerException.
     */
    private long storeId; // 门店ID（非门店员工账号时无此字段）
    /**
     * Explicit 0 default, the same as Java's default for an int.
     */
    private int storeType = 0;// 门店员工类型

    /**
     * TextUtils.isEmpty is true for null or a zero-length string, so a value made only of spaces
     * still passes. For example, depot code "A1" with staff code "" gives true whatever the mobile
     * is.
     */
    public boolean isInvalid() {
        return TextUtils.isEmpty(getDepotCode())
                || TextUtils.isEmpty(getStaffCode())
                || TextUtils.isEmpty(getMobile());
    }

    public String getAccount() {
        return account;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getDepotCode() {
        return depotCode;
    }

    public String getDepotShortName() {
        return depotShortName;
    }

    public String getDistrict() {
        return district;
    }

    public String getDistrictId() {
        return districtId;
    }

    public long getId() {
        return id;
    }

    /**
     * isOpenShop 1 gives true; 0, 2 or -1 give false.
     */
    public boolean isOpened() {
        return 1 == isOpenShop;
    }
    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public long getOrgId() {
        return orgId;
    }

    public String getProvince() {
        return province;
    }
    public String getShopServiceTime() {
        return shopServiceTime;
    }

    public String getStaffCode() {
        return staffCode;
    }

    public boolean isStoreManager() {
        return storeManager;
    }

    public String getStoreMobile() {
        return storeMobile;
    }

    public Long getStoreId() {
        return storeId;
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

    public void setAccount(String account) {
        this.account = account;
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

    public void setDepotShortName(String depotShortName) {
        this.depotShortName = depotShortName;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * Stores any int; only isOpened interprets it.
     */
    public void setIsOpenShop(int isOpenShop) {
        this.isOpenShop = isOpenShop;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrgId(long orgId) {
        this.orgId = orgId;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setShopServiceTime(String shopServiceTime) {
        this.shopServiceTime = shopServiceTime;
    }

    public void setStaffCode(String staffCode) {
        this.staffCode = staffCode;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public void setStoreManager(boolean storeManager) {
        this.storeManager = storeManager;
    }

    public void setStoreMobile(String storeMobile) {
        this.storeMobile = storeMobile;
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

    public void setRuntime(String runtime) {
        this.runtime = runtime;
    }

    /**
     * Stores any int, with no check that it is one of the three values listed on the field.
     */
    public void setLadingSwitch(int ladingSwitch) {
        this.ladingSwitch = ladingSwitch;
    }

    public void setDepotName(String depotName) {
        this.depotName = depotName;
    }

    public void setShopCode(String shopCode) {
        this.shopCode = shopCode;
    }
}
