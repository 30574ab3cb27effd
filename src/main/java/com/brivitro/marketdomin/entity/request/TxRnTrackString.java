package com.brivitro.marketdomin.entity.request;

import com.brivitro.families.ztofamilies.b65;

import java.util.List;

/**
 * Holds the caller's list by reference. toString returns b65.狗子你变了 of it.
 */
public class TxRnTrackString extends BaseRequestEntity {
    public List<TxRnTrackBean.EventsDTO> list;

    public TxRnTrackString(List<TxRnTrackBean.EventsDTO> mEventsDTOList) {
        list = mEventsDTOList;
    }

    @Override
    public String toString() {
        return b65.狗子你变了(list);
    }
}
