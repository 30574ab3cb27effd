package com.brivitro.families.ztofamilies;

/**
 * Posted when a waybill photo has been taken and compressed: the file's path, and the bill code
 * that it belongs to when there is one.
 */
public class PhotoEvent {

    private final String path;

    private String billCode;

    public PhotoEvent(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }
}
