package com.brivitro.families.ztofamilies;

/**
 * One row of an advert's detail page as the advert editor builds it: its type (0 the title, 1 a
 * text, 2 a picture), its value (the text, or the picture's path on the device) and, for a
 * picture, the address that the backend gave it.
 */
public class AdItem {

    private int type;
    private String value;
    private String fileUrl;

    public AdItem() {
    }

    public AdItem(int type) {
        this.type = type;
    }

    public AdItem(int type, String value) {
        this.type = type;
        this.value = value;
    }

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

    /** What the row shows: its value. */
    public String getContent() {
        return value;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }
}
