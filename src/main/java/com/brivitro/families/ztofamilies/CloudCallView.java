package com.brivitro.families.ztofamilies;

import com.brivitro.marketdomin.entity.request.setting.CloudCallStatusBean;

/** The cloud call setting screen as its view model sees it: the loaded status, and messages. */
public interface CloudCallView<T> {

    void onStatusLoaded(CloudCallStatusBean status);

    void showMessage(String msg);
}
