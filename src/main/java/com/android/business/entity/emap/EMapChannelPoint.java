/*
 * Holds the attributes of one channel placed on a map, extending EMapPoint with identifiers,
 * labels, camera details, selection and online state, and asset data. Every field has a plain
 * getter and setter with no checks, so null or empty strings pass through unchanged. Most fields
 * are also public, so a direct write and a setter call change the same state, and either route
 * sees the other's change.
 */
package com.android.business.entity.emap;

public class EMapChannelPoint extends EMapPoint {

    public String channelId;//通道id
    public String name;//通道名称
    public String channelType;//点类型
    /**
     * mapId, isSelect, assetCode and assetCompany are private, so outside code reaches them only
     * through their accessors, unlike the public fields around them.
     */
    private String mapId;//地图id

    public String cameraType;
    public String cameraFunctions;

    public String subType;


    /**
     * Starts false by Java default; isSelect and setSelect are its only accessors, and nothing in
     * this class resets it.
     */
    private boolean isSelect;

    /**
     * The public field and isOnline() share a name without clashing, since Java keeps field and
     * method names apart; a direct write to the field and a call to setOnline have the same
     * effect.
     */
    public boolean isOnline;

    public String icon;
    public String deviceCode;

    public String orgCode;

    public String unitType;
    private String assetCode;
    private String assetCompany;

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getChannelType() {
        return channelType;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public String getMapId() {
        return mapId;
    }

    public void setMapId(String mapId) {
        this.mapId = mapId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public boolean isOnline() {
        return isOnline;
    }

    public void setOnline(boolean online) {
        isOnline = online;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public String getSubType() {
        return subType;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public String getCameraType() {
        return cameraType;
    }

    public void setCameraType(String cameraType) {
        this.cameraType = cameraType;
    }

    public String getCameraFunctions() {
        return cameraFunctions;
    }

    public void setCameraFunctions(String cameraFunctions) {
        this.cameraFunctions = cameraFunctions;
    }

    public String getUnitType() {
        return unitType;
    }

    public void setUnitType(String unitType) {
        this.unitType = unitType;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public String getAssetCode() {
        return assetCode;
    }

    public void setAssetCode(String assetCode) {
        this.assetCode = assetCode;
    }

    public String getAssetCompany() {
        return assetCompany;
    }

    public void setAssetCompany(String assetCompany) {
        this.assetCompany = assetCompany;
    }
}
