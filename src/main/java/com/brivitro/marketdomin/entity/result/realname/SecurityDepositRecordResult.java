/*
 * Groups a depot code with its list of SecurityDepositRecord entries. The list reference is stored
 * and returned as is and stays null until set, so callers check before iterating.
 */
package com.brivitro.marketdomin.entity.result.realname;

import java.util.List;

public class SecurityDepositRecordResult {
    private String depotCode;
    private List<SecurityDepositRecord> recordList;

    public String getDepotCode() {
        return depotCode;
    }

    public List<SecurityDepositRecord> getRecordList() {
        return recordList;
    }

    public void setDepotCode(String depotCode) {
        this.depotCode = depotCode;
    }

    public void setRecordList(List<SecurityDepositRecord> recordList) {
        this.recordList = recordList;
    }
}
