/*
 * Stand-in for the video platform SDK's VANonVehicleInfo: a non-motor vehicle captured by video analysis, with its riders' faces.
 */
package com.android.business.entity.vdoanalyse;

import java.util.List;

public class VANonVehicleInfo {
    public String id;
    public String channelId;
    public String pictureUrl;
    public long captureTime;
    public int carType;
    public String carTypeName;
    public int carColor;
    public String carColorName;
    public String carImageUrl;
    public int carImageTop;
    public int carImageRight;
    public int carImageBottom;
    public int carImageLeft;
    public int riderNum;
    public List<RiderFaceInfo> faceInfos;

    public static class RiderFaceInfo {
        public String faceUrl;
        public int complexion;
        public int glass;
        public int mask;
        public int mouth;
        public int sex;
    }
}
