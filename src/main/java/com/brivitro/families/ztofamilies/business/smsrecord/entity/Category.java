package com.brivitro.families.ztofamilies.business.smsrecord.entity;

/** A send status to filter the SMS records by (null: all), shown in the status spinner by its name. */
public class Category {

    private final String name;
    private final Integer status;

    public Category(String name, Integer status) {
        this.name = name;
        this.status = status;
    }

    public Integer getStatus() {
        return status;
    }

    @Override
    public String toString() {
        return name;
    }
}
