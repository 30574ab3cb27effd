/*
 * Request object holding a bill code and a company, set once at construction and read back through
 * getters.
 */
package com.brivitro.marketdomin.entity.request;

public class QueryUseInfoRequ extends BaseRequestEntity {
    private String company;

    private String billCode;

    /**
     * Arguments come bill code first, then company, the reverse of the field order.
     */
    public QueryUseInfoRequ(String billCode,String company) {
        this.company = company;
        this.billCode = billCode;
    }

    public String getBillCode() {
        return billCode;
    }

    public String getCompany() {
        return company;
    }
}
