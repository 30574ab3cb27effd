/*
 * Shows a protocol page in a WebView with agree controls. newInstance parcels the config and
 * configure sets the callback and protocolType. initView, run from initData, binds the layout,
 * picks texts, visible controls and URL by type, and loads the page. For type 0, titleText
 * confirms only once agreeCheckBox is ticked and stores the agreement in ConfigStore. firstButton
 * and secondButton, shown for type 1, cancel or confirm and then dismiss.
 */
package com.brivitro.families.ztofamilies.res.widget.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;

import com.tencent.smtt.sdk.WebView;
import com.brivitro.families.ztofamilies.ConfirmCallback;
import com.brivitro.families.ztofamilies.ConfigStore;
import com.brivitro.families.ztofamilies.databinding.BasicDialogProtocolBinding;
import com.brivitro.families.ztofamilies.WebUrls;
import com.brivitro.families.ztofamilies.ProtocolView;
import com.brivitro.families.ztofamilies.WebViewConfigurator;
import com.brivitro.families.ztofamilies.ToastUtils;
import com.brivitro.families.ztofamilies.res.config.DialogConfig;

/**
 * @Description 协议弹窗
 */
public class BasicProtocolDialog extends BaseDialog implements ProtocolView {

    public static BasicProtocolDialog newInstance(DialogConfig dialogConfig) {
        Bundle args = new Bundle();
        args.putParcelable("dialog_key", dialogConfig);
        BasicProtocolDialog dialog = new BasicProtocolDialog();
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * @param callback  确认结果回调接口
     * @param checkType 确认类型
     */
    public void configure(ConfirmCallback callback,
                          int checkType) {
        // Must run before initData, since protocolType is read only there; without it protocolType
        // stays 0 and the site protocol is shown.
        this.listener = callback;
        this.protocolType = checkType;
    }

    public BasicDialogProtocolBinding binding;
    public ConfirmCallback listener;
    public String url;
    public int protocolType;
    public WebView webView;

    @Override
    public void initData(Bundle savedInstanceState) {
        initView();
    }

    public final void initView() {
        binding = DataBindingUtil.bind(rootView);
        webView = binding.webView;
        binding.closeImage.setOnClickListener(view -> {
        });
        // Any type other than 0 or 1 sets no texts or controls and leaves url null.
        switch (protocolType) {
            case 0:
                binding.contentText.setText("快递超市站点合作协议");
                binding.agreeCheckBox.setText("我已阅读并同意以上《快递超市站点合作协议》");
                url = WebUrls.siteProtocolUrl();
                binding.agreeCheckBox.setVisibility(View.VISIBLE);
                binding.titleText.setVisibility(View.VISIBLE);
                break;
            case 1:
                binding.contentText.setText("快递超市业务开通协议说明");
                binding.firstButton.setVisibility(View.VISIBLE);
                binding.secondButton.setVisibility(View.VISIBLE);
                url = WebUrls.businessProtocolUrl();
                break;
            default:
                break;
        }

        // titleText serves as the submit control, and its selected state follows the checkbox.
        binding.titleText.setOnClickListener(this::onSubmitClick);

        binding.agreeCheckBox.setOnCheckedChangeListener(this::onCheckedChanged);

        binding.secondButton.setOnClickListener(this::onAcceptClick);

        binding.firstButton.setOnClickListener(this::onRejectClick);

        setupWebView(webView);

    }

    /**
     * The configurator is set up before loadUrl, with this dialog passed as the ProtocolView.
     */
    public final void setupWebView(WebView webView) {
        new WebViewConfigurator(webView, context, this).setup();
        webView.loadUrl(url);
        webView.getView().setOverScrollMode(View.OVER_SCROLL_ALWAYS);
    }


    private void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        binding.titleText.setSelected(isChecked);
    }

    /**
     * Unticked shows the required toast. Ticked saves the agreement, then confirms and dismisses
     * only if a listener is set, so with no listener the dialog stays open.
     */
    private void onSubmitClick(View v) {
        if (!binding.agreeCheckBox.isChecked()) {
            showRequiredToast();
        } else {
            saveAgreedState();
            if (listener != null) {
                listener.onConfirm();
                dismiss();
            }
        }
        System.out.println("-----------onClick----我已知悉-----------");
    }

    public final void saveAgreedState() {
        // Only the site protocol, type 0, is stored as agreed.
        if (protocolType == 0) {
            ConfigStore.getInstance(context)
                    .setSiteProtocolAgreed(true);
        }
    }

    public final void showRequiredToast() {
        // For any type but 0 the toast text is empty.
        String str = protocolType == 0 ?
                "请先阅读并同意《快递超市站点合作协议》" : "";
        ToastUtils.show(str);
    }

    /**
     * Dismisses whether or not a listener is set.
     */
    private void onRejectClick(View v) {
        if (listener != null) {
            listener.onCancel();
        }
        dismiss();
        System.out.println("-----------onClick----我已知悉-----------");
    }

    private void onAcceptClick(View v) {
        if (listener != null) {
            listener.onConfirm();
        }
        dismiss();
        System.out.println("-----------onClick----我已知悉-----------");
    }

    /**
     * The ProtocolView callbacks are empty, so page and title events change nothing here.
     */
    @Override
    public void onPageFinished() {
    }

    @Override
    public void onReceivedTitle(String title) {
    }

    @Override
    public void setTitle(String title) {

    }
}
