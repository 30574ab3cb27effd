/*
 * Describes one branch's track setting: branch and depot identifiers, express company details,
 * staff code and name, a binding int and a status code. getStatusLabel and isUnOpened read status
 * against three constants, and binding() reads isBinding against BINDING_STATUS_BOUND. The expand
 * flag is a separate boolean set through setExpand. The Gson @Expose annotations take effect only
 * when Gson is built with excludeFieldsWithoutExposeAnnotation; otherwise Gson ignores them.
 */
package com.brivitro.marketdomin.entity.result.setting;

import com.google.gson.annotations.Expose;
import com.brivitro.marketdomin.entity.request.BaseRequestEntity;

public class DispatchLocusBean extends BaseRequestEntity {

    /**
     * 0 is also the int default, so a bean whose status was never set reads as un-opened.
     */
    public static final int STATUS_UN_OPEN = 0;
    /**
     * 派件+入库
     */
    public static final int STATUS_DISPATCH_AND_INBOUND = 1;
    /**
     * 到件+派件+入库
     */
    public static final int STATUS_ARRIVAL_DISPATCH_AND_INBOUND = 2;
    /**
     * Only the value 1 counts as bound. Any other isBinding value, including the default 0, makes
     * binding() false.
     */
    public static final int BINDING_STATUS_BOUND = 1;


    /**
     * 网点编码
     */
    private String branchCode;

    /**
     * 网点名称
     */
    private String branchName;
    /**
     * 网点logo
     */
    private String companyImg;
    /**
     * 仓库code
     */
    private String depotCode;
    /**
     * In Gson's expose-only mode this field is both read from and written to JSON. Without that
     * mode the annotation has no effect.
     */
    @Expose
    private boolean expand;
    /**
     * 快递公司编码
     */
    private String expressCompanyCode;
    /**
     * 快递公司名称
     */
    private String expressCompanyName;


    /**
     * 是否绑定（1-绑定）
     */
    @Expose(serialize = false)
    private int isBinding;
    /**
     * 轨迹状态(0-不开通,1-派件+入库,2-到件+派件+入库)
     */
    private int status;


    /**
     * 中通员工code
     */
    private String zztStaffCode;
    /**
     * 中通员工姓名
     */
    private String zztStaffName;

    /**
     * In expose-only mode isBinding is read from JSON but never written back, because its
     * annotation sets serialize to false. So this result reflects the incoming value or a setter
     * call.
     */
    public boolean binding() {
        return BINDING_STATUS_BOUND == isBinding;
    }

    public String getBranchCode() {
        return branchCode;
    }

    /**
     * 网点名称
     */
    public String getBranchName() {
        return branchName;
    }

    public String getCompanyImg() {
        return companyImg;
    }

    public String getDepotCode() {
        return depotCode;
    }

    public String getExpressCompanyCode() {
        return expressCompanyCode;
    }

    /**
     * 快递供应商名称,中通,申通等
     */
    public String getExpressCompanyName() {
        return expressCompanyName;
    }

    public int getIsBinding() {
        return isBinding;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Maps status to a display label. For example, 1 returns the dispatch+inbound label. Any value
     * outside 0 to 2 falls through the empty default and returns an empty string, never null.
     */
    public String getStatusLabel() {
        switch (status) {
            case STATUS_DISPATCH_AND_INBOUND:
                return "派件+入库";
            case STATUS_ARRIVAL_DISPATCH_AND_INBOUND:
                return "到件+派件+入库";
            case STATUS_UN_OPEN:
                return "不开通";
            default:
        }
        return "";
    }

    public String getZztStaffCode() {
        return zztStaffCode;
    }

    public String getZztStaffName() {
        return zztStaffName;
    }

    public boolean isExpand() {
        return expand;
    }

    /**
     * True only for 0. Unlike getStatusLabel, which returns "" for an unknown value such as 5,
     * this method counts that value as opened.
     */
    public boolean isUnOpened() {
        return status == STATUS_UN_OPEN;
    }

    public void setBranchCode(String branchCode) {
        this.branchCode = branchCode;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public void setCompanyImg(String companyImg) {
        this.companyImg = companyImg;
    }

    public void setDepotCode(String depotCode) {
        this.depotCode = depotCode;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public void setExpressCompanyCode(String expressCompanyCode) {
        this.expressCompanyCode = expressCompanyCode;
    }

    public void setExpressCompanyName(String expressCompanyName) {
        this.expressCompanyName = expressCompanyName;
    }

    public void setIsBinding(int isBinding) {
        this.isBinding = isBinding;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setZztStaffCode(String zztStaffCode) {
        this.zztStaffCode = zztStaffCode;
    }

    public void setZztStaffName(String zztStaffName) {
        this.zztStaffName = zztStaffName;
    }
}
