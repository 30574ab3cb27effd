/*
 * Holds an order receipt: title, shop, receiver name, mobile and address, order number and time,
 * estimated taking time, payable and paid amounts, total count, member remark, and a list of
 * ItemsBean lines giving name, quantity and amount. Every value is a string and no field has a
 * default, so any field left unset stays null, including items. Code that formats the receipt must
 * handle null as well as empty values.
 */
package com.brivitro.families.ztofamilies.terminalbusiness.pojo;

import java.util.List;

public class SPReceipts {

    private String title;
    private String shopName;
    private String recieverName;
    private String recieverMobile;
    private String recieverAddress;
    private String orderNo;
    private String orderTime;
    private String takingEstimateTime;
    /**
     * payableAmount and paymentAmount are separate strings; nothing here relates or checks one
     * against the other.
     */
    private String payableAmount;
    private String paymentAmount;
    private String totalCount;
    private String memberRemark;
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public String getMemberRemark() {
        return memberRemark;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public String getPayableAmount() {
        return payableAmount;
    }

    public String getPaymentAmount() {
        return paymentAmount;
    }

    public String getRecieverAddress() {
        return recieverAddress;
    }

    public String getRecieverMobile() {
        return recieverMobile;
    }

    public String getRecieverName() {
        return recieverName;
    }

    public String getShopName() {
        return shopName;
    }

    public String getTakingEstimateTime() {
        return takingEstimateTime;
    }

    public String getTitle() {
        return title;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public void setMemberRemark(String memberRemark) {
        this.memberRemark = memberRemark;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public void setPayableAmount(String payableAmount) {
        this.payableAmount = payableAmount;
    }

    public void setPaymentAmount(String paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public void setRecieverAddress(String recieverAddress) {
        this.recieverAddress = recieverAddress;
    }

    public void setRecieverMobile(String recieverMobile) {
        this.recieverMobile = recieverMobile;
    }

    public void setRecieverName(String recieverName) {
        this.recieverName = recieverName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setTakingEstimateTime(String takingEstimateTime) {
        this.takingEstimateTime = takingEstimateTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * One order line. Unlike DailyReceipts.ItemBean, it has no barcode, and its fields start null
     * rather than empty.
     */
    public static class ItemsBean {

        private String amount;
        private String name;
        private String qty;

        public String getAmount() {
            return amount;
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

        public void setName(String name) {
            this.name = name;
        }

        public void setQty(String qty) {
            this.qty = qty;
        }
    }
}
