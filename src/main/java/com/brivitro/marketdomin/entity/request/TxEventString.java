package com.brivitro.marketdomin.entity.request;

import com.brivitro.families.ztofamilies.b65;

import java.util.List;
import java.util.Map;

/**
 * Wraps raw event maps. toString returns b65.狗子你变了 of the list only.
 */
public class TxEventString extends BaseRequestEntity {
    private final List<Map<String, Object>> list;

    public TxEventString(List<Map<String, Object>> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return b65.狗子你变了(list);
    }
}
