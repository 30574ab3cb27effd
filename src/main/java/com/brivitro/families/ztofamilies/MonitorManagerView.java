package com.brivitro.families.ztofamilies;

import android.view.View;

import com.brivitro.marketdomin.entity.result.BaseInfoConfigEntity;
import com.brivitro.marketdomin.entity.result.BaseListResult;
import com.brivitro.marketdomin.entity.result.UnBindResult;
import com.brivitro.marketdomin.entity.result.setting.MonitorItemBean;

/**
 * The monitor manager page: the store's monitor devices, an unbind's result, the devices' user
 * guide, the add action. VideoMonitorViewModel's answers reach it under these names.
 */
public interface MonitorManagerView extends MonitorListCallback<MonitorItemBean> {

    void showMonitorList(BaseListResult<MonitorItemBean> result);

    void onLoadError(String msg, String code);

    void onSubmitError(String message, String code);

    void onUnbindResult(UnBindResult result);

    void openMonitorResource(BaseInfoConfigEntity val);

    void showGuide();

    void onAddClick(View view);

    @Override
    default void onListLoaded(BaseListResult<MonitorItemBean> result) {
        showMonitorList(result);
    }

    @Override
    default void onUnbound(UnBindResult result) {
        onUnbindResult(result);
    }

    @Override
    default void onError(String code, String message) {
        onLoadError(message, code);
    }
}
