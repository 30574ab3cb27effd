/*
 * Plain holder for a depot's name, its contact mobile number, and the code and name of its parent
 * depot, with one getter and setter per field and no checks.
 */
package com.brivitro.marketdomin.entity.result.account;

public class StoreInfoResult {
    /*
        depotName	仓库名称
        mobile	联系电话
        parentDepotCode	上级仓库编号
        parentDepotName	上级仓库名称
    */
    private String depotName;
    private String mobile;
    /**
     * Parent code and name are set independently, so nothing keeps the pair in step.
     */
    private String parentDepotCode;
    private String parentDepotName;

    public String getDepotName() {
        return depotName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getParentDepotCode() {
        return parentDepotCode;
    }

    public String getParentDepotName() {
        return parentDepotName;
    }

    public void setDepotName(String depotName) {
        this.depotName = depotName;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setParentDepotCode(String parentDepotCode) {
        this.parentDepotCode = parentDepotCode;
    }

    public void setParentDepotName(String parentDepotName) {
        this.parentDepotName = parentDepotName;
    }
}
