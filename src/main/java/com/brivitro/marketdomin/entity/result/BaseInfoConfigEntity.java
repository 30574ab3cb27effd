package com.brivitro.marketdomin.entity.result;

/**
 * One entry of a base-info config (BaseInfoConfigResult.typeData), such as an express company or a
 * waybill tag: its code, its name, and its resource (a logo or page address).
 */
public class BaseInfoConfigEntity {

    private String code;
    private String name;
    private String resource;

    public BaseInfoConfigEntity() {
    }

    public BaseInfoConfigEntity(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getResource() {
        return resource;
    }
}
