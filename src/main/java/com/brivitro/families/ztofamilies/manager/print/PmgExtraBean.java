/*
 * Serializable holder of five strings describing the platform and the printer. They are set
 * through the constructor or the setters and are read back unchanged, with no validation.
 */
package com.brivitro.families.ztofamilies.manager.print;

import java.io.Serializable;

public class PmgExtraBean implements Serializable {
    /**
     * 移动设备平台
     */
    private String platform;
    /**
     * 打印机型号
     */
    private String printerName;
    /**
     * 打印机蓝牙地址
     */
    private String printerMacAddress;
    /**
     * 打印机型号名称
     */
    private String printerModelName;
    /**
     * 打印机品牌
     */
    private String manufacturer;

    /**
     * All five parameters are Strings, so passing them in the wrong order (for example, swapping
     * printerName and printerModelName) compiles without error. The order is platform, name, MAC
     * address, model name, manufacturer.
     */
    public PmgExtraBean(String platform, String printerName, String printerMacAddress, String printerModelName, String manufacturer) {
        this.platform = platform;
        this.printerName = printerName;
        this.printerMacAddress = printerMacAddress;
        this.printerModelName = printerModelName;
        this.manufacturer = manufacturer;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getPlatform() {
        return platform;
    }

    public String getPrinterMacAddress() {
        return printerMacAddress;
    }

    public String getPrinterModelName() {
        return printerModelName;
    }

    public String getPrinterName() {
        return printerName;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setPrinterMacAddress(String printerMacAddress) {
        this.printerMacAddress = printerMacAddress;
    }

    public void setPrinterModelName(String printerModelName) {
        this.printerModelName = printerModelName;
    }

    public void setPrinterName(String printerName) {
        this.printerName = printerName;
    }
}
