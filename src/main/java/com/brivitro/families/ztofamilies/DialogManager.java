package com.brivitro.families.ztofamilies;

import android.content.Context;

import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.families.ztofamilies.res.config.DialogConfig;

import android.app.Dialog;
import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentManager;

/** Shows the app's dialogs on a fragment manager. */
public class DialogManager {

    public interface InputCallback {
        void onInput(String text);
    }

    public final FragmentManager fragmentManager;

    public DialogManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /** The dialog on screen, if any. */
    public Dialog shown;

    /** Shows a prompt made from the configuration; its right-hand button runs the action. */
    public void showDialog(DialogConfig config, Runnable onConfirm) {
        show(config, onConfirm::run);
    }

    /** Shows a prompt made from the configuration; its buttons go to the callback. */
    public void show(DialogConfig config, DialogCallback callback) {
        dismiss();
        Context context = fragmentManager.getFragments().isEmpty() ? null : fragmentManager.getFragments().get(0).getContext();
        AlertDialog.Builder builder = new AlertDialog.Builder(context == null ? App.getInstance() : context)
                .setTitle(config.getTitleStr())
                .setMessage(config.getContentStr());
        if (config.getLefeBtnRes() > 0) {
            builder.setNegativeButton(config.getLefeBtnRes(), (d, which) -> callback.onCancel());
        }
        if (config.getRightBtnRes() > 0) {
            builder.setPositiveButton(config.getRightBtnRes(), (d, which) -> callback.onConfirm());
        }
        shown = builder.show();
    }

    /** The configuration's prompt, with this title and message. */
    public void show(DialogConfig config, Runnable onConfirm, String title, String message) {
        showDialog(DialogConfigManager.getInstance().createDialog(title, message, config.getLefeBtnRes(), config.getRightBtnRes()), onConfirm);
    }

    /** Asks the user to pass a captcha; the verification id goes to the callback. */
    public void showCaptchaDialog(CaptchaCallback callback) {
        showInputDialog(callback::onVerified);
    }

    public interface CaptchaCallback {
        void onVerified(String verifyId);
    }

    public void dismiss() {
        if (shown != null && shown.isShowing()) {
            shown.dismiss();
        }
        shown = null;
    }

    /** Asks for a verification code; the code typed goes to the callback on confirm. */
    public void showInputDialog(InputCallback callback) {
        InputDialog dialog = new InputDialog();
        dialog.callback = callback;
        dialog.show(fragmentManager, InputDialog.TAG);
    }

    public static class InputDialog extends AppCompatDialogFragment {
        public static final String TAG = "InputDialog";
        public InputCallback callback;
        public EditText input;

        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            input = new EditText(requireContext());
            input.setInputType(InputType.TYPE_CLASS_NUMBER);
            return new AlertDialog.Builder(requireContext())
                    .setTitle(R.string.input_verify_code_title)
                    .setView(input)
                    .setNegativeButton(R.string.dialog_cancel, null)
                    .setPositiveButton(R.string.dialog_ok, (d, which) -> {
                        if (callback != null) {
                            callback.onInput(input.getText().toString().trim());
                        }
                    })
                    .create();
        }
    }
}
