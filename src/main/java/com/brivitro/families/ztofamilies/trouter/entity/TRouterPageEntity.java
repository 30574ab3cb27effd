/*
 * Groups page-info entries under one uniqueKey. The list starts empty rather than null, and its
 * getter returns the stored list itself, so adding to the returned list changes this entity.
 */
package com.brivitro.families.ztofamilies.trouter.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * @ClassName TRouterPageEntity
 * @Description: 页面实体类，用于组装页面信息
 */
public class TRouterPageEntity implements Serializable {
    //页面唯一标识
    private String uniqueKey;
    //页面信息列表
    private ArrayList<TRouterPageInfoEntity> tRouterPageInfoEntity = new ArrayList<>();

    public String getUniqueKey() {
        return uniqueKey;
    }

    public ArrayList<TRouterPageInfoEntity> gettRouterPageInfoEntity() {
        return tRouterPageInfoEntity;
    }

    public void setUniqueKey(String uniqueKey) {
        this.uniqueKey = uniqueKey;
    }

    public void settRouterPageInfoEntity(ArrayList<TRouterPageInfoEntity> tRouterPageInfoEntity) {
        this.tRouterPageInfoEntity = tRouterPageInfoEntity;
    }
}
