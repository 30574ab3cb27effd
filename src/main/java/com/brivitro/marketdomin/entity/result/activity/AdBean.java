package com.brivitro.marketdomin.entity.result.activity;

/**
 * One ad of the home and discover banners: its picture, the page it opens, and the router page
 * that opens that page for it when there is one.
 */
public class AdBean {

    private int id;
    private String imageUrl;
    private String exteriorUrl;
    private String transferUrl;

    public int getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getExteriorUrl() {
        return exteriorUrl;
    }

    public String getTransferUrl() {
        return transferUrl;
    }
}
