package com.brivitro.families.ztofamilies;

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
