/*
 * Card view that shows web content in a fragment placed into a container with a generated id,
 * switching loading and failure overlays. For URLs the package manager recognizes, loadCard parses
 * an app key and fetches app info on a shared background thread. The result comes back on the main
 * thread: a non-empty download_url leads to showFragment, anything else to the failure overlay.
 * Other URLs go straight to showFragment with a null download URL. The fragment reports page
 * events to a listener that drives the same overlays, and a tap on the failure overlay reruns
 * loadCard while retryEnabled is true.
 */
package com.brivitro.framework.webapp.weight;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.tencent.smtt.sdk.WebView;
import com.brivitro.families.ztofamilies.OnDrawSizeListener;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.WebAppPackageManager;
import com.brivitro.families.ztofamilies.WebLoadListener;
import com.brivitro.framework.webapp.WebFragment;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class WebAppCard extends FrameLayout {

    /**
     * Must be an AppCompatActivity, because attachFragment casts it to reach the fragment manager.
     */
    public final Context context;
    public FrameLayout loadLayout, failLayout;
    public FrameLayout webContainer;
    /**
     * While false, taps on the failure overlay are ignored.
     */
    public boolean retryEnabled = true;

    public String url;

    public WebAppCard(@NonNull Context context) {
        this(context, null);
    }

    public WebAppCard(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WebAppCard(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        initViews();
    }

    /**
     * replace swaps out any fragment already in the container, so a reload doesn't stack
     * fragments; the commit also goes through after state has been saved.
     */
    private void attachFragment(WebFragment fragment) {
        ((AppCompatActivity) context).getSupportFragmentManager()
                .beginTransaction()
                .replace(
                        webContainer.getId(),
                        fragment
                )
                .commitAllowingStateLoss();
    }

    public final OnClickListener clickListener = view -> {
        onCardClick(view);
    };

    private void onCardClick(View view) {
        if (!retryEnabled) {
            return;
        }

        reload();
    }

    public final void applyHeight(int height){
        // getLayoutParams is null until the card has layout params, so these two methods must be
        // called after it is attached or given params.
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.height = height;
        setLayoutParams(layoutParams);
    }

    public final void applyWidth(int width){
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.width = width;
        setLayoutParams(layoutParams);
    }

    public final void initViews() {
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_webapp_card_layout, null);
        webContainer = rootView.findViewById(R.id.webapp);
        // A random id gives each card its own container id, so fragment transactions target this
        // card and not another in the same activity.
        webContainer.setId(generateId());
        loadLayout = rootView.findViewById(R.id.loadLayout);
        // Visible from creation until a page finishes or fetching the download URL fails.
        loadLayout.setVisibility(VISIBLE);
        failLayout = rootView.findViewById(R.id.failLayout);
        failLayout.setOnClickListener(clickListener);
        addView(rootView);

        String message = "initView:" + webContainer.getId();
    }

    public int generateId() {
        return Math.abs(UUID.randomUUID().hashCode());
    }

    /**
     * 初始加载卡片
     */
    public void loadCard(String url) {
        this.url = url;

        String message = "卡片加载链接：" + url;

        loadLayout.setVisibility(VISIBLE);
        // Recognized web-app URLs need a download URL before the fragment is shown; any other URL
        // shows the fragment at once with a null download URL.
        if (WebAppPackageManager.getInstance().isWebAppUrl(url)) {
            requestDownloadUrl(url, new LoadCallback() {
                @Override
                public void onSuccess(String downloadUrl) {
                    String message = "应用包资源下载链接获取成功：" + downloadUrl;
                    showFragment(downloadUrl);
                }

                @Override
                public void onFailure(int code, String msg) {
                    String message = "应用包资源下载链接获取失败：code(" + code + ") msg(" + msg + ")";
                    loadLayout.setVisibility(GONE);
                    failLayout.setVisibility(VISIBLE);
                }
            });
        } else {
            showFragment(null);
        }
    }

    public final void showFragment(String downloadUrl) {
        WebFragment webFragment = new WebFragment();
        webFragment.setWebListener(new WebLoadListener() {
            // A fresh listener is made for each showFragment call, so an error from an earlier
            // load doesn't carry over into a reload.
            public boolean hasError;

            @Override
            public void onPageStarted(WebView webView, String url) {
                hasError = false;
                loadLayout.setVisibility(VISIBLE);
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                loadLayout.setVisibility(GONE);
                failLayout.setVisibility(hasError ? VISIBLE : GONE);
            }

            @Override
            public void onReceivedError(WebView webView, int errorCode, String description) {
                String message = "卡片加载失败:code(" + errorCode + "),description(" + description + ")";

                hasError = true;
            }
        });
        // Measured sizes arrive here, but the card's own size is changed only through the setCard
        // methods.
        webFragment.setScrollListener(new OnDrawSizeListener() {
            @Override
            public void onDrawSize(float[] backs) {
                String message = "卡片测量结果：" + backs[0] + "*" + backs[1];
            }
        });

        // The fragment reads "url" and "downloadUrl"; downloadUrl is null for URLs that aren't
        // web-app URLs.
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("downloadUrl", downloadUrl);
        webFragment.setArguments(bundle);

        // Posting puts the transaction on the card's message queue, after the code that is running
        // now.
        WebAppCard.this.post(() -> {
            attachFragment(webFragment);
        });
    }

    public final void requestDownloadUrl(String url, LoadCallback loadCallback) {
        String appKey = WebAppPackageManager.getInstance().parseAppKey(url);
        // A missing or empty key fails at once on the caller's thread with code 1001; code 1002
        // comes later, on the main thread, from DownloadHelper.
        if (appKey == null
                || "".equals(appKey)) {
            loadCallback.onFailure(1001, "AppKey解析失败");
            return;
        }

        DownloadHelper.fetchDownloadUrl(appKey, loadCallback);
    }

    /**
     * 卡片重新加载
     */
    public void reload() {
        String message = "卡片重新加载：" + url;
        loadCard(url);
    }

    public void setLoadingStatusLayout(View statusView) {
        loadLayout.removeAllViews();

        if (statusView != null) {
            loadLayout.addView(statusView);
        }
    }

    public void setFailStatusLayout(View statusView) {
        failLayout.removeAllViews();

        if (statusView != null) {
            failLayout.addView(statusView);
        }
    }

    public void setCardWidth(int width) {
        applyWidth(width);
    }

    public void setCardHeight(int height) {
        applyHeight(height);
    }

    public void setCardMaxWidth(int maxWidth) {
        // Uses maxWidth as the exact layout width, just as setCardWidth does; setCardMaxHeight
        // does the same for height.
        applyWidth(maxWidth);
    }

    public void setCardMaxHeight(int maxHeight) {
        applyHeight(maxHeight);
    }

    public interface LoadCallback {
        void onSuccess(String url);

        void onFailure(int code, String msg);
    }

    public static class DownloadHelper {

        /**
         * Created on the first fetch and shared by every card, so all app-info fetches run one
         * after another on a single thread.
         */
        public static Handler workHandler;

        public static final Handler mainHandler = new Handler(Looper.getMainLooper());
        public static final HandlerThread workerThread = new HandlerThread("webapp_card");

        public static void fetchDownloadUrl(String appKey, LoadCallback loadCallback) {
            // 首次调用时启动工作线程
            if (workHandler == null) {
                // A HandlerThread can be started only once; the null check guards this and assumes
                // calls come from one thread.
                workerThread.start();
                workHandler = new Handler(workerThread.getLooper());
            }

            workHandler.post(() -> {
                // fetchAppInfo runs off the main thread; its map is copied before the hop back,
                // and a null map would throw in the HashMap constructor.
                Map<String, Object> params = new HashMap<>(WebAppPackageManager.getInstance().fetchAppInfo(appKey));

                mainHandler.post(() -> {
                    String downloadUrl = (String) params.get("download_url");
                    // A missing or empty download_url, for example an app-info map without that
                    // key, reports code 1002 instead of calling onSuccess.
                    if (downloadUrl == null || "".equals(downloadUrl)) {
                        loadCallback.onFailure(1002, "应用下载链接获取失败");
                        return;
                    }

                    loadCallback.onSuccess(downloadUrl);
                });
            });
        }
    }
}
