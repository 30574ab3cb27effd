/*
 * Wraps a list of urge items, each holding a bill code, a company code, a depot code and an
 * integer type, and renders the request as JsonUtils.toJson of that list alone.
 */
package com.brivitro.marketdomin.entity.request;

import com.brivitro.families.ztofamilies.JsonUtils;

import java.util.List;

public class SmsUrgedRequ extends BaseRequestEntity {

    private List<SmsUrgedVo> mSmsUrgedVos;

    /**
     * Keeps the caller's list by reference, so later changes to that list show up in toString;
     * until this is called, the list is null.
     */
    public void setSmsUrgedVos(List<SmsUrgedVo> list) {

        mSmsUrgedVos = list;

    }

    @Override
    public String toString() {
        // Only the list is passed to JsonUtils.toJson, and its result is returned unchanged.
        return JsonUtils.toJson(mSmsUrgedVos);
    }

    /**
     * Static nested type, so its instances need no enclosing SmsUrgedRequ; it has the same four
     * fields as SmsEntity.
     */
    public static class SmsUrgedVo {
        /**
         * 运单号
         */
        private String billCode;

        /**
         * 快递公司代码
         */
        private String companyCode;

        /**
         * 网点编号
         */
        private String depotCode;

        /**
         * type defaults to 0 when it is never set.
         */
        private int type;

        public String getBillCode() {
            return billCode;
        }

        public String getCompanyCode() {
            return companyCode;
        }

        public String getDepotCode() {
            return depotCode;
        }

        public int getType() {
            return type;
        }

        public void setBillCode(String billCode) {
            this.billCode = billCode;
        }

        public void setCompanyCode(String companyCode) {
            this.companyCode = companyCode;
        }

        public void setDepotCode(String depotCode) {
            this.depotCode = depotCode;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

}
