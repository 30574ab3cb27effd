// Stand-in for the Baidu location SDK's request options (see LocationClient): kept, not acted on.
package com.baidu.location;

public class LocationClientOption {

    /** How the position is found: GPS and network, network only, or the device's sensors only. */
    public enum LocationMode {
        Hight_Accuracy,
        Battery_Saving,
        Device_Sensors
    }

    public LocationMode locationMode;
    public int scanSpan;
    public String coorType;
    public boolean needAddress;
    public boolean openGps;
    public boolean needLocationDescribe;

    public void setLocationMode(LocationMode locationMode) {
        this.locationMode = locationMode;
    }

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public void setIsNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    public void setIsNeedLocationDescribe(boolean needLocationDescribe) {
        this.needLocationDescribe = needLocationDescribe;
    }
}
