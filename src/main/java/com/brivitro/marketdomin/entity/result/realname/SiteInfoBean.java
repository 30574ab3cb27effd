package com.brivitro.marketdomin.entity.result.realname;

/** A site (branch) of the courier's network: its code and name. */
public class SiteInfoBean {
    private String branchCode;
    private String branchName;

    public String getBranchCode() {
        return branchCode;
    }

    public String getBranchName() {
        return branchName;
    }

    @Override
    public String toString() {
        return branchName;
    }
}
