/*
 * Carries the goods-library products found for one barcode as a list of ListBean entries. Each
 * entry exposes its barcode, name and suggested price through getters, and only the price can be
 * replaced, with setSuggestPrice.
 */
package com.brivitro.families.ztofamilies.terminalbusiness.entity.resp;

import java.util.List;

/** The products of the goods library found for a barcode (prices in fen). */
public class QueryBaseProductResp {

    /**
     * Nothing here gives the list a default, so it stays null until setList runs.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String barcode;
        private String name;
        private String spec;
        private String unit;
        private String imgUrl;
        private double suggestPrice;

        public String getBarcode() {
            return barcode;
        }

        public String getName() {
            return name;
        }

        public double getSuggestPrice() {
            return suggestPrice;
        }

        public void setSuggestPrice(double suggestPrice) {
            this.suggestPrice = suggestPrice;
        }
    }
}
