/*
 * Shows a date picker limited to the request's minimum and maximum timestamps, starting at the
 * selected timestamp in the given format, and passes the cancel flag and selection straight back
 * in a picker result.
 */
package com.brivitro.framework.zmas.window.api;

import com.brivitro.families.ztofamilies.DatePickerHelper;
import com.brivitro.framework.zmas.window.ZMASWindowApiCallBack;
import com.brivitro.framework.zmas.window.annotation.ZMASWindowApi;
import com.brivitro.framework.zmas.window.annotation.ZMASWindowMethod;
import com.brivitro.framework.zmas.window.api.request.ZMASDatePickerBean;
import com.brivitro.framework.zmas.window.api.response.ZMASPickerResult;
import com.brivitro.framework.zmas.window.request.ZMASWindowRequest;

/**
 * Description: 时间选择
 */
@ZMASWindowApi(name = "ZMDatePicker")
public class ZMASDatePicker {


    /**
     * 显示时间选择框
     *
     * @param windowRequest 参数
     * @param back          回调
     */
    @ZMASWindowMethod(name = "show")
    public void showAlert(ZMASWindowRequest<ZMASDatePickerBean> windowRequest, ZMASWindowApiCallBack<ZMASPickerResult> back) {
        DatePickerHelper.showDatePicker(windowRequest.getContext()
                , windowRequest.getParams().format
                , windowRequest.getParams().mintimestamp
                , windowRequest.getParams().maxtimestamp
                , windowRequest.getParams().selecttimestamp
                , (isCancel, select) -> {
                    // Each helper callback produces one result. select is passed through exactly
                    // as the helper supplies it, with no formatting or range check here.
                    ZMASPickerResult datePickerResult = new ZMASPickerResult();
                    datePickerResult.isCancel = isCancel;
                    datePickerResult.select = select;
                    back.onCall(datePickerResult);
                });
    }
}
