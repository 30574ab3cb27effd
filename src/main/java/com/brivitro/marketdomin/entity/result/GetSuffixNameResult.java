/*
 * Carries a single suffix name string, like the one-character sample below, through a plain getter
 * and setter.
 */
package com.brivitro.marketdomin.entity.result;

public class GetSuffixNameResult{

    /**
     * suffixName : 店
     */

    private String suffixName;

    public String getSuffixName() {
        return suffixName;
    }

    public void setSuffixName(String suffixName) {
        this.suffixName = suffixName;
    }
}
