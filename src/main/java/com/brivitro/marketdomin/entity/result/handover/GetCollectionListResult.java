/*
 * Holds one page of collection records as a list of item beans plus a separate record count. Each
 * item describes one collection with its codes, depot, courier company, staff, time, counts and
 * status, plus a checked flag that no other field here depends on. The list and the count are set
 * independently, so nothing keeps recordCount equal to items.size(). No accessor copies or
 * validates its value, so the list passed to setItems is the same one getItems returns.
 */
package com.brivitro.marketdomin.entity.result.handover;

import java.io.Serializable;
import java.util.List;

public class GetCollectionListResult {
    /**
     * Null until setItems is called, and getItems returns that same reference, so changing the
     * returned list changes this result.
     */
    private List<ItemsBean> items;
    /**
     * Stored as given rather than computed from items, and 0 when it is never set.
     */
    private int recordCount;

    /**
     * Static and Serializable, so an item can be serialized on its own without the outer result,
     * which is not Serializable.
     */
    public static class ItemsBean implements Serializable {
        /**
         * Per-item selection flag that starts false and changes only through setChecked,
         * independent of every other field.
         */
        private boolean checked;
        private String collectionCode;
        /**
         * collectionCount and unCollectedCount are stored exactly as given, and no check ties one
         * to the other.
         */
        private int collectionCount;
        private int collectionStatus;
        private String collectionTime;
        private String depotCode;
        private String expressCompanyCode;
        private String expressCompanyName;
        private int unCollectedCount;
        private String zztStaffCode;
        private String zztStaffName;

        public String getCollectionCode() {
            return this.collectionCode;
        }

        public int getCollectionCount() {
            return this.collectionCount;
        }

        public int getCollectionStatus() {
            return this.collectionStatus;
        }

        public String getCollectionTime() {
            return this.collectionTime;
        }

        public String getDepotCode() {
            return this.depotCode;
        }

        public String getExpressCompanyCode() {
            return this.expressCompanyCode;
        }

        public String getExpressCompanyName() {
            return this.expressCompanyName;
        }

        public int getUnCollectedCount() {
            return this.unCollectedCount;
        }

        public String getZztStaffCode() {
            return this.zztStaffCode;
        }

        public String getZztStaffName() {
            return this.zztStaffName;
        }

        public boolean isChecked() {
            return this.checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public void setCollectionCode(String collectionCode) {
            this.collectionCode = collectionCode;
        }

        public void setCollectionCount(int collectionCount) {
            this.collectionCount = collectionCount;
        }

        public void setCollectionStatus(int collectionStatus) {
            this.collectionStatus = collectionStatus;
        }

        public void setCollectionTime(String collectionTime) {
            this.collectionTime = collectionTime;
        }

        public void setDepotCode(String depotCode) {
            this.depotCode = depotCode;
        }

        public void setExpressCompanyCode(String expressCompanyCode) {
            this.expressCompanyCode = expressCompanyCode;
        }

        public void setExpressCompanyName(String expressCompanyName) {
            this.expressCompanyName = expressCompanyName;
        }

        public void setUnCollectedCount(int unCollectedCount) {
            this.unCollectedCount = unCollectedCount;
        }

        public void setZztStaffCode(String zztStaffCode) {
            this.zztStaffCode = zztStaffCode;
        }

        public void setZztStaffName(String zztStaffName) {
            this.zztStaffName = zztStaffName;
        }
    }

    public List<ItemsBean> getItems() {
        return this.items;
    }

    public int getRecordCount() {
        return this.recordCount;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public void setRecordCount(int recordCount) {
        this.recordCount = recordCount;
    }
}
