package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.result.BaseListResult;

/** The intercepted waybills' page: a page of them, an add or a delete done, or a call refused. */
public interface InterceptListView<T> {

    void onListLoaded(BaseListResult<T> result);

    void onAddSuccess(Boolean addState);

    void onDeleteSuccess(Boolean deleteState);

    void onRequestFailed(String msg, String requestId);

    void onRequestError(String msg, String requestId);
}
