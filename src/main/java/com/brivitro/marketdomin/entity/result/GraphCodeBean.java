/*
 * Pairs an image code string with a secret key string. Plain accessors store and return both
 * unchanged, and nothing here ties the two together.
 */
package com.brivitro.marketdomin.entity.result;

public class GraphCodeBean {
    private String imageCode;
    private String secretKey;

    public String getImageCode() {
        return imageCode;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public void setImageCode(String imageCode) {
        this.imageCode = imageCode;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }
}
