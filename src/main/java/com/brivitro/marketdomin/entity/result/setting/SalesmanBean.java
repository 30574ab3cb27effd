/*
 * Stores a staff code and a staff name as strings; the explicit no-argument constructor leaves
 * both null until they are set.
 */
package com.brivitro.marketdomin.entity.result.setting;

/**
 * Description:业务员
 */
public class SalesmanBean {
    private String zztStaffCode;
    private String zztStaffName;

    public SalesmanBean() {

    }

    public String getZztStaffCode() {
        return zztStaffCode;
    }

    public String getZztStaffName() {
        return zztStaffName;
    }

    public void setZztStaffCode(String zztStaffCode) {
        this.zztStaffCode = zztStaffCode;
    }

    public void setZztStaffName(String zztStaffName) {
        this.zztStaffName = zztStaffName;
    }

    /**
     * Returns only the name, so printing the bean shows the name, or null when none was set.
     */
    @Override
    public String toString() {
        return zztStaffName;
    }

}
