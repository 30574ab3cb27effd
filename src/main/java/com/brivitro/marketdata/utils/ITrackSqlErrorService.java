/*
 * ARouter provider contract for reporting a failed SQL statement with its retry counts,
 * transaction flag and error code.
 */
package com.brivitro.marketdata.utils;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface ITrackSqlErrorService extends IProvider {

    void trackSqlError(String sql, int retryTimes, int maxTime, boolean isTransaction, int errorCode);
}
