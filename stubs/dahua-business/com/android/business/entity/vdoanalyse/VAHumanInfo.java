/*
 * Stand-in for the video platform SDK's VAHumanInfo: a person captured by video analysis.
 */
package com.android.business.entity.vdoanalyse;

public class VAHumanInfo {
    public String id;
    public String channelId;
    public String pictureUrl;
    public long captureTime;
    public String humanImageUrl;
    public int humanImageTop;
    public int humanImageRight;
    public int humanImageBottom;
    public int humanImageLeft;
    public String faceImageUrl;
    public int faceImageTop;
    public int faceImageBottom;
    public int faceImageLeft;
    public int faceImageRight;
    public int bag;
    public int trousers;
    public int trousersColor;
    public String trousersColorName;
    public int hat;
    public int gender;
    public int age;
    public int mask;
    public int coat;
    public String coatColor;
    public String coatColorName;
    public int beard;
    public int glasses;
    public int emotion;
}
