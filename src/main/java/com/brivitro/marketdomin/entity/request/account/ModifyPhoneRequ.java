/*
 * Gathers the values for a phone-number change: old and new phone, a new country code, a modify
 * code, a verification code, platform name and version, and a step number. Every field is private
 * and stored as given with no checks.
 */
package com.brivitro.marketdomin.entity.request.account;

import com.brivitro.marketdomin.entity.request.BaseRequestEntity;

public class ModifyPhoneRequ extends BaseRequestEntity {


    /**
     * newPhone : string
     * oldPhone : string
     * modifyMobileCode : string
     * step : 1
     * code : string
     */
    private String newPhone;
    private String oldPhone;
    private String modifyMobileCode;
    /**
     * newCountryCode is not listed in the field summary above and has no default, so it reads null
     * until set.
     */
    private String newCountryCode;
    private String platformName;
    private String platformVersion;
    /**
     * Because step is a boxed Integer, an unset step reads back as null rather than 0, and
     * unboxing it into an int would throw a NullPointerException.
     */
    private Integer step;
    private String code;

    public String getCode() {
        return code;
    }

    public String getModifyMobileCode() {
        return modifyMobileCode;
    }

    public String getNewCountryCode() {
        return newCountryCode;
    }

    public String getNewPhone() {
        return newPhone;
    }

    public String getOldPhone() {
        return oldPhone;
    }

    public String getPlatformName() {
        return platformName;
    }

    public String getPlatformVersion() {
        return platformVersion;
    }

    public Integer getStep() {
        return step;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setModifyMobileCode(String modifyMobileCode) {
        this.modifyMobileCode = modifyMobileCode;
    }

    public void setNewCountryCode(String newCountryCode) {
        this.newCountryCode = newCountryCode;
    }

    public void setNewPhone(String newPhone) {
        this.newPhone = newPhone;
    }

    public void setOldPhone(String oldPhone) {
        this.oldPhone = oldPhone;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }

    public void setPlatformVersion(String platformVersion) {
        this.platformVersion = platformVersion;
    }

    public void setStep(Integer step) {
        this.step = step;
    }
}
