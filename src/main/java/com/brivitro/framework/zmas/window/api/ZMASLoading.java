/*
 * Shows and hides one modal loading dialog. The progressBar field holds the dialog currently
 * shown: show dismisses any existing one before building a new one, and hidden dismisses and
 * clears it. Both methods answer the callback with null at once, without waiting on the dialog.
 */
package com.brivitro.framework.zmas.window.api;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.brivitro.framework.zmas.window.ZMASWindowApiCallBack;
import com.brivitro.framework.zmas.window.annotation.ZMASWindowApi;
import com.brivitro.framework.zmas.window.annotation.ZMASWindowMethod;
import com.brivitro.framework.zmas.window.api.progress.ZMASProgressBar;
import com.brivitro.framework.zmas.window.api.request.ZMASLoadingBean;
import com.brivitro.framework.zmas.window.request.ZMASWindowRequest;

@ZMASWindowApi(name = "ZMLoading")
public class ZMASLoading {

    /**
     * Null when no dialog is showing; because show clears it first, two shows in a row still leave
     * only one dialog.
     */
    private ZMASProgressBar progressBar;

    /**
     * 关闭加载提示框
     */
    @ZMASWindowMethod(name = "hidden")
    public void hiddenLoading(ZMASWindowRequest<ZMASLoadingBean> windowRequest, ZMASWindowApiCallBack<Object> back) {
        if (progressBar != null) {
            progressBar.dismiss();
            progressBar = null;
        }
        back.onCall(null);
    }

    /**
     * 显示加载提示框
     */
    @ZMASWindowMethod(name = "show")
    public void showLoading(ZMASWindowRequest<ZMASLoadingBean> windowRequest, ZMASWindowApiCallBack<Object> back) {
        // Read before the builder chain so the bind listener can use it when the view is bound.
        String title = windowRequest.getParams().title;
        if (progressBar != null) {
            progressBar.dismiss();
            progressBar = null;
        }
        progressBar = new ZMASProgressBar(windowRequest.getContext())
                .setProgressView(R.layout.view_zmas_progress_layout)
                .setCancelable(windowRequest.getParams().disableBackground)
                .setDimAmount(0.5f)
                .setOnBindChildViewListener(view -> {
                    TextView progressBarMsg = view.findViewById(R.id.progressBarMsg);
                    // A null title shows the default text, and a non-blank title shows that title.
                    // A blank title leaves the message view as the layout defines it.
                    if (title == null) {
                        progressBarMsg.setVisibility(View.VISIBLE);
                        progressBarMsg.setText("正在加载...");
                    } else if (!TextUtils.isEmpty(title.trim())) {
                        progressBarMsg.setVisibility(View.VISIBLE);
                        progressBarMsg.setText(title);
                    }
                })
                .show();
        back.onCall(null);
    }

}
