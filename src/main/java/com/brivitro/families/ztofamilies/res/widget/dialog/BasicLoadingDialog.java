/*
 * Loading dialog on BaseDialog: newInstance parcels the config under "dialog_key", and initData
 * fills content_tv with the config's content text when there is any.
 */
package com.brivitro.families.ztofamilies.res.widget.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.lannelia.base.R;
import com.brivitro.families.ztofamilies.res.config.DialogConfig;

/**
 * @Description loading弹窗
 */
public class BasicLoadingDialog extends BaseDialog {

    public static BasicLoadingDialog newInstance(DialogConfig dialogConfig) {
        Bundle args = new Bundle();
        args.putParcelable("dialog_key", dialogConfig);
        BasicLoadingDialog dialog = new BasicLoadingDialog();
        dialog.setArguments(args);
        return dialog;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        initView();
    }

    public final void initView() {
        // With no config or empty content the layout's own text stays.
        if (config == null || TextUtils.isEmpty(config.getContentStr())) {
            return;
        }
        TextView contentTv = rootView.findViewById(com.brivitro.families.ztofamilies.R.id.content_tv);
        if (contentTv != null) {
            contentTv.setText(config.getContentStr());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after BaseDialog's onCreate, so this normal style with the AppCompat dialog overlay
        // theme replaces any style taken from the config.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.ThemeOverlay_AppCompat_Dialog);
    }
}
