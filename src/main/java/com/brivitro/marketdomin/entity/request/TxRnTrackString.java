package com.brivitro.marketdomin.entity.request;

import com.brivitro.families.ztofamilies.JsonUtils;

import java.util.List;

/**
 * Holds the caller's list by reference. toString returns JsonUtils.toJson of it.
 */
public class TxRnTrackString extends BaseRequestEntity {
    public List<TxRnTrackBean.EventsDTO> list;

    public TxRnTrackString(List<TxRnTrackBean.EventsDTO> mEventsDTOList) {
        list = mEventsDTOList;
    }

    @Override
    public String toString() {
        return JsonUtils.toJson(list);
    }
}
