/*
 * Shows a slider captcha page in a web view inside a dialog and hands the page's result back to a
 * caller. newInstance stores the callback, and onCreateView inflates the layout and configures the
 * web view. A JsBridge registered with the page routes the result to onCaptchaResult, which closes
 * the dialog before passing the JSON on.
 */
package com.brivitro.families.ztofamilies.view.captcha;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDialogFragment;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.brivitro.families.ztofamilies.JsBridge;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.ScreenUtil;
import com.brivitro.families.ztofamilies.WebUrls;

//滑动验证弹窗
public class CaptchaDialogFragment extends AppCompatDialogFragment {

    /**
     * This is set only by newInstance and may be null, in which case the result is dropped after
     * dismissal.
     */
    public JsBridge.JsBridgeCallback listener;

    private void onCaptchaResult(String json) {
        dismiss();
        if (listener != null) {
            listener.onResult(json);
        }
    }

    public static CaptchaDialogFragment newInstance(JsBridge.JsBridgeCallback listener) {
        CaptchaDialogFragment dialog = new CaptchaDialogFragment();
        dialog.listener = listener;
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_webview_captcha_js, container, false);
        WebView webView = view.findViewById(R.id.web_view);
        setupWebView(webView);
        return view;
    }

    public final void setupWebView(WebView webView) {
        // The web view is set to 80% of the screen width, for example 864 px on a 1080 px screen.
        // The params are changed in place before the view is attached.
        int width = ScreenUtil.getScreenWidth(requireContext());
        ViewGroup.LayoutParams lp = webView.getLayoutParams();
        lp.width = (int) (width * 0.8d);
        WebSettings webSetting = webView.getSettings();
        webSetting.setAllowContentAccess(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setAllowFileAccess(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setJavaScriptEnabled(true);
        JsBridge jsBridge = new JsBridge();
        jsBridge.setCallback(this::onCaptchaResult);
        // JavaScript is enabled above so the page can reach the bridge under the name joint_dist.
        webView.addJavascriptInterface(jsBridge, "joint_dist");
        webView.loadUrl(WebUrls.captchaUrl());
    }
}
