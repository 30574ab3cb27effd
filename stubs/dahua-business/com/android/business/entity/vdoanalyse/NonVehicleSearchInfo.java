/*
 * Stand-in for the video platform SDK's NonVehicleSearchInfo: the filters of a search for non-motor vehicles captured.
 */
package com.android.business.entity.vdoanalyse;

import java.util.List;

public class NonVehicleSearchInfo {
    public String carColor;
    public String carType;
    public String riderNum;
    public long startTime;
    public long endTime;
    public List<String> channelIds;
}
