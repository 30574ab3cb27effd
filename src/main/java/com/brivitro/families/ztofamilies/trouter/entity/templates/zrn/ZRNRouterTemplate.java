/*
 * Serializable template pairing a host prefix with a list of AppKeyEntity entries. Both fields are
 * public as well as having accessors, so either path can change them. They start as "" and an
 * empty list, so a fresh template yields no null until one is set.
 */
package com.brivitro.families.ztofamilies.trouter.entity.templates.zrn;

import com.brivitro.families.ztofamilies.trouter.entity.templates.zrn.entity.AppKeyEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName ZRNRouterTemplate
 * @Description: ZRN替换公共字段
 */
public class ZRNRouterTemplate implements Serializable {
    //路径替换的前缀
    public String host = "";
    //rn中需要替换的实体数据
    public List<AppKeyEntity> appKeys = new ArrayList<>();

    public List<AppKeyEntity> getAppKeys() {
        return appKeys;
    }

    public String getHost() {
        return host;
    }

    public void setAppKeys(List<AppKeyEntity> appKeys) {
        this.appKeys = appKeys;
    }

    public void setHost(String host) {
        this.host = host;
    }
}
