package com.brivitro.marketdomin.entity.request;

/**
 * One location fix sent in a LocationUploadRequ: where the device was and when.
 */
public class LocationEntity {

    private double longitude;
    private double latitude;
    private String collectionDate;

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setCollectionDate(String collectionDate) {
        this.collectionDate = collectionDate;
    }
}
