/*
 * Response for a cashier order query: a total and a list of ListBean orders. Each order carries
 * amounts, numeric type, pay-mode and status codes, and its product lines as ProductGetResp items,
 * so one response nests three levels of beans.
 */
package com.brivitro.families.ztofamilies.terminalbusiness.entity.resp;

import java.util.List;

public class CashierGetOrderResp {

    /**
     * Stored as received; nothing here ties it to the size of list.
     */
    private int total;
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * One order in the list. Amount fields are plain ints, and codes such as orderType, payMode
     * and status stay raw numbers with no mapping in this class.
     */
    public static class ListBean {

        private int giveChangeAmount;
        /**
         * Kept as a long, so values beyond the int range are held without truncation.
         */
        private long gmtModified;
        /**
         * Defaults to false when the JSON omits it; its getter uses the is-prefix form
         * isHasReturnOrderFlag.
         */
        private boolean hasReturnOrderFlag;
        private int id;
        private int orderType;
        private int payMode;
        /**
         * These Object fields take whatever JSON type arrives. Under Gson, a number becomes a
         * Double, a string becomes a String, and a nested object becomes a map, so readers must
         * check the type before casting.
         */
        private Object payTime;
        private Object productCount;
        private String soNo;
        private Object source;
        private int status;
        /**
         * Money fields are ints. Gson accepts an integral number such as 12 or 12.0, but fails the
         * whole parse on a value like 12.5.
         */
        private int totalAmount;
        private int totalDiscountAmount;
        private int totalPayableAmount;
        private int totalPaymentAmount;
        private int totalQty;
        /**
         * Product lines of this order. If the JSON omits the array, this stays null rather than
         * empty.
         */
        private List<ProductGetResp> items;

        public int getGiveChangeAmount() {
            return giveChangeAmount;
        }

        public long getGmtModified() {
            return gmtModified;
        }

        public int getId() {
            return id;
        }

        public int getOrderType() {
            return orderType;
        }

        public int getPayMode() {
            return payMode;
        }

        public Object getPayTime() {
            return payTime;
        }

        public Object getProductCount() {
            return productCount;
        }

        public String getSoNo() {
            return soNo;
        }

        public Object getSource() {
            return source;
        }

        public int getStatus() {
            return status;
        }

        public int getTotalAmount() {
            return totalAmount;
        }

        public int getTotalDiscountAmount() {
            return totalDiscountAmount;
        }

        public int getTotalPayableAmount() {
            return totalPayableAmount;
        }

        public int getTotalPaymentAmount() {
            return totalPaymentAmount;
        }

        public int getTotalQty() {
            return totalQty;
        }


        public void setGiveChangeAmount(int giveChangeAmount) {
            this.giveChangeAmount = giveChangeAmount;
        }

        public void setGmtModified(long gmtModified) {
            this.gmtModified = gmtModified;
        }


        public void setId(int id) {
            this.id = id;
        }

        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }

        public void setPayMode(int payMode) {
            this.payMode = payMode;
        }

        public void setPayTime(Object payTime) {
            this.payTime = payTime;
        }

        public void setProductCount(Object productCount) {
            this.productCount = productCount;
        }


        public void setSoNo(String soNo) {
            this.soNo = soNo;
        }

        public void setSource(Object source) {
            this.source = source;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public boolean isHasReturnOrderFlag() {
            return hasReturnOrderFlag;
        }

        public void setHasReturnOrderFlag(boolean hasReturnOrderFlag) {
            this.hasReturnOrderFlag = hasReturnOrderFlag;
        }

        public void setTotalAmount(int totalAmount) {
            this.totalAmount = totalAmount;
        }

        public void setTotalDiscountAmount(int totalDiscountAmount) {
            this.totalDiscountAmount = totalDiscountAmount;
        }

        public void setTotalPayableAmount(int totalPayableAmount) {
            this.totalPayableAmount = totalPayableAmount;
        }

        public void setTotalPaymentAmount(int totalPaymentAmount) {
            this.totalPaymentAmount = totalPaymentAmount;
        }

        public void setTotalQty(int totalQty) {
            this.totalQty = totalQty;
        }

        public List<ProductGetResp> getItems() {
            return items;
        }

        public void setItems(List<ProductGetResp> items) {
            this.items = items;
        }
    }
}
