/*
 * Declares a single query, isPda, as an ARouter IProvider service.
 */
package com.brivitro.marketdomin.utils;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IAppDeviceService extends IProvider {
    boolean isPda();
}
