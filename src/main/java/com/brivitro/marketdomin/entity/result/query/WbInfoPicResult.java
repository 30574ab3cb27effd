/*
 * Carries image and user details for a query result. It has an image string, a head image string,
 * three sign image strings (synSignImg, inSignImg, outSignImg), a nickname, an out-stock type name
 * and a mobile. Every field is a String with a plain getter and setter and no checks, so each
 * stays null until set. The class is Serializable so it can be passed as a whole.
 */
package com.brivitro.marketdomin.entity.result.query;

import java.io.Serializable;

public class WbInfoPicResult implements Serializable {

    private String imgUrl;
    /**
     * The all-lowercase spelling carries into getHeadimgurl and setHeadimgurl, so renaming the
     * field changes the property name seen by name-based mapping.
     */
    private String headimgurl;
    private String synSignImg;
    private String inSignImg;
    private String outSignImg;
    private String nickname;
    private String outStockTypeName;
    private String mobile;

    public String getHeadimgurl() {
        return headimgurl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getInSignImg() {
        return inSignImg;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public String getOutSignImg() {
        return outSignImg;
    }

    public String getOutStockTypeName() {
        return outStockTypeName;
    }

    public String getSynSignImg() {
        return synSignImg;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setInSignImg(String inSignImg) {
        this.inSignImg = inSignImg;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOutSignImg(String outSignImg) {
        this.outSignImg = outSignImg;
    }

    public void setOutStockTypeName(String outStockTypeName) {
        this.outStockTypeName = outStockTypeName;
    }

    public void setSynSignImg(String synSignImg) {
        this.synSignImg = synSignImg;
    }
}
