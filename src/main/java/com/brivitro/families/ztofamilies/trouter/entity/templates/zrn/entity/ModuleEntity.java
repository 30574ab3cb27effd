/*
 * Serializable description of one page inside an AppKeyEntity: its title, module name, target
 * platform and key. All four fields are public strings that start as "", so an unset one reads as
 * empty text rather than null. The getters and setters only read and write these fields, with no
 * checks or conversion.
 */
package com.brivitro.families.ztofamilies.trouter.entity.templates.zrn.entity;

import java.io.Serializable;

/**
 * @ClassName ModuleEntity
 * @Description: RN页面
 */
public class ModuleEntity implements Serializable {
    //页面名称
    public String navTitle = "";
    //需要拼接的模块名
    public String moduleName = "";
    //跳转的平台
    public String platform = "";
    //自定义的key
    public String uniqueKey = "";

    public String getModuleName() {
        return moduleName;
    }

    public String getNavTitle() {
        return navTitle;
    }

    public String getPlatform() {
        return platform;
    }

    public String getUniqueKey() {
        return uniqueKey;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public void setNavTitle(String navTitle) {
        this.navTitle = navTitle;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setUniqueKey(String uniqueKey) {
        this.uniqueKey = uniqueKey;
    }
}
