/*
 * Stand-in for the video platform SDK's VictoryKey: a media key (its id, value, algorithm and the
 * date it was made).
 */
package com.android.business.entity;

public class VictoryKey {

    private String algorithm;
    private String createDate;
    private String vkId;
    private String vkValue;

    public void setAlgorithm(String algorithm) {
        this.algorithm = algorithm;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setVkId(String vkId) {
        this.vkId = vkId;
    }

    public void setVkValue(String vkValue) {
        this.vkValue = vkValue;
    }
}
