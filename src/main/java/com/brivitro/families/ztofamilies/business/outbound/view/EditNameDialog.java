/*
 * A non-cancelable dialog for typing a name, sized to 80% of the screen width and centred, which
 * opens the soft keyboard as soon as it is shown. onCreate binds the OK button, cancel button and
 * text field, and wires the OK button to whatever listener was stored through setOkClickListener
 * at that moment. A text watcher sets changeCount to 1 once the focused field's length changes by
 * exactly one character. Callers read the result afterwards through getInputText and
 * getChangeCount.
 */
package com.brivitro.families.ztofamilies.business.outbound.view;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivitro.families.ztofamilies.KeyboardUtils;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.ScreenUtils;
import com.brivitro.families.ztofamilies.view.common.dialog.BaseDialog;

public class EditNameDialog extends BaseDialog {

    /**
     * Only ever 0 or 1: reset to 0 in onCreate and raised to 1 by the text watcher.
     */
    private int changeCount = 0;

    public EditNameDialog(Context context) {
        super(context, R.style.CommonDialog);
    }

    @BindView(R.id.ok)
    TextView textViewOk;
    @BindView(R.id.cancel)
    TextView textViewCacel;
    @BindView(R.id.edit_name)
    EditText editText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.family_dialog_edit_name);
        ButterKnife.bind(this);

        Window dialogWindow = getWindow();
        changeCount = 0;

        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // Clearing these flags lets the EditText take focus and talk to the input method inside
        // the dialog window.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // The keyboard starts hidden and is opened explicitly by the show listener; ADJUST_RESIZE
        // shrinks the window instead of letting the keyboard cover it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // For example, a 1080 px wide screen gives an 864 px wide dialog; the cast truncates any
        // fraction.
        p.width = (int) (ScreenUtils.getScreenWidth(getContext()) * 0.8);
        p.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(p);
        // Back presses and outside touches cannot close the dialog, so it closes only through the
        // cancel button or through code in the OK listener.
        setCancelable(false);

        textViewCacel.setOnClickListener(v -> {
            dismiss();
            KeyboardUtils.hideKeyboard(editText);
        });
        // The field is read here, so setOkClickListener must be called before onCreate runs; a
        // later call never reaches the button.
        textViewOk.setOnClickListener(okClickListener);
        setOnShowListener(this::enableOkButton);
        // 输入长度变化一个字符时记为已修改
        editText.addTextChangedListener(new TextWatcher() {
            // Holds the length just before each edit; -1 until the first edit.
            private int previousLength = -1;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                previousLength = s.toString().length();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Edits made while the field has no focus, such as a programmatic setText, never
                // count as a change.
                if (!editText.isFocused()) {
                    return;
                }

                // "Tom" to "Tomy" differs by 1 and sets the flag; pasting "Tom" into an empty
                // field differs by 3, and replacing one letter with another differs by 0, so
                // neither counts.
                if (Math.abs(s.toString().length() - previousLength) == 1 ) {
                    changeCount = 1;
                }
            }
        });
    }

    public int getChangeCount() {
        return changeCount;
    }

    public void setOkClickListener(View.OnClickListener listener) {
        this.okClickListener = listener;
    }

    private View.OnClickListener okClickListener;

    /**
     * Runs as the show listener, so the keyboard opens only once the dialog window is visible.
     */
    private void enableOkButton(DialogInterface dialog) {
       KeyboardUtils.showKeyboard(editText);
    }

    /**
     * Returns the raw text without trimming, so it can be empty.
     */
    public String getInputText() {
       return editText.getText().toString();
    }
}
