/*
 * Wraps an outbound waybill query: an outer success flag, status code and failure reason, and a
 * nested detail record about the parcel, its recipient and its staff. The detail can copy part of
 * itself into a new BatchOrder for code that works on batch orders. It also embeds an
 * OutboundWbSuggestResult with the multi-package counts and lists for the same parcel.
 */
package com.brivitro.marketdomin.entity.result.outbound;

import com.brivitro.marketdomin.entity.request.BatchOrder;

public class OutboundWbQueryResult {
    private String failReason;
    /**
     * Null until set, and nothing ties it to status, so callers should null-check it rather than
     * rely on the flag alone.
     */
    private OutboundWbQueryDetail outboundScanDTO;
    /**
     * A boolean success flag for the query, separate from the int status inside the detail record.
     */
    private boolean status;
    private String statusCode;

    public String getFailReason() {
        return failReason;
    }

    public OutboundWbQueryDetail getOutboundScanDTO() {
        return outboundScanDTO;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public boolean isStatus() {
        return status;
    }

    public void setFailReason(String failReason) {
        this.failReason = failReason;
    }

    public void setOutboundScanDTO(OutboundWbQueryDetail outboundScanDTO) {
        this.outboundScanDTO = outboundScanDTO;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    /**
     * Static, so it needs no enclosing OutboundWbQueryResult and can be built on its own. Only
     * isDelivery and convert2BatchOrder add logic beyond the getters and setters.
     */
    public static class OutboundWbQueryDetail {
        /**
         * The single delivery value that isDelivery accepts as true.
         */
        public static final int SIGN_TYPE_DELIVERY = 1;

        /**
         * Compared against SIGN_TYPE_DELIVERY, so the default 0 reads as not delivery.
         */
        private int delivery;
        private String staffCode;
        private String depotCode;
        private String staffMan;
        private String billCode;
        private String expressCompanyCode;
        private String companyName;
        private String receiveMan;
        private String receiveManMobile;
        private String uploadDate;
        private String takeCode;
        /**
         * Multi-package data for this parcel. It is null unless set, and convert2BatchOrder does
         * not carry it over.
         */
        private OutboundWbSuggestResult uncollectedPackageDTO;
        private String leaveRemark;
        private String tag;
        /**
         * An int status for the parcel, separate from the outer boolean status of the query; the
         * two share a name but not a type.
         */
        private int status;
        private int isProblem;
        private int uploadOutboundPicture;

        /**
         * Builds a new BatchOrder on every call and copies seven values: bill code, company name,
         * company code, recipient mobile, recipient name, take code and leave remark. Staff,
         * depot, upload date, tag, delivery, status, problem and picture values are left out,
         * along with the uncollected package data. Anything that needs those must read the detail
         * directly. Values pass through the getters unchanged, so a null field becomes a null on
         * the BatchOrder.
         */
        public BatchOrder convert2BatchOrder() {
            BatchOrder batchOrder = new BatchOrder();

            batchOrder.setBillCode(getBillCode());
            batchOrder.setCompanyName(getCompanyName());
            batchOrder.setExpressCompanyCode(getExpressCompanyCode());
            batchOrder.setReceiveManMobile(getReceiveManMobile());
            batchOrder.setReceiveMan(getReceiveMan());
            batchOrder.setTakeCode(getTakeCode());
            batchOrder.setLeaveRemark(getLeaveRemark());
            return batchOrder;
        }

        public String getBillCode() {
            return billCode;
        }

        public String getCompanyName() {
            return companyName;
        }

        public int getDelivery() {
            return delivery;
        }

        public String getDepotCode() {
            return depotCode;
        }

        public String getExpressCompanyCode() {
            return expressCompanyCode;
        }

        public int getIsProblem() {
            return isProblem;
        }

        public String getLeaveRemark() {
            return leaveRemark;
        }

        public String getReceiveMan() {
            return receiveMan;
        }

        public String getReceiveManMobile() {
            return receiveManMobile;
        }

        public String getStaffCode() {
            return staffCode;
        }

        public String getStaffMan() {
            return staffMan;
        }

        public int getStatus() {
            return status;
        }

        public String getTag() {
            return tag;
        }

        public String getTakeCode() {
            return takeCode;
        }

        public OutboundWbSuggestResult getUncollectedPackageDTO() {
            return uncollectedPackageDTO;
        }

        public String getUploadDate() {
            return uploadDate;
        }

        public int getUploadOutboundPicture() {
            return uploadOutboundPicture;
        }

        public boolean isDelivery() {
            // Returns true only when delivery equals 1; for example, both 0 and 2 give false.
            return SIGN_TYPE_DELIVERY == delivery;
        }

        public void setBillCode(String billCode) {
            this.billCode = billCode;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public void setDelivery(int delivery) {
            this.delivery = delivery;
        }

        public void setDepotCode(String depotCode) {
            this.depotCode = depotCode;
        }

        public void setExpressCompanyCode(String expressCompanyCode) {
            this.expressCompanyCode = expressCompanyCode;
        }

        public void setIsProblem(int isProblem) {
            this.isProblem = isProblem;
        }

        public void setLeaveRemark(String leaveRemark) {
            this.leaveRemark = leaveRemark;
        }

        public void setReceiveMan(String receiveMan) {
            this.receiveMan = receiveMan;
        }

        public void setReceiveManMobile(String receiveManMobile) {
            this.receiveManMobile = receiveManMobile;
        }

        public void setStaffCode(String staffCode) {
            this.staffCode = staffCode;
        }

        public void setStaffMan(String staffMan) {
            this.staffMan = staffMan;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public void setTakeCode(String takeCode) {
            this.takeCode = takeCode;
        }

        public void setUncollectedPackageDTO(OutboundWbSuggestResult uncollectedPackageDTO) {
            this.uncollectedPackageDTO = uncollectedPackageDTO;
        }

        public void setUploadDate(String uploadDate) {
            this.uploadDate = uploadDate;
        }

        public void setUploadOutboundPicture(int uploadOutboundPicture) {
            this.uploadOutboundPicture = uploadOutboundPicture;
        }
    }
}
