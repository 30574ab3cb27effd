/*
 * Stand-in for the video platform SDK's VAVehicleInfo: a vehicle captured by video analysis.
 */
package com.android.business.entity.vdoanalyse;

public class VAVehicleInfo {
    public String id;
    public String channelId;
    public String pictureUrl;
    public long captureTime;
    public int carImageLeft;
    public int carImageTop;
    public int carImageBottom;
    public int carImageRight;
    public int carColor;
    public String carColorName;
    public int carType;
    public String carTypeName;
    public int carBrand;
    public String carBrandName;
    public String plate;
    public int plateColor;
    public String plateColorName;
    public String plateImageUrl;
}
