/*
 * Holds a single tax status code as a nullable Integer, null until set.
 */
package com.brivitro.marketdomin.entity.result.wallet;

public class WalletTaxStatusResult {
    private Integer taxStatus;

    public Integer getTaxStatus() {
        return taxStatus;
    }

    public void setTaxStatus(Integer taxStatus) {
        this.taxStatus = taxStatus;
    }
}
