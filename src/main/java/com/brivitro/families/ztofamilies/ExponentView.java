package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.result.account.StoreExponentBean;
import com.brivitro.marketdomin.entity.result.account.StoreExponentDetailBean;

/** The store exponent page: the scores, and a row's chart of one type over a period. */
public interface ExponentView<T> {

    void showExponent(StoreExponentBean result);

    /** Loads the chart of this type (1 to 5) over this period (1 to 3). */
    void loadDetail(int type, int period);

    void setChartData(int type, StoreExponentDetailBean result);
}
