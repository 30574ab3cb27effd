/*
 * Stand-in for the video platform SDK's TreeParamInfo: the tree filter of an alarm type group (its node type and channel capabilities).
 */
package com.android.business.entity;

import java.util.List;

public class TreeParamInfo {
    private String type;
    private List<String> chCapability;

    public void setType(String type) {
        this.type = type;
    }

    public void setChCapability(List<String> chCapability) {
        this.chCapability = chCapability;
    }
}
