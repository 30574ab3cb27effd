package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.result.BaseInfoConfigEntity;
import com.brivitro.marketdomin.entity.result.SaveOrderResult;
import com.brivitro.marketdomin.entity.result.outbound.OutBoundSavePicResult;
import com.brivitro.marketdomin.entity.result.outbound.OutboundWbSuggestResult;
import com.brivitro.marketdomin.entity.result.outbound.RetreatsOutReason;

import java.util.List;
import java.util.Map;

/** The waybill search screen, as its view model (QueryViewModel) answers it. */
public interface QueryResultListener<T> {

    void onListResult(List<T> results);

    /** The results by bill code, when they hold more than one. */
    void onGroupedResult(Map<String, List<T>> results);

    void onEmptyResult();

    /** errType 1: nothing found in the range; otherwise the backend could not be reached. */
    void onLoadError(int errType);

    void onMoreLoaded(List<T> results);

    void onLoadMoreState(boolean hasMore);

    void onLoadMoreFailed();

    void onLoadFinished();

    void reloadList();

    void showMessage(String message);

    void onSuggestSelected(OutboundWbSuggestResult result, int action);

    void showSubmitCallDialog(T result);

    void showRetreatReasons(List<RetreatsOutReason> reasons, T result);

    void onSaveOrderResult(SaveOrderResult result);

    void onSaveFailed(String billCode, String error);

    void onPhotoUploaded(OutBoundSavePicResult result, T enterResult, String path);

    void onConfigsLoaded(List<BaseInfoConfigEntity> configs);

    void onDismissed();
}
