/*
 * One-button notice dialog: newInstance stores the config in the fragment arguments under
 * dialog_key, and initView wires the confirm view to close the dialog.
 */
package com.brivitro.families.ztofamilies.business.waybillProcess.widget.dialog;

import com.brivitro.families.ztofamilies.R;
import android.os.Bundle;
import android.view.View;

import com.brivitro.families.ztofamilies.res.config.DialogConfig;
import com.brivitro.families.ztofamilies.res.widget.dialog.BaseDialog;

public class WbUploadNegativeFailureDialog extends BaseDialog {

    public static WbUploadNegativeFailureDialog newInstance(DialogConfig config) {
        //注意：不能显示的传参数构造器
        WbUploadNegativeFailureDialog dialog = new WbUploadNegativeFailureDialog();
        Bundle args = new Bundle();
        args.putParcelable("dialog_key", config);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initView();
    }

    public final void initView() {
        rootView.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismissAllowingStateLoss closes the dialog without throwing if the host's state
                // has already been saved.
                dismissAllowingStateLoss();
            }
        });
    }
}
