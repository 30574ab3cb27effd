/*
 * Pairs a depot and a mobile number with tag codes for that user, all held in plain fields.
 */
package com.brivitro.marketdomin.entity.request.wb.inbound;

import com.brivitro.marketdomin.entity.request.BaseRequestEntity;

public class StampUserTagReq extends BaseRequestEntity {
    private String depotCode;//depotCode	string	是	网点编码
    private String mobile;//  手机号	string	是
    /**
     * The setter stores the array reference, so edits to the caller's array after setTags show in
     * getTags.
     */
    private String[] tags;//标签编码	array	是
    public String getDepotCode() {
        return depotCode;
    }

    public String getMobile() {
        return mobile;
    }

    public String[] getTags() {
        return tags;
    }

    public void setDepotCode(String depotCode) {
        this.depotCode = depotCode;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setTags(String[] tags) {
        this.tags = tags;
    }
}
