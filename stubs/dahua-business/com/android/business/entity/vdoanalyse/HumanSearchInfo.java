/*
 * Stand-in for the video platform SDK's HumanSearchInfo: the filters of a search for people captured.
 */
package com.android.business.entity.vdoanalyse;

import java.util.List;

public class HumanSearchInfo {
    public String hat;
    public String trousers;
    public String gender;
    public String bag;
    public String coat;
    public long startTime;
    public long endTime;
    public List<String> channelIds;
    public List<String> coatColor;
    public List<String> trousersColor;
}
