/*
 * Lists waybills awaiting an inbound operation for a depot, each as a pair of bill code and
 * company code; the sample in the field's doc comment shows the JSON shape.
 */
package com.brivitro.marketdomin.entity.request.wb.inbound;

import com.brivitro.marketdomin.entity.request.OnlyDepotCodeRequ;

import java.util.List;

public class WaitingInbounOperationRequ extends OnlyDepotCodeRequ {
    /**
     * {
     * "depotCode": "123123",
     * "list": [
     * {
     * "billCode": "4442220025104",
     * "companyCode": "U9NllO"
     * }
     * ]
     * }
     */
    public List<CloudCallBean> list;

    public List<CloudCallBean> getList() {
        return list;
    }

    /**
     * Stores the given list as is; since the field is also public, direct access, getList and the
     * caller's list all share one object.
     */
    public void setList(List<CloudCallBean> list) {
        this.list = list;
    }

    public static class CloudCallBean {
        private String billCode;//	单号Code	string
        private String companyCode;//	物流公司code	string

        public String getBillCode() {
            return billCode;
        }

        public String getCompanyCode() {
            return companyCode;
        }

        public void setBillCode(String billCode) {
            this.billCode = billCode;
        }

        public void setCompanyCode(String companyCode) {
            this.companyCode = companyCode;
        }
    }
}
