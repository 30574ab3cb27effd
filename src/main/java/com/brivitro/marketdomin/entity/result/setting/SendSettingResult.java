/*
 * Holds a bind status, an id, a unique code and an open value kept as an int, and isOpen turns
 * that int into a boolean.
 */
package com.brivitro.marketdomin.entity.result.setting;

public class SendSettingResult {
    public static final int DEPOT_MAIL_OPEN = 1;

    private int bindStatus;
    private int id;
    private int isOpen;
    private String uniqueCode;

    public int getBindStatus() {
        return bindStatus;
    }

    public int getId() {
        return id;
    }

    public int getIsOpen() {
        return isOpen;
    }

    public String getUniqueCode() {
        return uniqueCode;
    }

    /**
     * True only when the stored value is exactly DEPOT_MAIL_OPEN (1); 0, -1 or 2 all give false,
     * while getIsOpen still returns the raw int.
     */
    public boolean isOpen() {
        return DEPOT_MAIL_OPEN == isOpen;
    }

    public void setBindStatus(int bindStatus) {
        this.bindStatus = bindStatus;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }

    public void setUniqueCode(String uniqueCode) {
        this.uniqueCode = uniqueCode;
    }
}
