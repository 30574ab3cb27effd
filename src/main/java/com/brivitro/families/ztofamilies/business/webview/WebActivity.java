/*
 * Shows a web page whose address, and optionally a title, come from the launching Intent's extras,
 * and lets the user share that address. The static start methods write the "url", "title" and
 * "isShowIntentTitle" extras, and getUrl, getIntentTitle and shouldShowIntentTitle read them back.
 * initView decides whether the share icon may appear, and updateToolbarTitle sets both the toolbar
 * text and shareTitle. The toolbar share button opens a ShareMenu, and the chosen channel flows
 * into doShare, which dispatches a QrShareRequest with this activity as listener. The lifecycle
 * overrides wrap their super calls in NBS instrumentation calls.
 */
package com.brivitro.families.ztofamilies.business.webview;

import java.util.HashMap;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.brivitro.componentlib.R;
import com.brivitro.families.ztofamilies.QrShareRequest;
import com.brivitro.families.ztofamilies.QrShareRequestBuilder;
import com.brivitro.families.ztofamilies.ShareMenu;
import com.brivitro.families.ztofamilies.ShareListener;
import com.brivitro.families.ztofamilies.ActionDispatcher;
import com.brivitro.families.ztofamilies.ToastUtils;
import com.brivitro.families.ztofamilies.WebViewCallback;
import com.brivitro.families.ztofamilies.base.BaseWebViewActivity;

/**
 * 网页展示页面，支持分享当前页面
 */
@NBSInstrumented
public class WebActivity extends BaseWebViewActivity implements WebViewCallback, ShareListener {

    /**
     * Created on the first showShareDialog call and reused for every later call.
     */
    public ShareMenu shareDialog;

    /**
     * Default share title, kept unless updateToolbarTitle replaces it with the page title or the
     * title passed in the Intent.
     */
    public String shareTitle = "【示例商店】掌握快递超市运营技巧，门店更赚钱，用户更便捷！";
    public String shareContent = "点击查看详情";

    /**
     * Cleared in initView for the two statistics pages and read in updateToolbarTitle before the
     * share icon image is set.
     */
    public boolean showShareIcon = true;

    public static void startWithUrl(Context context, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", url);
        // The new-task flag lets callers start this activity from a Context that is not an
        // Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startWithUrlAndTitle(Context context, String url, String title) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
    /**
     * Same extras as startWithUrlAndTitle plus isShowIntentTitle; when it is true, the toolbar
     * shows the passed title instead of the page's own title.
     */
    public static void startWithUrlTitleFlag(Context context,String url,String title,boolean isShowIntentTitle){
        Intent intent = new Intent(context,WebActivity.class);
        intent.putExtra("url",url);
        intent.putExtra("title",title);
        intent.putExtra("title",title);
        intent.putExtra("isShowIntentTitle",isShowIntentTitle);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onShareSuccess(int shareType) {
        ToastUtils.showToast(R.string.basic_share_success);
    }

    @Override
    public String getUrl() {
        // Returns null when the activity was started without a "url" extra, which initView checks
        // before matching.
        return getIntent().getStringExtra("url");
    }

    public String getIntentTitle() {
        return getIntent().getStringExtra("title");
    }
    public boolean shouldShowIntentTitle(){
        // Defaults to false, so pages opened through the other two start methods show the page's
        // own title.
        return getIntent().getBooleanExtra("isShowIntentTitle",false);
    }

    @Override
    public void onShareError(String errorMsg) {
        ToastUtils.showToast(errorMsg);
    }

    /**
     * Maps the menu choice to a share target: channel 2 gives doShare(true), the timeline share,
     * and any other value, for example 1, gives doShare(false).
     */
    private void handleShareChoice(int channel) {
        doShare(channel == 2);
    }

    /**
     * The local variable shadows the field, so the field is read as this.shareContent. The request
     * carries the current URL, a fixed thumbnail and the current shareTitle, and passing this as
     * listener routes the result to onShareSuccess or onShareError.
     */
    public final void doShare(boolean isTimeline) {
        QrShareRequest shareContent = new QrShareRequestBuilder(isTimeline).build(getUrl(),
                R.mipmap.web_share_thumb, shareTitle, this.shareContent);
        ActionDispatcher.getInstance().dispatch(this, shareContent, this);
    }

    public final void showShareDialog() {
        if (shareDialog == null) {
            shareDialog = new ShareMenu(this, this::handleShareChoice);
        }
        shareDialog.show();
    }

    /**
     * Called from the toolbar share button's click listener set up in setupWebView.
     */
    public static void startShare(WebActivity fragment) {
        fragment.showShareDialog();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initTintBar(R.color.web_page_status_bar);
        String url = getUrl();
        // Skips the check when no URL was passed.
        if (url != null){
            // Matching is by substring, so any address containing either of these prefixes,
            // including ones with extra path or query text, hides the share icon.
            if (url.contains("https://h5.store.example/#/businessStatistics") || url.contains("https://h5.store.example/#/commentStatistics")){
                showShareIcon = false;
            }
        }
    }

    /**
     * An empty Intent title makes the page title the share title, unless it contains "详情". A
     * non-empty Intent title becomes the share title, and also the toolbar text when the flag is
     * set. With no Intent title, shareTitle keeps its current value.
     */
    @Override
    public void updateToolbarTitle(WebView view, String url) {
        String title = view.getTitle();
        if (view == null){
            return;
        }
        if (getIntentTitle()!=null && getIntentTitle().isEmpty()){
            if (!view.getTitle().contains("详情")){
                shareTitle = view.getTitle();
            }
        }else if (getIntentTitle()!=null){
        //传入的标题
            shareTitle = getIntentTitle();
            if (shouldShowIntentTitle()){
                title = shareTitle;
            }
        }
        ((TextView) toolbar.findViewById(R.id.toolbar_title)).setText(title);
        // A page titled "赚钱分析器" makes the share button unclickable; otherwise the share image is
        // set only while showShareIcon is true.
        if (title.equals("赚钱分析器")){
            ((ImageView)toolbar.findViewById(R.id.toolbar_share)).setClickable(false);
        }else {
            if (showShareIcon){
                ((ImageView)toolbar.findViewById(R.id.toolbar_share)).setImageResource(R.mipmap.web_ic_share);
            }
        }
    }

    @Override
    public boolean shouldOverrideUrl(WebView view, String url) {
        // Returning false lets the WebView load every navigated URL itself.
        return false;//返回false,交由WebView自行加载
    }

    @Override
    public void setupWebView(WebView webView) {
        // The chrome client only forwards progress updates to the default implementation.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                super.onProgressChanged(webView, newProgress);
            }
        });
        // The click is wrapped by the NBS enter and exit calls so the instrumentation records the
        // share action.
        toolbar.findViewById(R.id.toolbar_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                startShare(WebActivity.this);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public HashMap<String, String> getHeaderFields() {
        // The page loads with no headers of its own.
        return null;
    }

    @Override
    public WebViewCallback getWebCallback() {
        // Returning this sends the base activity's page callbacks to the overrides in this class.
        return this;
    }

    @Override
    public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and the creation-end call follows it, so the
        // measured span covers the whole creation.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        // The start is reported to the state monitor before super.onStart runs.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
