package com.brivitro.marketdomin.utils;

import com.brivitro.families.ztofamilies.BaseProvider;

public interface IAppDeviceService extends BaseProvider {
    String getDeviceCode();

    boolean isPda();
}
