/*
 * Pairs a list of salesman results with a courier-open flag, and both are returned exactly as
 * stored.
 */
package com.brivitro.marketdomin.entity.result.inbound;

import com.brivitro.marketdomin.entity.result.account.SalesmanResult;

import java.util.List;

public class InboundSalesmansBean {
    /**
     * A boxed Boolean, so it is null when never set, and a caller that unboxes it must check for
     * null first.
     */
    private Boolean expressOpenStatus;
    private List<SalesmanResult> list;

    public Boolean getExpressOpenStatus() {
        return this.expressOpenStatus;
    }

    public List<SalesmanResult> getList() {
        return this.list;
    }

    public void setExpressOpenStatus(Boolean expressOpenStatus) {
        this.expressOpenStatus = expressOpenStatus;
    }

    public void setList(List<SalesmanResult> list) {
        this.list = list;
    }
}
