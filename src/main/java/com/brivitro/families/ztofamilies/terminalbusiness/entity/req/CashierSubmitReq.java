/*
 * Request body for submitting an order: an order number plus a list of ItemsBean lines. Both
 * levels are plain holders whose setters store values as given and whose getters return them
 * unchanged, the list reference included.
 */
package com.brivitro.families.ztofamilies.terminalbusiness.entity.req;

import java.util.List;

public class CashierSubmitReq {


    /**
     * Order number, which stays null until setSoNo is called.
     */
    private String soNo;


    /**
     * Null until setItems is called; getItems then returns that same list, so changes made through
     * either reference are shared.
     */
    private List<ItemsBean> items;


    public List<ItemsBean> getItems() {
        return items;
    }

    public String getSoNo() {
        return soNo;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public void setSoNo(String soNo) {
        this.soNo = soNo;
    }

    /**
     * One submitted line, carrying the product fields the cart rows also hold (barcode, name,
     * spec, price, qty) together with originalPrice, suggestPrice, payableAmount and a
     * discountType code.
     */
    public static class ItemsBean {
        private String barcode;
        private int discountType;
        private int id;
        private String name;
        /**
         * All amount fields are ints and default to 0 when unset, so a missing price reads as zero
         * rather than null.
         */
        private int originalPrice;
        private int payableAmount;
        private String picture;
        private int price;
        private int qty;
        private String spec;
        private int suggestPrice;

        public String getBarcode() {
            return barcode;
        }

        public int getDiscountType() {
            return discountType;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getOriginalPrice() {
            return originalPrice;
        }

        public int getPayableAmount() {
            return payableAmount;
        }

        public String getPicture() {
            return picture;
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

        public void setBarcode(String barcode) {
            this.barcode = barcode;
        }

        public void setDiscountType(int discountType) {
            this.discountType = discountType;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOriginalPrice(int originalPrice) {
            this.originalPrice = originalPrice;
        }

        public void setPayableAmount(int payableAmount) {
            this.payableAmount = payableAmount;
        }

        public void setPicture(String picture) {
            this.picture = picture;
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
    }
}
