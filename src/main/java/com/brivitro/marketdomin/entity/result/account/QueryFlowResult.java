/*
 * Holds one Boolean flag that stays null until set, and unboxing null throws.
 */
package com.brivitro.marketdomin.entity.result.account;

public class QueryFlowResult {

    /**
     * isExist : false
     */

    private Boolean isExist;

    public Boolean getExist() {
        return isExist;
    }

    public void setExist(Boolean exist) {
        isExist = exist;
    }
}
