/*
 * Shows a bottom sheet with send-SMS, voice-call and call choices for one parcel result. The
 * tapped choice goes to a ContactChooser, and the sheet closes afterwards. ContactActionListener
 * lets a screen implement three named callbacks instead, with default methods mapping the chooser
 * calls onto them. The constructor binds the views before using them, so the layout must contain
 * all three ids.
 */
package com.brivitro.families.ztofamilies.business.query.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.marketdomin.entity.result.QueryEnterInfoResult;

/**
 * 联系方式选择对话框
 */
public class ChooseContactDialog {
    /**
     * Receives the chosen contact action together with the result the sheet was built for.
     */
    public interface ContactChooser {
        void sendSms(QueryEnterInfoResult result);

        void call(QueryEnterInfoResult result);

        void cloudCall(QueryEnterInfoResult result);
    }

    /**
     * The detail screen's form of the chooser: a call, a voice (cloud) call and the pickup notice
     * with the parcel's take code.
     */
    public interface ContactActionListener extends ContactChooser {
        void onCallSelected(QueryEnterInfoResult result);

        void showCallConfirmDialog(QueryEnterInfoResult result);

        void showSendDialog(String takeCode);

        /**
         * call goes to onCallSelected, cloudCall to showCallConfirmDialog, and sendSms to
         * showSendDialog with only the take code.
         */
        @Override
        default void call(QueryEnterInfoResult result) {
            onCallSelected(result);
        }

        @Override
        default void cloudCall(QueryEnterInfoResult result) {
            showCallConfirmDialog(result);
        }

        @Override
        default void sendSms(QueryEnterInfoResult result) {
            showSendDialog(result.getTakeCode());
        }
    }

    @BindView(R.id.tv_send_sms)
    public TextView mTextViewSendSms;
    @BindView(R.id.tv_cloud_call)
    public TextView mTextViewCloudCall;
    @BindView(R.id.tv_call)
    public TextView mTextViewCall;
    public BottomSheetDialog dialog;

    public ChooseContactDialog(Context context, QueryEnterInfoResult item, ContactChooser chooser) {
        dialog = new BottomSheetDialog(context);
        dialog.setContentView(R.layout.bill_dialog_contact_choose);
        ButterKnife.bind(this, dialog);
        // A leave flag of "2" or "10" hides the SMS and voice-call choices with INVISIBLE, which
        // keeps their space so the call choice does not shift.
        boolean isLeaveType = "2".equals(item.getLeaveFlag()) || "10".equals(item.getLeaveFlag());
        mTextViewSendSms.setVisibility(isLeaveType ? View.INVISIBLE : View.VISIBLE);
        mTextViewCloudCall.setVisibility(isLeaveType ? View.INVISIBLE : View.VISIBLE);
        // Each listener captures the item and the chooser passed in, so the sheet acts on the
        // result it was built for.
        mTextViewSendSms.setOnClickListener((view) -> onSendSmsClick(chooser, item, view));
        mTextViewCloudCall.setOnClickListener((view) -> onCloudCallClick(chooser, item, view));
        mTextViewCall.setOnClickListener((view) -> onCallClick(chooser, item, view));
    }

    private void onCallClick(ContactChooser chooser, QueryEnterInfoResult item, View view) {
        // Each click handler calls the chooser first and then dismisses the sheet.
        chooser.call(item);
        dialog.dismiss();
    }

    private void onCloudCallClick(ContactChooser chooser, QueryEnterInfoResult item, View view) {
        chooser.cloudCall(item);
        dialog.dismiss();
    }

    private void onSendSmsClick(ContactChooser chooser, QueryEnterInfoResult item, View view) {
        chooser.sendSms(item);
        dialog.dismiss();
    }

    public void show() {
        dialog.show();
    }
}
