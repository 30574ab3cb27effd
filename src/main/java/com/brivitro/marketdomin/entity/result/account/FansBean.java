/*
 * Holds one fan's mobile, nickname, avatar address and upload date, all as text; the fields are
 * public, so the getters are not the only way in.
 */
package com.brivitro.marketdomin.entity.result.account;

/**
 * One fan of the store, as listed in FansResultBean.
 */
public class FansBean {

    public String mobile;
    public String uploadDate;
    public String nickName;
    public String headImgUrl;

    public String getMobile() {
        return mobile;
    }

    public String getUploadDate() {
        return uploadDate;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

}
