package com.brivitro.marketdomin.entity.request;

import com.brivitro.families.ztofamilies.JsonUtils;

import java.util.List;

/**
 * Wraps the events of a batch. toString returns JsonUtils.toJson of the list only.
 */
public class TxEventString extends BaseRequestEntity {
    private final List<?> list;

    public TxEventString(List<?> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return JsonUtils.toJson(list);
    }
}
