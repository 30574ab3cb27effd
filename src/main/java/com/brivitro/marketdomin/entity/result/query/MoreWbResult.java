/*
 * Holds a query result split into two lists of package records: regular items and suspected items.
 * hasMorePkg reports whether either list has any entry. Each MoreWbInfo record can be copied into
 * a BatchOrder through convert2BatchOrder. The getters return the lists as stored, so callers must
 * handle null themselves, while hasMorePkg treats null the same as empty.
 */
package com.brivitro.marketdomin.entity.result.query;

import com.brivitro.marketdomin.entity.request.BatchOrder;

import java.util.List;

public class MoreWbResult {
    /**
     * Regular package records. May be null when unset, and hasMorePkg counts null as empty.
     */
    private List<MoreWbInfo> items;
    /**
     * 可疑数据
     */
    private List<MoreWbInfo> suspectedItems;

    public List<MoreWbInfo> getItems() {
        return items;
    }

    public List<MoreWbInfo> getSuspectedItems() {
        return suspectedItems;
    }

    /**
     * True when at least one list is non-null and non-empty. Example: items null and
     * suspectedItems with one entry gives false || true, so true. Both null or both empty gives
     * false.
     */
    public boolean hasMorePkg() {
        return !(items == null || items.isEmpty())
                || !(suspectedItems == null || suspectedItems.isEmpty());
    }

    public void setItems(List<MoreWbInfo> items) {
        this.items = items;
    }

    public void setSuspectedItems(List<MoreWbInfo> suspectedItems) {
        this.suspectedItems = suspectedItems;
    }

    /**
     * One package record as returned by the query, with eight string fields.
     */
    public static class MoreWbInfo {

        private String billCode;
        private String receiveMan;
        private String receiveManMobile;
        /**
         * Kept on the record but not copied by convert2BatchOrder.
         */
        private String logo;
        private String companyName;
        private String takeCode;
        private String expressCompanyCode;
        private String leaveRemark;

        /**
         * Builds a fresh BatchOrder on each call and copies seven of the eight fields into it;
         * logo is left out. The strings are shared by reference, which is harmless because strings
         * are immutable.
         */
        public BatchOrder convert2BatchOrder() {
            BatchOrder batchOrder = new BatchOrder();
            batchOrder.setBillCode(this.getBillCode());
            batchOrder.setCompanyName(this.getCompanyName());
            batchOrder.setExpressCompanyCode(this.getExpressCompanyCode());
            batchOrder.setReceiveManMobile(this.getReceiveManMobile());
            batchOrder.setReceiveMan(this.getReceiveMan());
            batchOrder.setTakeCode(this.getTakeCode());
            batchOrder.setLeaveRemark(this.getLeaveRemark());
            return batchOrder;
        }


        public String getBillCode() {
            return billCode;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getExpressCompanyCode() {
            return expressCompanyCode;
        }

        public String getLeaveRemark() {
            return leaveRemark;
        }

        public String getLogo() {
            return logo;
        }

        public String getReceiveMan() {
            return receiveMan;
        }

        public String getReceiveManMobile() {
            return receiveManMobile;
        }

        public String getTakeCode() {
            return takeCode;
        }

        public void setBillCode(String billCode) {
            this.billCode = billCode;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public void setExpressCompanyCode(String expressCompanyCode) {
            this.expressCompanyCode = expressCompanyCode;
        }

        public void setLeaveRemark(String leaveRemark) {
            this.leaveRemark = leaveRemark;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setReceiveMan(String receiveMan) {
            this.receiveMan = receiveMan;
        }

        public void setReceiveManMobile(String receiveManMobile) {
            this.receiveManMobile = receiveManMobile;
        }

        public void setTakeCode(String takeCode) {
            this.takeCode = takeCode;
        }
    }
}
