package com.brivitro.marketdomin.entity.request;

import com.brivitro.families.ztofamilies.JsonUtils;

import java.util.List;
import java.util.Map;

/**
 * Wraps raw event maps. toString returns JsonUtils.toJson of the list only.
 */
public class TxEventString extends BaseRequestEntity {
    private final List<Map<String, Object>> list;

    public TxEventString(List<Map<String, Object>> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return JsonUtils.toJson(list);
    }
}
