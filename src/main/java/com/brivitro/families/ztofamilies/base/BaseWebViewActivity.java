/*
 * Base screen that hosts one web page fragment. Subclasses supply the URL, request headers and
 * page listener, and initView builds the fragment from them and adds it to the container layout.
 * The back button and back key first step back through the page history, and fall back to normal
 * activity handling when disableWebBack is set, the web view is gone or there is no history.
 */
package com.brivitro.families.ztofamilies.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.tencent.smtt.sdk.WebView;
import com.brivitro.families.ztofamilies.WebPageListener;
import com.brivitro.framework.zrn.R;

import java.util.HashMap;

public abstract class BaseWebViewActivity extends FBaseActivity {
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    public FBWebViewFragment webFragment;
    /**
     * When true, back always leaves the activity instead of stepping back in the page.
     */
    public boolean disableWebBack;

    public abstract String getUrl();

    public abstract HashMap<String, String> getHeaderFields();

    public abstract WebPageListener getWebCallback();

    @Override
    public int getLayoutId() {
        return R.layout.frag_container;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setupToolbar(toolbar, R.color.colorWhite, "", R.drawable.ic_go_back);
        // getUrl is read here and again below, so it must return the same non-empty value both
        // times; an empty URL fails before any fragment is made.
        if (TextUtils.isEmpty(getUrl())) {
            throw new IllegalArgumentException("url不能为空");
        }
        webFragment = FBWebViewFragment.newInstance(getUrl(), getHeaderFields());
        webFragment.setWebCallback(getWebCallback());
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.frag_container, webFragment);
        transaction.show(webFragment);
        transaction.commit();
    }

    @Override
    public void onBackPressed() {
        WebView webView = webFragment.getWebView();
        if (disableWebBack || webView == null || !webView.canGoBack()) {
            super.onBackPressed();
        } else {
            webFragment.getWebView().goBack();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key only when the page can go back, so default back handling is
        // skipped for that press; all other cases go to the superclass.
        WebView webView = webFragment.getWebView();
        if (keyCode == KeyEvent.KEYCODE_BACK && !disableWebBack && webView != null && webView.canGoBack()) {
            webFragment.getWebView().goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
