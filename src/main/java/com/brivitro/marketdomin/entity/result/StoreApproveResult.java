/*
 * Holds a station's store certification and its two review stages as the backend returns them;
 * with no setters or constructor arguments, a field that the data leaves out keeps its Java
 * default of 0 or null.
 */
package com.brivitro.marketdomin.entity.result;

/**
 * The store certification that a station gave, as the backend keeps it (store/approveInfo), with
 * its review: approveStatus 0 under review, 1 passed, 2 failed; each stage's status 1 passed, 2
 * failed, else not reviewed yet.
 */
public class StoreApproveResult {

    private long id;
    private String authName;
    private String authMobile;
    private String identityCode;
    /**
     * Every time is kept as the backend's text and never parsed here.
     */
    private String applyTime;
    private String firstTrialTime;
    private String approveTime;
    private String firstTrialPhone;
    /**
     * A missing value reads as 0, which the review codes count as under review.
     */
    private int approveStatus;
    private String firstTrialReason;
    private String finalReason;
    /**
     * Any value but 1 or 2, 0 included, means the first trial is not reviewed yet.
     */
    private int firstTrialStatus;
    private int newApproveStatus;

    public long getId() {
        return id;
    }

    public String getAuthName() {
        return authName;
    }

    public String getAuthMobile() {
        return authMobile;
    }

    public String getIdentityCode() {
        return identityCode;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public String getFirstTrialTime() {
        return firstTrialTime;
    }

    public String getApproveTime() {
        return approveTime;
    }

    public String getFirstTrialPhone() {
        return firstTrialPhone;
    }

    public int getApproveStatus() {
        return approveStatus;
    }

    public String getFirstTrialReason() {
        return firstTrialReason;
    }

    public String getFinalReason() {
        return finalReason;
    }

    public int getFirstTrialStatus() {
        return firstTrialStatus;
    }

    public int getNewApproveStatus() {
        return newApproveStatus;
    }
}
