/*
 * Holds one problem parcel as four mutable values, the key id and the company name, company code
 * and bill code, all set by the constructor and each changeable alone through its setter.
 */
package com.brivitro.families.ztofamilies;

/**
 * A scanned problem parcel waiting to be reported, kept in PROBLEM_EXP (ProblemExpDao).
 */
public class ProblemExp {

    /**
     * A boxed Long, so unlike the other records' primitive ids it can hold null.
     */
    private Long id;
    private String companyName;
    private String companyCode;
    private String billCode;

    /**
     * Nothing is checked: each argument, null or empty included, is stored as given.
     */
    public ProblemExp(Long id, String companyName, String companyCode, String billCode) {
        this.id = id;
        this.companyName = companyName;
        this.companyCode = companyCode;
        this.billCode = billCode;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }
}
