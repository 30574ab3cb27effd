package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.result.BaseInfoConfigEntity;
import com.brivitro.marketdomin.entity.result.pending.WrappComplaintWbCount;
import com.brivitro.marketdomin.entity.result.pending.WrappComplaintWbResult;

import java.util.List;

/**
 * The complaint work orders' screens: the counts of the untreated and treated orders, a page of
 * orders, the days they came in on, the companies' logos, and how a call failed.
 */
public interface ComplaintWbCountView<T> {

    void onCountLoaded(WrappComplaintWbCount count);

    void onResultLoaded(WrappComplaintWbResult result);

    void onIdsLoaded(List<String> dates);

    void onConfigLoaded(List<BaseInfoConfigEntity> configs);

    /** A page could not be had: the backend's message and code ("404": there is none). */
    void onLoadError(String message, String code);

    /** The counts could not be had: the backend's code and message. */
    void onWarning(String code, String message);

    void onCancelled(String message, String code);

    default void onRequestFailed(String message, String code) {
    }

    default void onError(String code, String message) {
    }
}
