/*
 * Shows a dialog with an optional title, message and input fields above a row of buttons, and
 * returns the pressed button together with the current input values. All binding happens in the
 * builder's view-created listener. A button press builds the result, calls back, and only then
 * dismisses the dialog.
 */
package com.brivitro.framework.zmas.window.api;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import com.brivitro.framework.zdialog.ZTPDialog;
import com.brivitro.framework.zmas.window.ZMASWindowApiCallBack;
import com.brivitro.framework.zmas.window.annotation.ZMASWindowApi;
import com.brivitro.framework.zmas.window.annotation.ZMASWindowMethod;
import com.brivitro.framework.zmas.window.api.dialog.ZMASDialogActionView;
import com.brivitro.framework.zmas.window.api.dialog.ZMASDialogInputView;
import com.brivitro.framework.zmas.window.api.request.ZMASAlertBean;
import com.brivitro.framework.zmas.window.api.response.ZMASAlertResult;
import com.brivitro.framework.zmas.window.request.ZMASWindowRequest;

/**
 * Description: 弹框
 */
@ZMASWindowApi(name = "ZMAlert")
public class ZMASAlert {

    /**
     * 显示提示框
     *
     * @param windowRequest 参数
     * @param back          回调
     */
    @SuppressLint("ResourceType")
    @ZMASWindowMethod(name = "show")
    public void showAlert(ZMASWindowRequest<ZMASAlertBean> windowRequest, ZMASWindowApiCallBack<ZMASAlertResult> back) {
        ZTPDialog.Builder builder = new ZTPDialog.Builder(windowRequest.getContext());
        builder.setLayoutId(R.layout.zmas_dialog_view_layout);
        builder.setOnViewCreatedListener((dialog, view) -> {
                    // 1、提示框
                    TextView tvHint = view.findViewById(R.id.tvTitle);
                    // The title is shown whenever it is non-null, so an empty string still makes
                    // the title view visible, unlike the action sheet's emptiness check.
                    if (windowRequest.getParams().title != null) {
                        tvHint.setVisibility(View.VISIBLE);
                        tvHint.setText(windowRequest.getParams().title);
                    }

                    // 2、内容
                    TextView tvMessage = view.findViewById(R.id.tvMessage);
                    if (windowRequest.getParams().message != null) {
                        tvMessage.setVisibility(View.VISIBLE);
                        tvMessage.setText(windowRequest.getParams().message);
                    }

                    // 3、输入框视图
                    ZMASDialogInputView zmDialogInputView = view.findViewById(R.id.inputView);
                    // Input fields are added only when the request carries inputs; the input
                    // view's inputs are still read on every button press either way.
                    if (windowRequest.getParams().inputs != null) {
                        zmDialogInputView.setVisibility(View.VISIBLE);
                        zmDialogInputView.addChildView(windowRequest.getParams().inputs);
                    }

                    // 4、功能按钮视图
                    ZMASDialogActionView zmDialogActionView = view.findViewById(R.id.actionView);
                    String[] titles = windowRequest.getParams().titles;
                    // Null or empty titles fall back to the default button labels from a string
                    // array resource.
                    if (titles == null || titles.length == 0) {
                        titles = windowRequest.getContext().getResources().getStringArray(R.array.str_array_zmas_dialog_action_txt);
                    }
                    // The action view supplies the title and index. The inputs are collected at
                    // press time, so they hold what the user typed.
                    zmDialogActionView.addChildView(titles, (title, index) -> {
                        ZMASAlertResult rsp = new ZMASAlertResult();
                        rsp.title = title;
                        rsp.buttonIndex = index;
                        rsp.inputs = zmDialogInputView.getInputs();
                        // Here the callback runs before dismiss, the reverse of the action sheet's
                        // order.
                        back.onCall(rsp);
                        dialog.dismiss();
                    });
                });
        builder.show2();
    }
}
