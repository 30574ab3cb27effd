/*
 * Request that transfers a store to a recipient, carrying a depot code, the recipient's mobile and
 * an identify string. All three are public fields with matching accessors.
 */
package com.brivitro.marketdomin.entity.request.setting;

import com.brivitro.marketdomin.entity.request.BaseRequestEntity;

public class TransferStoreReq extends BaseRequestEntity {

    public String depotCode;
    public String recipientMobile;
    public String identify;

    /**
     * This is the only constructor, so every instance starts from this call with all three values.
     * Its three String parameters can be swapped without a compile error.
     */
    public TransferStoreReq(String depotCode, String recipientMobile, String identify) {
        this.depotCode = depotCode;
        this.recipientMobile = recipientMobile;
        this.identify = identify;
    }

    public String getDepotCode() {
        return depotCode;
    }

    public String getIdentify() {
        return identify;
    }

    public String getRecipientMobile() {
        return recipientMobile;
    }

    public void setDepotCode(String depotCode) {
        this.depotCode = depotCode;
    }

    public void setIdentify(String identify) {
        this.identify = identify;
    }

    public void setRecipientMobile(String recipientMobile) {
        this.recipientMobile = recipientMobile;
    }
}
