/*
 * Holds one cooperating courier's name, mobile, unit price and company code and name, all public
 * strings that also have getters and setters.
 */
package com.brivitro.marketdomin.entity.result.account;

public class SalesmanInfoBean {

    /**
     * courierCompanyCode : YDKY1
     * courierCompanyName : 圆通速递
     * singlePrice : 0.005
     */

    public String courierCompanyCode;
    public String courierCompanyName;
    public String expressMobile;
    public String expressName;
    /**
     * A string, as in the sample 0.005, so any arithmetic needs the caller to parse it first.
     */
    public String singlePrice;

    /**
     * The only constructor, so no no-argument constructor exists; its argument order (name,
     * mobile, price, company code, company name) differs from field order, and swapping two String
     * arguments still compiles.
     */
    public SalesmanInfoBean(String expressName, String expressMobile, String singlePrice, String courierCompanyCode, String courierCompanyName) {
        this.expressName = expressName;
        this.expressMobile = expressMobile;
        this.singlePrice = singlePrice;
        this.courierCompanyCode = courierCompanyCode;
        this.courierCompanyName =courierCompanyName;
    }

    public String getCourierCompanyCode() {
        return courierCompanyCode;
    }

    public String getCourierCompanyName() {
        return courierCompanyName;
    }

    public String getExpressMobile() {
        return expressMobile;
    }

    public String getExpressName() {
        return expressName;
    }

    public String getSinglePrice() {
        return singlePrice;
    }

    public void setCourierCompanyCode(String courierCompanyCode) {
        this.courierCompanyCode = courierCompanyCode;
    }

    public void setCourierCompanyName(String courierCompanyName) {
        this.courierCompanyName = courierCompanyName;
    }

    public void setExpressMobile(String expressMobile) {
        this.expressMobile = expressMobile;
    }

    public void setExpressName(String expressName) {
        this.expressName = expressName;
    }

    public void setSinglePrice(String singlePrice) {
        this.singlePrice = singlePrice;
    }
}
