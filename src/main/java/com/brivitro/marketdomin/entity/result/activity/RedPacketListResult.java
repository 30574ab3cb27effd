/*
 * Holds a list of red packet entries with a separate record count, and defines the entry type as
 * an inner class whose fields are public and also reached through getters and setters. Nothing
 * here ties recordCount to the size of items, so either may be set alone and the two can disagree.
 */
package com.brivitro.marketdomin.entity.result.activity;

import java.util.List;

public class RedPacketListResult {

    private List<RedPacketBean> items;
    /**
     * Kept apart from items: a null or empty list can sit beside any count, and the value need not
     * equal items.size().
     */
    private int recordCount;

    public List<RedPacketBean> getItems() {
        return items;
    }

    public int getRecordCount() {
        return recordCount;
    }

    public void setItems(List<RedPacketBean> items) {
        this.items = items;
    }

    public void setRecordCount(int recordCount) {
        this.recordCount = recordCount;
    }

    /**
     * A non-static inner class, so creating one with new needs an enclosing RedPacketListResult
     * instance, as in outer.new RedPacketBean().
     */
    public class RedPacketBean {

        public String activityDesc1;
        public String activityDesc2;
        public String exchangeEndTime;
        public String grantDate;
        public int id;
        /**
         * The amount is kept as text and never parsed here, so any arithmetic needs the caller to
         * convert it first.
         */
        public String redPacketAmount;
        public long smsCnt; // 该红包所需条数
        public boolean statusRemark; // 是否过期
        public String title; // 活动名称
        /**
         * A plain int with no named values in this class; whatever values it takes are defined
         * outside it.
         */
        public int status;

        public String getActivityDesc1() {
            return activityDesc1;
        }

        public String getActivityDesc2() {
            return activityDesc2;
        }

        public String getExchangeEndTime() {
            return exchangeEndTime;
        }

        public String getGrantDate() {
            return grantDate;
        }

        public int getId() {
            return id;
        }

        public String getRedPacketAmount() {
            return redPacketAmount;
        }

        public long getSmsCnt() {
            return smsCnt;
        }

        public int getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public boolean isStatusRemark() {
            return statusRemark;
        }

        public void setActivityDesc1(String activityDesc1) {
            this.activityDesc1 = activityDesc1;
        }

        public void setActivityDesc2(String activityDesc2) {
            this.activityDesc2 = activityDesc2;
        }

        public void setExchangeEndTime(String exchangeEndTime) {
            this.exchangeEndTime = exchangeEndTime;
        }

        public void setGrantDate(String grantDate) {
            this.grantDate = grantDate;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setRedPacketAmount(String redPacketAmount) {
            this.redPacketAmount = redPacketAmount;
        }

        public void setSmsCnt(long smsCnt) {
            this.smsCnt = smsCnt;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setStatusRemark(boolean statusRemark) {
            this.statusRemark = statusRemark;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
