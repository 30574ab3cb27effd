// Stand-in for the Baidu location SDK's request options (see LocationClient): kept, not acted on.
package com.baidu.location;

public class LocationClientOption {

    public String coorType;
    public boolean needAddress;
    public boolean needLocationDescribe;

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
