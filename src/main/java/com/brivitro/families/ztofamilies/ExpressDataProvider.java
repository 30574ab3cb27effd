package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.result.BillCodeInfoResult;

import java.util.List;

/** Hands a list its parcels to start with. */
public interface ExpressDataProvider {

    List<BillCodeInfoResult> getExpressList();
}
