/*
 * Copies a waybill detail field by field into a new QueryEnterInfoResult. Only the fields set here
 * carry over; any other field of the result keeps the value a new object starts with.
 */
package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.result.QueryEnterInfoResult;
import com.brivitro.marketdomin.entity.result.query.WbDetailInfo;

/** A waybill's detail in the form that the search list's rows and their actions take. */
public final class EnterInfoConverter {

    private EnterInfoConverter() {
    }

    /**
     * detail must not be null, since its getters are called directly. Each value is passed as its
     * getter returns it, with no check or default.
     */
    public static QueryEnterInfoResult toEnterInfo(WbDetailInfo detail) {
        QueryEnterInfoResult info = new QueryEnterInfoResult();
        info.setId(detail.getId());
        info.setBillCode(detail.getBillCode());
        info.setExpressCompanyCode(detail.getExpressCompanyCode());
        info.setExpressCompanyName(detail.getExpressCompanyName());
        // The company image becomes the row's logo. It is the only field here whose name differs
        // between the two types.
        info.setLogo(detail.getExpressCompanyImg());
        info.setLeaveFlag(detail.getLeaveFlag());
        info.setLeaveType(detail.getLeaveType());
        info.setTakeCode(detail.getTakeCode());
        info.setPrimevalTakeCode(detail.getPrimevalTakeCode());
        info.setReceiveMan(detail.getReceiveMan());
        info.setReceiveManMobile(detail.getReceiveManMobile());
        info.setRemark(detail.getRemark());
        info.setRetreatsInfo(detail.getRetreatsInfo());
        info.setProblemFlag(detail.getProblemFlag());
        info.setTags(detail.getTags());
        info.setWaybillType(detail.getWaybillType());
        info.setHasSignNotOut(detail.getHasSignNotOut());
        info.setIsSecretWaybill(detail.getIsSecretWaybill());
        return info;
    }
}
