/*
 * Keeps the store fields the edit screen works on as plain strings, with no checks, so null and
 * empty values pass through as given. Six setters (store name, store phone, store code, contact
 * phone, address, business hours) store the value and then call notifyPropertyChanged with that
 * field's own id. Every other setter only stores its value. Region and district have getters but
 * no setters in this class.
 */
package com.brivitro.families.ztofamilies.business.setting.bean;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

/**
 * The store info that the store edit screen edits: the binding shows each value and writes the
 * typed text back. The values that the binding follows tell it of a change under the property id
 * that its onChangeStoreInfo reads.
 */
public class EditableStoreInfoBean extends BaseObservable {

    /** Property ids, as the store edit binding (ImageStoreEditImpl) reads them. */
    public static final int ID_STORE_NAME = 4;
    /**
     * The six ids are all different, and each one is sent by exactly one setter; giving two fields
     * the same number would make a change to one look like a change to the other.
     */
    public static final int ID_STORE_PHONE = 32;
    public static final int ID_STORE_CODE = 38;
    public static final int ID_CONTACT_PHONE = 29;
    public static final int ID_ADDRESS = 7;
    public static final int ID_BUSINESS_HOURS = 26;

    private String storeName;
    private String storePhone;
    private String storeCode;
    private String status;
    private String contactName;
    private String contactPhone;
    private String address;
    private String alias;
    private String businessHours;
    /**
     * Nothing in this class writes region or district, so here they keep the default null.
     */
    private String region;
    private String district;
    private String remark;
    private String extra;
    private String depotCode;

    @Bindable
    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
        // The notification comes after the assignment, so anything that reads getStoreName when
        // told of the change gets the new value.
        notifyPropertyChanged(ID_STORE_NAME);
    }

    @Bindable
    public String getStorePhone() {
        return storePhone;
    }

    public void setStorePhone(String storePhone) {
        this.storePhone = storePhone;
        notifyPropertyChanged(ID_STORE_PHONE);
    }

    @Bindable
    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
        notifyPropertyChanged(ID_STORE_CODE);
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        // Status, contact name, alias, remark, extra and depot code change silently: no property
        // change is sent, so a listener only sees the new value on its next read.
        this.status = status;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    /** The contact name as its field shows and writes it: one value with getContactName. */
    public String getContactNameValue() {
        return contactName;
    }

    @Bindable
    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
        notifyPropertyChanged(ID_CONTACT_PHONE);
    }

    @Bindable
    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
        notifyPropertyChanged(ID_ADDRESS);
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    @Bindable
    public String getBusinessHours() {
        return businessHours;
    }

    public void setBusinessHours(String businessHours) {
        this.businessHours = businessHours;
        notifyPropertyChanged(ID_BUSINESS_HOURS);
    }

    public String getRegion() {
        return region;
    }

    public String getDistrict() {
        return district;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getDepotCode() {
        return depotCode;
    }

    public void setDepotCode(String depotCode) {
        this.depotCode = depotCode;
    }
}
