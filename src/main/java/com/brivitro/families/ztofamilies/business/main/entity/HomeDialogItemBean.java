/*
 * Plain holder for one home dialog entry: an ad list, a red packet list result and a type string,
 * for which the two constants supply values. The class does no checking, and every field stays
 * null until it is set.
 */
package com.brivitro.families.ztofamilies.business.main.entity;

import com.brivitro.marketdomin.entity.result.activity.AdBean;
import com.brivitro.marketdomin.entity.result.activity.RedPacketListResult;

import java.util.List;

public class HomeDialogItemBean {
    public static final String TYPE_DIALOG_AD = "type_ad";
    public static final String TYPE_DIALOG_RP = "type_rp";
    private List<AdBean> adList;
    private RedPacketListResult rpResult;
    private String type;

    public List<AdBean> getAdList() {
        return adList;
    }

    public RedPacketListResult getRpResult() {
        return rpResult;
    }

    public String getType() {
        return type;
    }

    public void setAdList(List<AdBean> adList) {
        this.adList = adList;
    }

    public void setRpResult(RedPacketListResult rpResult) {
        this.rpResult = rpResult;
    }

    public void setType(String type) {
        this.type = type;
    }
}
