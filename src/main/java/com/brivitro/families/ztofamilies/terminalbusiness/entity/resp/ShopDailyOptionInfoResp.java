/*
 * Shop daily-option settings held as four strings: an auth code, a daily flag and an opening-time
 * range. Copies are made with clone.
 */
package com.brivitro.families.ztofamilies.terminalbusiness.entity.resp;

public class ShopDailyOptionInfoResp implements Cloneable {

    private String authCode;
    private String hasDaily;
    private String openTimeEnd;
    private String openTimeStart;

    public String getAuthCode() {
        return authCode;
    }

    public String getHasDaily() {
        return hasDaily;
    }

    public String getOpenTimeEnd() {
        return openTimeEnd;
    }

    public String getOpenTimeStart() {
        return openTimeStart;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public void setHasDaily(String hasDaily) {
        this.hasDaily = hasDaily;
    }

    public void setOpenTimeEnd(String openTimeEnd) {
        this.openTimeEnd = openTimeEnd;
    }

    public void setOpenTimeStart(String openTimeStart) {
        this.openTimeStart = openTimeStart;
    }

    /**
     * Narrows the return type so callers need no cast. super.clone makes a shallow copy, and
     * because every field is an immutable String the copy can be changed without touching the
     * original. The class implements Cloneable, so the declared exception does not arise from this
     * call.
     */
    @Override
    public ShopDailyOptionInfoResp clone() throws CloneNotSupportedException {
        return (ShopDailyOptionInfoResp) super.clone();
    }
}
