/*
 * Holds the details of one scan as a mutable bean. The two constructors set type, date, callBack,
 * okHandle and, in the longer form, barcode, while pdNo and url stay null until their setters are
 * called. Every field has a plain getter and setter and nothing is validated, so any value, null
 * included, is stored as given.
 */
package com.brivitro.families.ztofamilies.terminalbusiness.pojo;

public class ScanInfo {

    /**
     * The -1 initializer is always overwritten, since both constructors assign type before the
     * object is returned.
     */
    private int type = -1;
    private String date;
    private String callBack;

    private String okHandle;

    private String barcode;

    private String pdNo;

    private String url;

    @Override
    public String toString() {
        return "ScanInfo{" +
                "type=" + type +
                ", date='" + date + '\'' +
                ", callBack='" + callBack + '\'' +
                ", okHandle='" + okHandle + '\'' +
                ", barcode='" + barcode + '\'' +
                '}';
    }

    /**
     * Leaves barcode null; use the five-argument form or setBarcode to supply it.
     */
    public ScanInfo(int type, String date, String callBack, String okHandle) {
        this.type = type;
        this.date = date;
        this.callBack = callBack;
        this.okHandle = okHandle;
    }

    public ScanInfo(int type, String date, String callBack, String okHandle, String barcode) {
        this.type = type;
        this.date = date;
        this.callBack = callBack;
        this.okHandle = okHandle;
        this.barcode = barcode;
    }


    public String getBarcode() {
        return barcode;
    }

    public String getCallBack() {
        return callBack;
    }

    public String getDate() {
        return date;
    }

    public String getOkHandle() {
        return okHandle;
    }

    public String getPdNo() {
        return pdNo;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public void setCallBack(String callBack) {
        this.callBack = callBack;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setOkHandle(String okHandle) {
        this.okHandle = okHandle;
    }

    public void setPdNo(String pdNo) {
        this.pdNo = pdNo;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
