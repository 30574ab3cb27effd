/*
 * Request holder extending BaseRequestEntity with depot, shelves and staff codes plus an int mode,
 * each stored unchanged by its setter.
 */
package com.brivitro.marketdomin.entity.request;

public class QueryLadingCodeRequ extends BaseRequestEntity {

    private String depotCode;
    /**
     * mode is a primitive int, so it reads 0 until set, and any int is accepted.
     */
    private int mode;
    private String shelvesCode;
    private String staffCode;

    public String getDepotCode() {
        return depotCode;
    }

    public int getMode() {
        return mode;
    }

    public String getShelvesCode() {
        return shelvesCode;
    }

    public String getStaffCode() {
        return staffCode;
    }

    public void setDepotCode(String depotCode) {
        this.depotCode = depotCode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setShelvesCode(String shelvesCode) {
        this.shelvesCode = shelvesCode;
    }

    public void setStaffCode(String staffCode) {
        this.staffCode = staffCode;
    }
}
