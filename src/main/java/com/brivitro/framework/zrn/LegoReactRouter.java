package com.brivitro.framework.zrn;

import android.net.Uri;
import android.text.TextUtils;

import com.brivitro.families.ztofamilies.BundleDownloader;
import com.brivitro.families.ztofamilies.UrlEncoder;
import com.brivitro.framework.zrn.bean.OpenOption;
import com.brivitro.framework.zrn.cache.ZRNBundleManager;
import com.brivitro.framework.zrn.cache.ZRNLocalBundleManager;
import com.brivitro.router.ZRouter;

import kotlin.Unit;

/**
 * Opens an RN page ("https://host/<appKey>/index.html?moduleName=..&navTitle=..&hideNav=..") in
 * ZRNActivity, through the app's router: the page's url and its open option go to the activity
 * as the "url" and "openOption" of its route, as ZRNActivity.createPageUrl writes them.
 */
public final class LegoReactRouter {

    /** ZRNActivity's route. */
    private static final String ZRN_ACTIVITY_ROUTE = "https://com.brivitro.framework.zrn/zrnactivity";

    /** The router holds no route for the RN container. */
    private static final int ERROR_NO_ROUTE = 404;

    private static final LegoReactRouter INSTANCE = new LegoReactRouter();

    private LegoReactRouter() {
    }

    public static LegoReactRouter getInstance() {
        return INSTANCE;
    }

    public void open(String url) {
        open(url, null, null);
    }

    /** Opens the page; the listener, if any, hears whether the container was started. */
    public void open(String url, OpenOption option, RouterListener listener) {
        Uri.Builder route = Uri.parse(ZRN_ACTIVITY_ROUTE).buildUpon().appendQueryParameter("url", url);
        if (option != null) {
            route.appendQueryParameter("openOption", option.toJson());
        }
        boolean opened = ZRouter.open(route.build().toString());
        LRNLog.d("LegoReactRouter, open url=" + url + " opened=" + opened);
        if (listener == null) {
            return;
        }
        if (opened) {
            listener.onSuccess();
        } else {
            listener.onFailure(ERROR_NO_ROUTE, "RN容器未注册: " + url);
        }
    }

    /**
     * Loads the app's business bundle (its cache policy's, else its synced link) into a React host
     * ahead of its pages: ZRNView takes that host for a page of the same app and bundle.
     */
    public void prepareLoadBusinessBundle(String appKey) {
        if (TextUtils.isEmpty(appKey)) {
            return;
        }
        ZRNLocalBundleManager local = ZRNBundleManager.getLocalBundleManager();
        String bundleUrl = local.getDownloadUrlByCachePolicy(appKey);
        if (bundleUrl == null) {
            bundleUrl = local.getDownloadUrl(appKey);
        }
        if (bundleUrl == null) {
            LRNLog.d("LegoReactRouter, prepareLoadBusinessBundle appKey=" + appKey + " has no bundle");
            return;
        }
        String url = bundleUrl;
        if (!UrlEncoder.isUrl(url)) {
            ZRN.INSTANCE.getReactHostManager().preloadReactHost(appKey, url, UrlEncoder.toFilePath(url), null);
            return;
        }
        BundleDownloader.download(url, (file, error) -> {
            if (file != null) {
                ZRN.INSTANCE.getReactHostManager().preloadReactHost(appKey, url, file, null);
            }
            return Unit.INSTANCE;
        });
    }

    public interface RouterListener {
        void onFailure(int code, String message);

        void onSuccess();
    }
}
