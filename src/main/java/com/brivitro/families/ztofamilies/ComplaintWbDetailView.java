package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.result.BaseInfoConfigEntity;
import com.brivitro.marketdomin.entity.result.pending.ComplaintWbItemBean;

import java.util.List;

/**
 * A complaint work order's page: the order, the companies' logos, its answer saved, its transfer
 * to headquarters or its manager, and how a call failed.
 */
public interface ComplaintWbDetailView<T> {

    void bindDetail(ComplaintWbItemBean item);

    void onConfigLoaded(List<BaseInfoConfigEntity> configs);

    void showManagerDialog(String employeeName, String message);

    void onDetailUpdated();

    void onError(String code, String message);

    void onTransferSuccess(Boolean result);

    void onTransferFailed(String code, String message);

    void onTransferError(String message, String code);

    void onManagerSuccess(Boolean result);
}
