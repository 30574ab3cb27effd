/*
 * Builds a balance check for a batch inbound: a list of couriers, each with a code, an express
 * company code, a name and a parcel count, nested under a depot-scoped request. The list and the
 * nested beans are plain holders whose setters store what they are given.
 */
package com.brivitro.marketdomin.entity.request.wb.inbound;

import com.brivitro.marketdomin.entity.request.OnlyDepotCodeRequ;

import java.util.List;

public class BatchInboundCheckBalanceRequ extends OnlyDepotCodeRequ {

    /**
     * The setter keeps the caller's list itself, so later changes to that list show through
     * getCourierList, and a null list stays null.
     */
    public List<CourierCheckBalanceBean> courierList;//	派件员信息

    public List<CourierCheckBalanceBean> getCourierList() {
        return courierList;
    }

    public void setCourierList(List<CourierCheckBalanceBean> courierList) {

        this.courierList = courierList;
    }

    public static class CourierCheckBalanceBean {
        public String courierCode;// string	员工唯一标识
        public String courierExpComCode;//	string	物流公司标识
        public String courierName;//	string	员工名称
        /**
         * An unset count reads as 0, and negative values are not rejected.
         */
        public int expressCount;//	int32	包裹数量

        public String getCourierCode() {
            return courierCode;
        }

        public String getCourierExpComCode() {
            return courierExpComCode;
        }

        public String getCourierName() {
            return courierName;
        }

        public int getExpressCount() {
            return expressCount;
        }

        public void setCourierCode(String courierCode) {
            this.courierCode = courierCode;
        }

        public void setCourierExpComCode(String courierExpComCode) {
            this.courierExpComCode = courierExpComCode;
        }

        public void setCourierName(String courierName) {
            this.courierName = courierName;
        }

        public void setExpressCount(int expressCount) {
            this.expressCount = expressCount;
        }
    }
}
