/*
 * Bottom-aligned dialog for typing a custom reason of 1 to 100 characters. A TextWatcher keeps a
 * counter and switches the container background and counter colour between blue for a valid length
 * and gray otherwise. Confirm checks the same range again before handing the text to the callback
 * set through setCallback, while close dismisses the dialog. newInstance stores the DialogConfig
 * under "dialog_key", and onStart reads config to decide the dim level.
 */
package com.brivitro.families.ztofamilies.business.problem.widget;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.brivitro.componentlib.R;
import com.brivitro.families.ztofamilies.CustomReason;
import com.brivitro.families.ztofamilies.DialogBinder;
import com.brivitro.families.ztofamilies.OnViewClickListener;
import com.brivitro.families.ztofamilies.ReasonCallback;
import com.brivitro.families.ztofamilies.ResourceUtils;
import com.brivitro.families.ztofamilies.ToastUtils;
import com.brivitro.families.ztofamilies.res.config.DialogConfig;
import com.brivitro.families.ztofamilies.res.widget.dialog.BaseDialog;

public class EditCustomizeReasonDialog extends BaseDialog implements OnViewClickListener {

    public ReasonCallback callback;
    public EditText inputEdit;
    public TextView countView;

    public static EditCustomizeReasonDialog newInstance(DialogConfig config) {
        EditCustomizeReasonDialog f = new EditCustomizeReasonDialog();
        Bundle args = new Bundle();
        args.putParcelable("dialog_key", config);
        f.setArguments(args);
        return f;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        CustomReason binding = DataBindingUtil.bind(rootView);
        binding.setClickListener(new DialogBinder<>(this));
        countView = binding.countView;
        inputEdit = binding.inputEdit;
        inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter shows the current length, e.g. "37/100". A length of 0 or above 100
                // switches back to the gray style.
                countView.setText(s.length() + "/100");
                if (s.length() > 0 && s.length() <= 100) {
                    binding.container.setBackgroundResource(R.drawable.basic_bg_corner_22_blue);
                    countView.setTextColor(ResourceUtils.getColor(R.color.cm_color_basic_blue));
                } else {
                    binding.container.setBackgroundResource(R.drawable.basic_bg_corner_22_gray);
                    countView.setTextColor(ResourceUtils.getColor(R.color.cm_color_sub_content_text));
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public void setCallback(ReasonCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onStart() {
        super.onStart();
        final Window window = getDialog().getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        if (config.isDialogBgTransParent()) {
            attributes.dimAmount = 0.0f;
        }
        attributes.gravity = Gravity.BOTTOM;
        window.setAttributes(attributes);
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.confirm_button:
                // Empty text or text over 100 characters gives a toast. Otherwise the text goes to
                // the callback when one is set, and this branch does not dismiss the dialog.
                String value = inputEdit.getText().toString();
                if (value.isEmpty() || value.length() > 100) {
                    ToastUtils.show(R.string.problem_wb_label_please_input_reason);
                } else {
                    if (callback != null) {
                        callback.onConfirm(value);
                    }
                }
                break;
            case R.id.label_close:
                dismiss();
                break;
        }
    }

    @Override
    public void onItemClick(View view, Object o) {

    }
}
