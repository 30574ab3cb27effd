package com.brivitro.families.ztofamilies.business.discover.bean;

/** One row of an advert's detail page as it is kept on the backend: type 3 a title, 1 a text, 2 a picture's address. */
public class AdvContentItemBean {

    private int type;
    private String value;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
