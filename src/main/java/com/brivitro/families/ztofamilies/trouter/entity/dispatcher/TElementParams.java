/*
 * Serializable wrapper for one String-to-String map of business parameters. The map starts empty,
 * and the getter returns it directly, so callers can add entries in place.
 */
package com.brivitro.families.ztofamilies.trouter.entity.dispatcher;

import java.io.Serializable;
import java.util.HashMap;

/**
 * @desc: ZTORouter动态解析参数
 */
public class TElementParams implements Serializable {
    private HashMap<String, String> businessParams = new HashMap<>();

    public HashMap<String, String> getBusinessParams() {
        return businessParams;
    }

    public void setBusinessParams(HashMap<String, String> businessParams) {
        this.businessParams = businessParams;
    }
}
