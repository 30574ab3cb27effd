/*
 * Holds one subordinate depot entry: apply and audit times as longs, depot code and name, an id, a
 * mobile number, a status code and a store type code, plus one status check.
 */
package com.brivitro.marketdomin.entity.result.account;

public class SubordinateStoreBean {

    /**
     * 相关字段
     *
     applyDate 申请时间
     auditDate 审核时间
     depotCode 门店码
     depotName 仓库名称
     id id
     mobile 联系电话
     status 状态 0 待审核、1 已审核、2 暂缓审核
     storeType  绑定方式

     */
    public static final int SUBORDINATE_STATUS_AUDITTING = 0;
    /**
     * Together with SUBORDINATE_STATUS_AUDITTING (0), these cover the statuses 0, 1 and 2 listed
     * in the comment above; a value outside them is still stored unchanged.
     */
    public static final int SUBORDINATE_STATUS_TYPE_BOUND = 1;
    public static final int SUBORDINATE_STATUS_PENDING_REVIEW = 2;

    private long applyDate;
    private long auditDate;
    private String depotCode;
    private String depotName;
    private long id;
    private String mobile;
    private int status;
    /**
     * storeType is a raw int that no method here interprets.
     */
    private int storeType;


    /**
     * True only for status 1; 0, 2 and any other value give false, so callers must read getStatus
     * to tell 0 from 2.
     */
    public boolean boundStatus(){
        return status == SUBORDINATE_STATUS_TYPE_BOUND;
    }
    public long getApplyDate() {
        return applyDate;
    }

    public long getAuditDate() {
        return auditDate;
    }

    public String getDepotCode() {
        return depotCode;
    }

    public String getDepotName() {
        return depotName;
    }

    public long getId() {
        return id;
    }

    public String getMobile() {
        return mobile;
    }

    public int getStatus() {
        return status;
    }

    public int getStoreType() {
        return storeType;
    }

    public void setApplyDate(long applyDate) {
        this.applyDate = applyDate;
    }

    public void setAuditDate(long auditDate) {
        this.auditDate = auditDate;
    }

    public void setDepotCode(String depotCode) {
        this.depotCode = depotCode;
    }

    public void setDepotName(String depotName) {
        this.depotName = depotName;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStoreType(int storeType) {
        this.storeType = storeType;
    }

}
