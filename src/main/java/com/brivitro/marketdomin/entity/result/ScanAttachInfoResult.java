/*
 * Holds one scan-detail entry as a long operation timestamp plus a remark; QueryEnterInfoResult
 * keeps a list of these as attachInfoResults.
 */
package com.brivitro.marketdomin.entity.result;

/**
 * 扫描详情
 * <p>
 */
public class ScanAttachInfoResult {

    /**
     * 操作时间
     */
    private long operateDate;

    /**
     * 描述
     */
    private String remark;

    public long getOperateDate() {
        return operateDate;
    }

    public String getRemark() {
        return remark;
    }

    public void setOperateDate(long operateDate) {
        this.operateDate = operateDate;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
