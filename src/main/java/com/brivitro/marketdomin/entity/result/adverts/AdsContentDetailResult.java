/*
 * Holds one content string as unparsed JSON text, set and read back unchanged.
 */
package com.brivitro.marketdomin.entity.result.adverts;

public class AdsContentDetailResult {

    private String contentJson;

    public String getContentJson() {
        return contentJson;
    }

    public void setContentJson(String json) {
        contentJson = json;
    }


}
