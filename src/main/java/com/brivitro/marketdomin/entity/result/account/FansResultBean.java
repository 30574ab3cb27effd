/*
 * Bundles a list of FansBean entries with four int counters; every field is public and also has a
 * getter and setter, so both paths touch the same value.
 */
package com.brivitro.marketdomin.entity.result.account;

import java.util.List;

public class FansResultBean {


    /**
     * fansCount : 2
     * profitSmsCount : 2
     * wxBindingStatus : 1
     */

    public int earnSmsCount;
    /**
     * Null until set; fansCount is stored separately and is not derived from this list's size.
     */
    public List<FansBean> fans;
    public int fansCount;
    public int profitSmsCount;
    public int wxBindingStatus;

    public int getEarnSmsCount() {
        return earnSmsCount;
    }

    public List<FansBean> getFans() {
        return fans;
    }

    public int getFansCount() {
        return fansCount;
    }

    public int getProfitSmsCount() {
        return profitSmsCount;
    }

    public int getWxBindingStatus() {
        return wxBindingStatus;
    }

    public void setEarnSmsCount(int earnSmsCount) {
        this.earnSmsCount = earnSmsCount;
    }

    public void setFans(List<FansBean> fans) {
        this.fans = fans;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    public void setProfitSmsCount(int profitSmsCount) {
        this.profitSmsCount = profitSmsCount;
    }

    public void setWxBindingStatus(int wxBindingStatus) {
        this.wxBindingStatus = wxBindingStatus;
    }
}
