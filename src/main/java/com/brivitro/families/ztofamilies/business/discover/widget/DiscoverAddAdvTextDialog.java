/*
 * Edits the text of an ad item as either a title or body text, returning the entered text and the
 * item's previous content through a callback on confirm. setCallbackAndAd must be called before
 * the view is built, because it fixes the type that chooses the label, the hint and the length
 * rule, and it supplies the content that prefills the input. Confirm shows a toast and keeps the
 * dialog open for empty input or a title longer than ten characters. Otherwise it passes the text
 * on and closes.
 */
package com.brivitro.families.ztofamilies.business.discover.widget;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.brivitro.componentlib.R;
import com.brivitro.families.ztofamilies.AdItem;
import com.brivitro.families.ztofamilies.DialogBinder;
import com.brivitro.families.ztofamilies.InterceptAddCallback;
import com.brivitro.families.ztofamilies.OnViewClickListener;
import com.brivitro.families.ztofamilies.StringUtils;
import com.brivitro.families.ztofamilies.ToastUtils;
import com.brivitro.families.ztofamilies.databinding.DiscoverDialogAdvertisingProductionTextBinding;
import com.brivitro.families.ztofamilies.res.config.DialogConfig;
import com.brivitro.families.ztofamilies.res.widget.dialog.BaseDialog;

public class DiscoverAddAdvTextDialog extends BaseDialog implements OnViewClickListener {


    private InterceptAddCallback callback;
    private DiscoverDialogAdvertisingProductionTextBinding binding;
    private AdItem adInfo;
    /**
     * Copied from the ad item: 0 selects the title label and 1 the text label. With no ad set it
     * stays 0, so the dialog behaves as a title editor.
     */
    private int type;

    public static DiscoverAddAdvTextDialog newInstance(DialogConfig config) {
        DiscoverAddAdvTextDialog dialog = new DiscoverAddAdvTextDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable("dialog_key", config);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initData();
        initView();
    }

    public void setCallbackAndAd(InterceptAddCallback callback, AdItem ad) {
        this.callback = callback;
        this.adInfo = ad;
        if (adInfo != null) {
            type = adInfo.getType();
        }
    }

    public final void initView() {
        binding = DataBindingUtil.bind(rootView);
        binding.setAdvertisingProduct(new DialogBinder<>(this));
        // -1 means no hint; a type other than 0 or 1 leaves the label empty and the hint unset.
        int titleRes = -1;
        String title = "";
        if (type == 0) {
            titleRes = R.string.discover_make_adv_detail_content_title_hint;
            title = "标题";
        } else if (type == 1) {
            titleRes = R.string.discover_make_adv_detail_content_text_hint;
            title = "文本";
        }

        binding.labelText.setText(title);
        if (titleRes != -1) {
            binding.inputEditText.setHint(titleRes);
        }

        if (adInfo != null) {
            binding.inputEditText.setText(adInfo.getContent());
        }
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.discover_iv_close:
            case R.id.discover_tv_cancel:
                dismiss();
                break;
            case R.id.discover_tv_confirm:
                // Without a callback the input is not validated, and the dialog simply closes.
                if (callback != null) {
                    String text = binding.inputEditText.getText().toString();
                    if (StringUtils.isEmpty(text)) {
                        ToastUtils.show("请输入内容");
                        return;
                    }
                    // length counts UTF-16 units, so an 11-character Chinese title is rejected and
                    // a 10-character one passes.
                    if (type == 0 && text.length() > 10) {
                        ToastUtils.show("标题内容过长,请输入10字以内");
                        return;
                    }

                    String pinId = adInfo != null ? adInfo.getContent() : "";
                    // The first element is the input's current text; the second is the ad's
                    // content before editing, or an empty string when there is no ad.
                    callback.onAdded(new String[]{binding.inputEditText.getText().toString(), pinId});
                }
                dismiss();
                break;
        }
    }

    @Override
    public void onItemClick(View v, Object item) {

    }

    /**
     * Empty because this dialog needs no setup before initView.
     */
    public final void initData() {
    }
}
