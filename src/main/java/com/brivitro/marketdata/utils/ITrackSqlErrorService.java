package com.brivitro.marketdata.utils;

import com.brivitro.families.ztofamilies.BaseProvider;

public interface ITrackSqlErrorService extends BaseProvider {

    /**
     * Receives a failed SQL statement with its retry count, retry limit, transaction flag and
     * error code.
     */
    void trackSqlError(String sql, int retryTimes, int maxTime, boolean isTransaction, int errorCode);
}
