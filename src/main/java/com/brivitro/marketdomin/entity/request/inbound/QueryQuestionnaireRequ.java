/*
 * Request holder for fetching a questionnaire by scene, with a device id and a map of extra string
 * parameters.
 */
package com.brivitro.marketdomin.entity.request.inbound;

import com.brivitro.marketdomin.entity.request.BaseRequestEntity;

import java.util.Map;

public class QueryQuestionnaireRequ extends BaseRequestEntity {
    /**
     * Shared strings exposed as static fields for callers. The two scene identifiers below are
     * kept as opaque strings and are not interpreted in this class.
     */
    public   static String KEY_IN_INBOUND_PAGE_COUNT  = "count"  ;
    public   static String SCENE_IN_INBOUND_PAGE = "inbound"  ;

    public   static String SCENE_QUICK_INBOUND_PAGE = "ee8adf91-5c0d-4934-8f35-afcdb62af1f5";

    public   static  String SCENE_QUICK_INBOUND_PAGE_DEBUG = "e75ae44d-e826-4692-b8c1-e7aa683335e5";

    private String scene ;
    private Map<String , String > params ;
    private String deviceId;

    public String getDeviceId() {
        return deviceId;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public String getScene() {
        return scene;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setParams(Map<String, String> params) {
        // The setter keeps the given map itself, so entries added to it afterwards are seen
        // through getParams. params is null until set.
        this.params = params;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }
}
