/*
 * Opens a web page in a Tencent SDK web view and adds sharing and file picking around it. The
 * static starters pack the url, an optional title and a press-back flag into the intent. initView
 * reads them to set back handling and to hide either the share icon for listed URLs or the whole
 * toolbar; onPageFinished updates the title 200 ms later. Tapping the share icon opens a ShareMenu
 * whose choice dispatches a share request. A page's file request is parked in filePathCallback, a
 * GET_CONTENT chooser is launched with request code 100, and onActivityResult answers the page and
 * clears the callback.
 */
package com.brivitro.families.ztofamilies.business.webview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ValueCallback;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.brivitro.componentlib.R;
import com.brivitro.families.ztofamilies.ActionDispatcher;
import com.brivitro.families.ztofamilies.QrShareRequest;
import com.brivitro.families.ztofamilies.QrShareRequestBuilder;
import com.brivitro.families.ztofamilies.ResourceUtils;
import com.brivitro.families.ztofamilies.ShareMenu;
import com.brivitro.families.ztofamilies.ShareResultCallback;
import com.brivitro.families.ztofamilies.StatusBarUtils;
import com.brivitro.families.ztofamilies.StringUtils;
import com.brivitro.families.ztofamilies.ToastUtils;
import com.brivitro.families.ztofamilies.UrlConstants;
import com.brivitro.families.ztofamilies.WebPageListener;
import com.brivitro.families.ztofamilies.Logger;
import com.brivitro.families.ztofamilies.base.BaseWebViewActivity;
import com.brivitro.router.annotation.Router;

import java.net.URLDecoder;
import java.util.HashMap;

@Router(path = "kdcs://zrn/main/web")
public class ZtoWebActivity extends BaseWebViewActivity implements WebPageListener, ShareResultCallback {
    public ShareMenu shareMenu;

    /**
     * Default share title, replaced in updateTitle by the title extra or by the page title.
     */
    public String shareTitle = "【示例驿站】掌握快递超市运营技巧，门店更赚钱，用户更便捷！";
    public String shareContent = "点击查看详情";

    /**
     * Holds the page's pending file request from onShowFileChooser until onActivityResult answers
     * it; it is cleared after each answer so that a request is answered only once.
     */
    public ValueCallback<Uri[]> filePathCallback;

    // 是否显示标题栏分享按钮，根据传入的url决定
    public boolean showToolbarIcon = true;

    // 页面加载完成后延迟刷新标题
    public Handler handler = new Handler();

    public static void startWithUrl(Context context, String url) {
        startWithTitle(context, url, null);
    }

    public static void startWithTitle(Context context, String url, String title) {
        startInternal(context, url, title, false);
    }

    public static void startWithBackFinish(Context context, String url, boolean finish) {
        startInternal(context, url, null, finish);
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a non-activity context start this screen. An empty title is not
     * stored, so getTitleExtra then returns null.
     */
    public static void startInternal(Context context, String url, String title, boolean finish) {
        Intent intent = new Intent(context, ZtoWebActivity.class);
        intent.putExtra("url", url);
        if (!StringUtils.isEmpty(title)) {
            intent.putExtra("title", title);
        }
        intent.putExtra("pressBackFinish", finish);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        StatusBarUtils.setStatusBarColor(this,
                ResourceUtils.getColor(R.color.status_bar_light));
        StatusBarUtils.setStatusBarDarkFont(this);
        //---是否拦截物理返回到上级，以及直接关闭页面---
        disableWebBack = getIntent().getBooleanExtra("pressBackFinish", false);
        String url = getUrl();
        // URLs matched by isSpecialUrl never get the share icon.
        if (url != null && isSpecialUrl(url)) {
            showToolbarIcon = false;
        }
        String title = getTitleExtra();
        // The title value close is a marker that hides the whole toolbar, not a text to show.
        if (title != null && title.equals("close")) {
            toolbar.setVisibility(View.GONE);
        }
    }

    /**
     * Without a title extra, the toolbar shows the page title, and shareTitle takes it too unless
     * it contains 详情; with an extra, both use the extra. For a page titled 订单详情 and no extra, the
     * toolbar reads 订单详情 while shareTitle keeps its earlier value.
     */
    private void updateTitle(WebView webView) {
        String title = webView.getTitle();
        if (StringUtils.isEmpty(getTitleExtra())) {
            if (!webView.getTitle().contains("详情")) {
                shareTitle = webView.getTitle();
            }
        } else {
            title = getTitleExtra();
            shareTitle = title;
        }

        ((TextView) toolbar.findViewById(R.id.toolbar_title)).setText(StringUtils.isEmpty(title) ? "" : title);

        ImageView shareView = toolbar.findViewById(R.id.toolbar_share);
        if (shareView != null && showToolbarIcon) {
            shareView.setVisibility(View.VISIBLE);
            shareView.setImageResource(R.mipmap.ic_web_share);
        }
    }

    @Override
    public void onWebViewCreated(WebView webView) {
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int i) {
                super.onProgressChanged(webView, i);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, com.tencent.smtt.sdk.ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                Logger.debug("ZtoWebActivity", "openFileChooser: " + fileChooserParams.getMode());
                setFilePathCallback(ZtoWebActivity.this, filePathCallback);
                startFileChooser(ZtoWebActivity.this, fileChooserParams.getMode() == 1);
                return true;
            }
        });
        toolbar.findViewById(R.id.toolbar_share).setOnClickListener(this::onShareClicked);
    }

    @Override
    public void onPageFinished(WebView webView, String s) {
        if (null == webView) {
            return;
        }
        // The title is read 200 ms after the page finishes, not at once.
        handler.postDelayed(() -> {
            updateTitle(webView);
        }, 200);
    }

    @Override
    public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
    }

    @Override
    public boolean shouldOverrideUrl(WebView webView, String s) {
        return false;
    }

    @Override
    public HashMap<String, String> getHeaderFields() {
        // The extra is expected to be URL-encoded JSON: %7B%22a%22%3A%221%22%7D decodes to
        // {"a":"1"} and becomes a map with a = 1. Null is returned when the extra is missing or
        // when decoding or parsing fails.
        String headerFields = getIntent().getStringExtra("headerFields");
        if (!TextUtils.isEmpty(headerFields)) {
            try {
                String s = URLDecoder.decode(headerFields, "UTF-8");
                return JSON.parseObject(s, HashMap.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public String getTitleExtra() {
        return getIntent().getStringExtra("title");
    }

    @Override
    public String getUrl() {
        return getIntent().getStringExtra("url");
    }

    @Override
    public WebPageListener getWebCallback() {
        return this;
    }

    @Override
    public void error(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void onSuccess(int action) {
        ToastUtils.showResource(R.string.basic_share_success);
    }

    public static void startFileChooser(ZtoWebActivity context, boolean isMultiple) {
        context.openFileChooser(isMultiple);
    }

    public final void openFileChooser(boolean isMultiple) {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_DEFAULT);
        i.setType("*/*");
        if (isMultiple) {
            Logger.info("ZtoWebActivity", "putExtra");
            i.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        // onActivityResult checks request code 100 to route the result to filePathCallback.
        startActivityForResult(Intent.createChooser(i, "FileChooser"), 100);
    }

    public static ValueCallback setFilePathCallback(ZtoWebActivity context, ValueCallback valueCallback) {
        context.filePathCallback = valueCallback;
        return valueCallback;
    }

    /**
     * 分享H5的网页
     */
    public final void shareWebPage(boolean isFriendCircle) {
        // The share carries the page URL, a fixed thumbnail, shareTitle and shareContent, and its
        // result comes back through error or onSuccess.
        QrShareRequest request = new QrShareRequestBuilder(isFriendCircle).build(getUrl(), R.mipmap.ic_share_thumb, shareTitle, shareContent);
        ActionDispatcher.getInstance().dispatch(this, request, this);
    }

    public final void showShareDialog() {
        // The menu is created on first use and reused afterwards.
        if (shareMenu == null) {
            shareMenu = new ShareMenu(this, this::onShareTargetSelected);
        }
        shareMenu.show();
    }

    private void onShareClicked(View view) {
        showShareDialog();
    }

    /**
     * Item 2 selects the friend-circle share; any other item shares normally.
     */
    private void onShareTargetSelected(int item) {
        shareWebPage(item == 2);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On success, several picked files arrive as ClipData and are copied in order, so three
        // files give a three-element array; otherwise the single data URI is sent. On cancel or
        // failure the page receives null. filePathCallback is cleared in both branches.
        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                if (null == filePathCallback) return;
                Uri[] result = new Uri[0];
                if (null != data && data.getClipData() != null) {
                    // 点击文件后返回
                    int count = data.getClipData().getItemCount();
                    int currentItem = 0;
                    Logger.debug("ZtoWebActivity", "url count \uff1a  " + count);
                    result = new Uri[count];
                    while (currentItem < count) {
                        Uri fileUri = data.getClipData().getItemAt(currentItem).getUri();
                        result[currentItem] = fileUri;
                        currentItem++;
                    }
                    filePathCallback.onReceiveValue(result);
                } else {
                    // With no data at all, the page receives an array holding one null entry.
                    Uri fileUri = data == null ? null : data.getData();
                    Logger.info("ZtoWebActivity", "" + fileUri);
                    result = new Uri[]{fileUri};
                    filePathCallback.onReceiveValue(result);
                }
                filePathCallback = null;
            } else {
                if (filePathCallback != null) {
                    filePathCallback.onReceiveValue(null);
                }
                filePathCallback = null;
            }
        }
    }

    /**
     * Plain substring tests against four fixed constants; any one match makes the URL special.
     */
    public final boolean isSpecialUrl(String url) {
        return url.contains(UrlConstants.NO_SHARE_PAGE) || url.contains(UrlConstants.NO_SHARE_PATH)
                || url.contains(UrlConstants.NO_SHARE_URL)
                || url.contains(UrlConstants.NO_SHARE_LINK);
    }
}
