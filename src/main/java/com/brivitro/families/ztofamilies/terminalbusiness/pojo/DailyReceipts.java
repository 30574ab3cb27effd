/*
 * Carries a shop's daily sales summary: the day's start and end times, total amount, quantity and
 * count, plus one ItemBean line per product with name, barcode, quantity and amount. Every figure
 * is kept as a string exactly as set, so any arithmetic or number formatting is left to the
 * caller.
 */
package com.brivitro.families.ztofamilies.terminalbusiness.pojo;

import java.util.List;

public class DailyReceipts {

    /**
     * The string fields default to empty, but item has no default and stays null until setItem is
     * called, so callers must check it before iterating.
     */
    private String shopName="";
    private String dailyStartTime = "";
    private String dailyEndTime = "";
    private String totalAmount = "";
    private String totalQty = "";
    private String tatalCount = "";
    private List<ItemBean> item;

    public String getDailyEndTime() {
        return dailyEndTime;
    }

    public String getDailyStartTime() {
        return dailyStartTime;
    }

    public List<ItemBean> getItem() {
        return item;
    }

    public String getShopName() {
        return shopName;
    }

    public String getTatalCount() {
        return tatalCount;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getTotalQty() {
        return totalQty;
    }

    public void setDailyEndTime(String dailyEndTime) {
        this.dailyEndTime = dailyEndTime;
    }

    public void setDailyStartTime(String dailyStartTime) {
        this.dailyStartTime = dailyStartTime;
    }

    public void setItem(List<ItemBean> item) {
        this.item = item;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setTatalCount(String tatalCount) {
        this.tatalCount = tatalCount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setTotalQty(String totalQty) {
        this.totalQty = totalQty;
    }

    /**
     * One sold product line. Its fields default to empty strings, so a partly filled item can
     * still be read without null checks.
     */
    public static class ItemBean {

        private String name="";
        private String barcode = "";
        private String qty = "";
        private String amount = "";

        public String getAmount() {
            return amount;
        }

        public String getBarcode() {
            return barcode;
        }

        public String getName() {
            return name;
        }

        public String getQty() {
            return qty;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setBarcode(String barcode) {
            this.barcode = barcode;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setQty(String qty) {
            this.qty = qty;
        }
    }
}
