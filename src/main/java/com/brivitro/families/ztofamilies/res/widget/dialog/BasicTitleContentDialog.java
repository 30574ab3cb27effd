/*
 * Titled dialog on BaseDialog. setData stores the callback, texts and icon, and initView, run from
 * initData, binds the layout and fills it. onViewClick confirms and dismisses when title_text is
 * tapped.
 */
package com.brivitro.families.ztofamilies.res.widget.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.brivitro.families.ztofamilies.ClickHandler;
import com.brivitro.families.ztofamilies.ConfirmListener;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.ViewClickListener;
import com.brivitro.families.ztofamilies.databinding.BasicDialogTitleContentBinding;
import com.brivitro.families.ztofamilies.res.config.DialogConfig;

/**
 * @Description 有标题的弹窗
 */
public class BasicTitleContentDialog extends BaseDialog implements ViewClickListener {

    public BasicDialogTitleContentBinding binding;

    public ConfirmListener callback;

    public String title;
    public String content;
    public String buttonText;
    public int iconRes;

    public static BasicTitleContentDialog newInstance(DialogConfig dialogConfig) {
        Bundle args = new Bundle();
        args.putParcelable("dialog_key", dialogConfig);
        BasicTitleContentDialog dialog = new BasicTitleContentDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initView();
    }


    /**
     * @param iconRes  关闭弹窗的icon
     */
    public void setData(ConfirmListener callback,
                        String content,
                        String title,
                        String buttonText,
                        int iconRes) {
        // Must be called before initData runs, since these fields are read only in initView; note
        // that content precedes title among the arguments.
        this.callback = callback;
        this.title = title;
        this.content = content;
        this.buttonText = buttonText;
        this.iconRes = iconRes;
    }

    public final void initView() {
        binding = DataBindingUtil.bind(rootView);

        // The layout gets a ClickHandler built on this dialog as its ViewClickListener.
        binding.setDialogData(new ClickHandler<>(this));

        // title goes into messageText, content into confirmText and buttonText into titleText; a
        // null value leaves the layout's own text.
        if (title != null) {
            binding.messageText.setText(title);
        }

        if (content != null) {
            binding.confirmText.setText(content);
        }

        if (buttonText != null) {
            binding.titleText.setText(buttonText);
        }

        // An iconRes of 0, the default, keeps the layout's own image.
        if (iconRes > 0) {
            binding.closeImage.setImageResource(iconRes);
        }

    }


    @Override
    public void onViewClick(View view) {
        // Only title_text acts, and it dismisses even without a callback.
        if (view.getId() == R.id.title_text) {
            if (callback != null) {
                callback.onConfirm();
            }
            dismiss();
        }
    }

    @Override
    public void onDataBound(View view, Object o) {

    }
}
