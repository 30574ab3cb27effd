package com.brivitro.families.ztofamilies;

import com.brivitro.families.ztofamilies.res.widget.dialog.TimePickerDialog;
import com.brivitro.marketdomin.entity.result.GraphCodeBean;

import java.util.List;

/**
 * The store info edit screen as its view model and dialogs answer it: the image codes shown, the
 * SMS code sent, the areas loaded, the store saved, the transfer's checks and confirmations, and
 * the business time picked.
 */
public interface ConfirmDialogListener extends BlacklistToastView, ConfirmCallback, MessageCallback,
        TimePickerDialog.OnTimeSetListener {

    void showMessage(String message, String action);

    void showFailureMessage(String message, String code);

    void onDateSet(TimePickerDialog dialog, long millseconds);

    @Override
    default void onTimeSet(TimePickerDialog dialog, long time) {
        onDateSet(dialog, time);
    }

    void showSecondGraphCode(GraphCodeBean graphCodeBean);

    void showGraphCode(GraphCodeBean graphCodeBean);

    void onSendCodeResult(boolean success);

    void onSmsResult(String verifyCode, String phone);

    void onAreaListResult(List list);

    void handleServerError(String errorMsg, String code);

    void showError(String errorMsg, String action);

    void onShowTransferDialog();

    void onTransferConfirmed();

    void onSmsCodeEntered(String code);

    @Override
    default void onCodeInput(String code) {
        onSmsCodeEntered(code);
    }

    void showToast(String message);

    void onStoreInfoUpdated(String desc);

    void onAreaListLoaded(List areaList);
}
