/*
 * Stand-in for the video platform SDK's VehicleSearchInfo: the filters of a search for vehicles captured.
 */
package com.android.business.entity.vdoanalyse;

import java.util.List;

public class VehicleSearchInfo {
    public String carBrand;
    public String carColor;
    public String carType;
    public String plate;
    public String plateColor;
    public long startTime;
    public long endTime;
    public List<String> channelIds;
}
