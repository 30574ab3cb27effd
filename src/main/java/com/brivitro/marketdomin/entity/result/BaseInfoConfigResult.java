/*
 * Result describing a configuration set: its version, type, a force-update value, an extra text
 * field and the list of BaseInfoConfigEntity items that belong to it. It has plain fields with
 * accessors only.
 */
package com.brivitro.marketdomin.entity.result;

import java.util.List;

public class BaseInfoConfigResult {

    private String version;
    private String type;
    /**
     * An int rather than a boolean; it is 0 when unset, and no meaning for other values is defined
     * here.
     */
    private int forceUpdating;
    private String other;
    private List<BaseInfoConfigEntity> typeData;

    public int getForceUpdating() {
        return forceUpdating;
    }

    public String getOther() {
        return other;
    }

    public String getType() {
        return type;
    }

    public List<BaseInfoConfigEntity> getTypeData() {
        return typeData;
    }

    public String getVersion() {
        return version;
    }

    public void setForceUpdating(int forceUpdating) {
        this.forceUpdating = forceUpdating;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTypeData(List<BaseInfoConfigEntity> typeData) {
        this.typeData = typeData;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
