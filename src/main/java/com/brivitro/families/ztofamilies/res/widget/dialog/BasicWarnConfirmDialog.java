/*
 * Shows a warning dialog with a title, a styled message, an optional note and one action row, on
 * top of BaseDialog. newInstance puts the DialogConfig into the fragment arguments. setContent
 * stores the texts and the listener in fields, and initView, run from initData, binds the layout
 * and copies them into the views. The fields are read only then, so setContent must come before
 * the views are built. The cancel and the confirm id both report onConfirm and then dismiss.
 */
package com.brivitro.families.ztofamilies.res.widget.dialog;

import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.brivitro.families.ztofamilies.ClickHandler;
import com.brivitro.families.ztofamilies.ConfirmListener;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.StringUtils;
import com.brivitro.families.ztofamilies.ViewClickListener;
import com.brivitro.families.ztofamilies.databinding.BasicDialogWarnConfirmBinding;
import com.brivitro.families.ztofamilies.res.config.DialogConfig;

public class BasicWarnConfirmDialog extends BaseDialog implements ViewClickListener {

    public BasicDialogWarnConfirmBinding binding;
    public ConfirmListener listener;

    public String title;
    public SpannableString message;
    public String note;

    /**
     * Only the DialogConfig goes into the arguments, under "dialog_key". The texts and the
     * listener live in plain fields, so they are set through setContent on the returned instance.
     */
    public static BasicWarnConfirmDialog newInstance(DialogConfig dialogConfig) {
        BasicWarnConfirmDialog warnDialog = new BasicWarnConfirmDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("dialog_key", dialogConfig);
        warnDialog.setArguments(bundle);
        return warnDialog;
    }

    /**
     * Stores the values without touching any view, so nothing changes on screen if this is called
     * after initView has run.
     */
    public void setContent(ConfirmListener listener, String title, SpannableString message, String note) {
        this.listener = listener;
        this.title = title;
        this.message = message;
        this.note = note;
    }


    public final void initView() {
        binding = DataBindingUtil.bind(rootView);
        // The ClickHandler wraps this dialog so that click bindings in the layout land in
        // onViewClick.
        binding.setDialogData(new ClickHandler<>(this));
        if (title != null) {
            binding.tvTitle.setText(title);
        }
        if (message != null) {
            binding.tvMessage.setText(message);
        }
        // Unless the note is non-empty, the note text and its divider keep whatever visibility the
        // layout gives them.
        if (!StringUtils.isEmpty(note)) {
            binding.noteDivider.setVisibility(View.VISIBLE);
            binding.tvNote.setVisibility(View.VISIBLE);
            binding.tvNote.setText(note);
        }
        // The id comes from the inherited config; a value of 0 or less leaves the layout's own
        // middle button text.
        final int middleRes = config.getMiddleBtnRes();
        if (middleRes > 0) {
            binding.tvMiddle.setText(middleRes);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initView();
    }

    @Override
    public void onDataBound(View rootView, Object data) {

    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            // The two ids share one branch, so tapping cancel also calls onConfirm before the
            // dialog closes.
            case R.id.tv_tip_dialog_cancel:
            case R.id.tv_tip_dialog_confirm:
                if (listener != null) {
                    listener.onConfirm();
                }
                dismiss();
                break;
            default:
                break;
        }
    }

}
