/*
 * Holds a mailerCode and depotCode with a sourceFlag for this request; all three start unset and
 * are filled through setters.
 */
package com.brivitro.marketdomin.entity.request.mail;

import com.brivitro.marketdomin.entity.request.BaseRequestEntity;

public class SetDefaultMailerRequ extends BaseRequestEntity {
    private String mailerCode;
    private String depotCode;
    private int sourceFlag;


    public String getDepotCode() {
        return depotCode;
    }

    public String getMailerCode() {
        return mailerCode;
    }

    public int getSourceFlag() {
        return sourceFlag;
    }

    public void setDepotCode(String depotCode) {
        this.depotCode = depotCode;
    }

    public void setMailerCode(String mailerCode) {
        this.mailerCode = mailerCode;
    }

    /**
     * sourceFlag is a primitive int, so an unset flag reads as 0.
     */
    public void setSourceFlag(int sourceFlag) {
        this.sourceFlag = sourceFlag;
    }


}
