/*
 * Serializable entry tying one appKey to the list of ModuleEntity pages under it. Fields are
 * public and start as "" and an empty list; getModuleNames returns the live list, so additions
 * land in this entity.
 */
package com.brivitro.families.ztofamilies.trouter.entity.templates.zrn.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName AppKeyEntity
 * @Description: RN实体
 */
public class AppKeyEntity implements Serializable {
    public String appKey = "";
    //RN中包含的页面列表
    public List<ModuleEntity> moduleNames = new ArrayList<>();

    public String getAppKey() {
        return appKey;
    }

    public List<ModuleEntity> getModuleNames() {
        return moduleNames;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setModuleNames(List<ModuleEntity> moduleNames) {
        this.moduleNames = moduleNames;
    }
}
