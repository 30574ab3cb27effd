/*
 * Holds one printer list entry: nickname, MAC address, Bluetooth name, snCode, version, and the
 * flags isHeader and isRemoteDevice. There are three constructors: a no-arg one, one that sets
 * four fields, and one that sets only nickname and isHeader. Unset strings stay null, except
 * version, which starts as "".
 */
package com.brivitro.marketdomin.entity.result.setting;

public class PrinterDeviceInfo {
    /**
     * 设备昵称
     */
    private String deviceNickname;

    /**
     * mac地址
     */
    private String macAddress;

    /**
     * 蓝牙名字
     */
    private String bluetoothName;

    /**
     * 唯一标识
     */
    private String snCode;
    /**
     * true显示 false隐藏
     */
    private boolean isHeader = false;

    /**
     * 是否为键盘扫描枪
     */
    private boolean isRemoteDevice = false;

    /**
     * Starts as "", so getVersion returns non-null unless setVersion(null) is called.
     */
    private String version = "";

    public PrinterDeviceInfo()
    {}

    public String getBluetoothName() {
        return bluetoothName;
    }

    public String getDeviceNickname() {
        return deviceNickname;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public String getSnCode() {
        return snCode;
    }

    public String getVersion() {
        return version;
    }

    /**
     * Paired with setHeader, so the bean property name is header.
     */
    public boolean isHeader() {
        return isHeader;
    }

    public boolean isRemoteDevice() {
        return isRemoteDevice;
    }

    public void setBluetoothName(String bluetoothName) {
        this.bluetoothName = bluetoothName;
    }

    public void setDeviceNickname(String deviceNickname) {
        this.deviceNickname = deviceNickname;
    }

    public void setHeader(boolean header) {
        isHeader = header;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public void setRemoteDevice(boolean remoteDevice) {
        isRemoteDevice = remoteDevice;
    }

    public void setSnCode(String snCode) {
        this.snCode = snCode;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * bluetoothName stays null, isRemoteDevice stays false and version stays "".
     */
    public PrinterDeviceInfo(String deviceNickname, String macAddress, String snCode, boolean isHeader) {
        this.deviceNickname = deviceNickname;
        this.macAddress = macAddress;
        this.snCode = snCode;
        this.isHeader = isHeader;
    }

    /**
     * Only the nickname and isHeader are set; macAddress, snCode and bluetoothName stay null.
     */
    public PrinterDeviceInfo(String deviceNickname, boolean isHeader)
    {
        this.deviceNickname = deviceNickname;
        this.isHeader = isHeader;
    }
}
