/*
 * Asks for one metric of a depot over a period: type picks the metric from the five TYPE_
 * constants, dateType picks the window from the three DATE_TYPE_ constants, and depotCode names
 * the depot.
 */
package com.brivitro.marketdomin.entity.request.account;

import com.brivitro.marketdomin.entity.request.BaseRequestEntity;

public class StoreExponentDetailRequ extends BaseRequestEntity {

    public static final int TYPE_INBOUND_AVG_COUNT = 1;
    public static final int TYPE_OUT_RATE = 2;
    public static final int TYPE_COMPLAIN_RATE = 3;
    public static final int TYPE_SATISFIED_RATE = 4;
    public static final int TYPE_DAY_FAN_COUNT = 5;

    /**
     * The DATE_TYPE_ values 1 to 3 reuse numbers also used by TYPE_ values, so swapping type and
     * dateType still compiles; an unset field reads 0, which matches neither set.
     */
    public static final int DATE_TYPE_SEVEN = 1;
    public static final int DATE_TYPE_THIRTY = 2;
    public static final int DATE_TYPE_HALF_A_YEAR = 3;

    /**
     * 分类    1:平均每日入仓票数，2:出港率，3:投诉率，4:满意度，5:日均粉数
     */
    private int type;
    /**
     * 1：近7日、2：近30天、3：近半年
     */
    private int dateType;
    private String depotCode;

    public int getDateType() {
        return dateType;
    }

    public String getDepotCode() {
        return depotCode;
    }

    public int getType() {
        return type;
    }

    public void setDateType(int dateType) {
        this.dateType = dateType;
    }

    public void setDepotCode(String depotCode) {
        this.depotCode = depotCode;
    }

    public void setType(int type) {
        this.type = type;
    }
}
