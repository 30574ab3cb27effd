/*
 * Shows a dialog for entering a verification code across six edit fields and passes the joined
 * code to a MessageCallback. initData first copies the title, content text and middle-button
 * resource from the DialogConfig, then binds the layout and applies those values. Text watchers
 * chain the six fields so that focus moves forward when a field gets text and back when it is
 * cleared. Tapping the send view joins the fields, requires at least six characters, hands the
 * code to the callback and closes the dialog.
 */
package com.brivitro.families.ztofamilies.business.setting.widget.dialog;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.brivitro.families.ztofamilies.BindingItem;
import com.brivitro.families.ztofamilies.MessageCallback;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.StringUtils;
import com.brivitro.families.ztofamilies.ToastUtils;
import com.brivitro.families.ztofamilies.TransferStoreSmsVer;
import com.brivitro.families.ztofamilies.ViewClickListener;
import com.brivitro.families.ztofamilies.res.config.DialogConfig;
import com.brivitro.families.ztofamilies.res.widget.dialog.BaseDialog;

/**
 * Description 网点转让验证码输入编辑框
 */
public class TransferStoreSmsVerDialog extends BaseDialog implements ViewClickListener {

    /**
     * Title string resource from the config; -1 or 0 leaves the layout's own title text.
     */
    public int titleRes;
    public String contentStr;
    public int middleBtnRes;
    /**
     * Assigned in initView and null before it, so getInputCode and the watchers need initView to
     * have run.
     */
    public TransferStoreSmsVer binding;
    /**
     * Receives the joined code; while null, tapping send does nothing and the dialog stays open.
     */
    public MessageCallback listener;

    /**
     * Puts the config into the fragment arguments under "dialog_key"; the callback is attached
     * separately through setListener.
     */
    public static TransferStoreSmsVerDialog newInstance(DialogConfig config) {
        TransferStoreSmsVerDialog dialog = new TransferStoreSmsVerDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("dialog_key", config);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Order matters: loadConfig fills titleRes, contentStr and middleBtnRes, which the bind calls
     * in initView read.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        loadConfig();
        initView();
    }

    /**
     * Joins the trimmed text of the six fields in focus-chain order, phone through zip. For
     * example, fields holding 1, 2, 3, 4, 5 and an empty zip give "12345", five characters, which
     * onViewClick rejects; a field holding several characters adds all of them to the length.
     */
    public final String getInputCode(){
        StringBuffer buffer = new StringBuffer();
        return buffer.append(binding.phoneEdit.getText().toString().trim())
                .append(binding.cityEdit.getText().toString().trim())
                .append(binding.noteEdit.getText().toString().trim())
                .append(binding.addressEdit.getText().toString().trim())
                .append(binding.nameEdit.getText().toString().trim())
                .append(binding.zipEdit.getText().toString().trim()).toString();
    }

    /**
     * With no config the fields keep their defaults of 0 and null, and every bind method treats
     * those as no override.
     */
    public final void loadConfig() {
        if (config == null) {
            return;
        }

        titleRes = config.getTitleRes();
        contentStr = config.getContentStr();
        middleBtnRes = config.getMiddleBtnRes();
    }

    /**
     * Replaces the text only when a content string was configured.
     */
    public final void bindContent(TextView textView) {
        if (contentStr != null) {
            textView.setText(contentStr);
        }
    }

    public void setListener(MessageCallback iOCallback) {
        listener = iOCallback;
    }

    public final void bindMiddleButton(TextView textView) {
        // A value of -1 or 0 means no override, so the layout's own text stays.
        if (middleBtnRes != -1 && middleBtnRes != 0) {
            textView.setText(context.getResources().getString(middleBtnRes));
        }
    }

    /**
     * Binds the inflated root view, gives the layout a BindingItem that wraps this dialog, applies
     * the configured text, then wires the focus chain between the six fields.
     */
    public final void initView() {
        binding = DataBindingUtil.bind(rootView);
        binding.setItem(new BindingItem<>(this));
        bindTitle(binding.titleText);
        // The content string goes on the send view, and the middle-button text goes on the cancel
        // view.
        bindContent(binding.sendText);
        bindMiddleButton(binding.cancelText);
        binding.phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // First field in the chain: text moves focus forward, but clearing it has no
                // earlier field to return to.
                if (!StringUtils.isEmpty(editable.toString())){
                    binding.cityEdit.requestFocus();
                }
            }
        });

        binding.cityEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The middle fields share one rule: any text advances focus, and an empty field
                // steps back to the previous one, so deleting walks backwards through the chain.
                if (!StringUtils.isEmpty(editable.toString())){
                    binding.noteEdit.requestFocus();
                } else {
                    binding.phoneEdit.requestFocus();
                }
            }
        });

        binding.noteEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!StringUtils.isEmpty(editable.toString())){
                    binding.addressEdit.requestFocus();
                } else {
                    binding.cityEdit.requestFocus();
                }
            }
        });

        binding.addressEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!StringUtils.isEmpty(editable.toString())){
                    binding.nameEdit.requestFocus();
                } else {
                    binding.noteEdit.requestFocus();
                }
            }
        });

        binding.nameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!StringUtils.isEmpty(editable.toString())){
                    binding.zipEdit.requestFocus();
                } else {
                    binding.addressEdit.requestFocus();
                }
            }
        });

        binding.zipEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Last field in the chain: it only steps back when cleared, and filling it keeps
                // focus here.
                if (StringUtils.isEmpty(editable.toString())){
                    binding.nameEdit.requestFocus();
                }
            }
        });

    }

    public final void bindTitle(TextView textView) {
        if (titleRes != -1 && titleRes != 0) {
            textView.setText(context.getResources().getString(titleRes));
        }
    }

    public void onChildClick(View v, Object object) {

    }

    /**
     * Taps on any view other than cancel and send are ignored.
     */
    @Override
    public void onViewClick(View v) {
        int id = v.getId();
        //取消
        if (id == R.id.cancel_text) {
            dismiss();
        } else if (id == R.id.send_text){
            if (listener != null){
                String phone = getInputCode();
                // Fewer than six joined characters shows a toast and keeps the dialog open;
                // otherwise the callback gets the code before the dialog closes.
                if (StringUtils.isEmpty(phone) || phone.length() < 6){
                    ToastUtils.show("请输入完整验证码", context);
                } else {
                    listener.onCodeInput(phone);
                    dismiss();
                }
            }
        }
    }
}
