/*
 * Product line used both as a looked-up product and as an item inside an order. It holds
 * identifiers, display text, two int prices and a quantity.
 */
package com.brivitro.families.ztofamilies.terminalbusiness.entity.resp;

public class ProductGetResp {

    /**
     * Kept separate from price and stored as received; this class never compares or derives one
     * from the other.
     */
    private int suggestPrice;
    private int price;
    /**
     * Starts at 1 through the field initializer. This applies to new instances and to Gson, which
     * runs the implicit no-arg constructor, so a JSON item without qty counts as one unit.
     */
    private int qty = 1;
    private String barcode;
    private String imgUrl;
    private String name;
    private String spec;
    private String unit;

    public String getBarcode() {
        return barcode;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getName() {
        return name;
    }

    public int getPrice() {
        return price;
    }

    public int getQty() {
        return qty;
    }

    public String getSpec() {
        return spec;
    }

    public int getSuggestPrice() {
        return suggestPrice;
    }

    public String getUnit() {
        return unit;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public void setSuggestPrice(int suggestPrice) {
        this.suggestPrice = suggestPrice;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }


    /**
     * Leaves out qty, so two items that differ only in quantity print the same text.
     */
    @Override
    public String toString() {
        return "ProductGetResp{" +
                "barcode='" + barcode + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", name='" + name + '\'' +
                ", price=" + price +
                ", spec='" + spec + '\'' +
                ", suggestPrice=" + suggestPrice +
                ", unit='" + unit + '\'' +
                '}';
    }
}
