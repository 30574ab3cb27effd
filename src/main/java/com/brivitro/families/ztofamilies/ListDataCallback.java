package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.result.BaseInfoConfigEntity;
import com.brivitro.marketdomin.entity.result.inbound.WaitingInboundWbDetailResult;
import com.brivitro.marketdomin.entity.result.wb.inbound.WaitingOperationResult;

import java.util.List;

/** The waiting-inbound list as its view model answers it. */
public interface ListDataCallback<T> {

    void onListLoaded(List<T> list);

    void onBaseInfoLoaded(List<BaseInfoConfigEntity> list);

    void onDetailLoaded(WaitingInboundWbDetailResult result);

    void onOperationSuccess(WaitingOperationResult result);

    /** A list or detail request was refused: its message and code. */
    void showWarning(String warning, String detail);

    /** An operation on the chosen parcels was refused: its message and code. */
    void onWarning(String warning, String detail);

    /** The list failed to load: the base list shows it. */
    void updateList(String msg, String errorCode);
}
