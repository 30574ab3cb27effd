/*
 * Holds a list of withdrawal record summaries plus a record count. Each Item carries an avatar, a
 * creation time string, status text, a total amount and two identifiers. The count is set
 * separately and is not kept equal to the list size.
 */
package com.brivitro.marketdomin.entity.result.wallet;

import java.util.List;

public class WalletWithdrawRecordResult {
    private List<Item> items;
    private int recordCount;

    public List<Item> getItems() {
        return items;
    }

    public int getRecordCount() {
        return recordCount;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }

    public void setRecordCount(int recordCount) {
        this.recordCount = recordCount;
    }

    /**
     * One summary row; its fields are null or 0.0 until set.
     */
    public static class Item {
        private String alipayAvatar;
        private String gmtCreatedString;
        /**
         * The two identifiers have different types: id is a String and tradeId a nullable Long,
         * and nothing here ties one to the other.
         */
        private String id;
        private String statusString;
        /**
         * Primitive amount, so an unset value reads as 0.0 rather than null.
         */
        private double totalTradeFund;
        private Long tradeId;

        public String getAlipayAvatar() {
            return alipayAvatar;
        }

        public String getGmtCreatedString() {
            return gmtCreatedString;
        }

        public String getId() {
            return id;
        }

        public String getStatusString() {
            return statusString;
        }

        public double getTotalTradeFund() {
            return totalTradeFund;
        }

        public Long getTradeId() {
            return tradeId;
        }

        public void setAlipayAvatar(String alipayAvatar) {
            this.alipayAvatar = alipayAvatar;
        }

        public void setGmtCreatedString(String gmtCreatedString) {
            this.gmtCreatedString = gmtCreatedString;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setStatusString(String statusString) {
            this.statusString = statusString;
        }

        public void setTotalTradeFund(double totalTradeFund) {
            this.totalTradeFund = totalTradeFund;
        }

        public void setTradeId(Long tradeId) {
            this.tradeId = tradeId;
        }
    }
}
