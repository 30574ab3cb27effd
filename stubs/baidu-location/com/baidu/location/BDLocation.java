// Stand-in for the Baidu location SDK's fix (see LocationClient): a position and its address.
package com.baidu.location;

public class BDLocation {

    public double latitude;
    public double longitude;
    /** The fix's accuracy in metres. */
    public float radius;
    public String province;
    public String city;
    public String district;
    public String town;
    public String street;
    /** How the fix was found (the SDK's codes); 61 a GPS fix. */
    public int locType = 61;
    public String addrStr;
    public String locationDescribe;
    public final Address address = new Address();

    /** The fix's street address. */
    public static class Address {
        public String address;
    }

    public String getAddrStr() {
        return addrStr;
    }

    public Address getAddress() {
        return address;
    }

    public String getLocationDescribe() {
        return locationDescribe;
    }

    public double getLatitude() {
        return latitude;
    }

    public float getRadius() {
        return radius;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }

    public int getLocType() {
        return locType;
    }

    public String getTown() {
        return town;
    }
}
