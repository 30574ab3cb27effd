package com.brivitro.framework.zrn;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.facebook.react.ReactActivityDelegate;
import com.brivitro.families.ztofamilies.BundleCallback;
import com.brivitro.families.ztofamilies.LegoReactDelegate;
import com.brivitro.families.ztofamilies.ZrnUrlUtils;
import com.brivitro.framework.zrn.bean.LaunchOption;
import com.brivitro.framework.zrn.cache.ZRNBundleManager;
import com.brivitro.framework.zrn.cache.bean.RnVersionResult;
import com.brivitro.framework.zrn.containers.ZRNActivity;

import kotlin.Unit;

/**
 * The older RN container that LegoPopReactActivity and the dev containers extend: the page of its
 * route's loadUrl, shown as ZRNActivity shows its url (the bundle looked up and loaded the same
 * way). With no loadUrl, the module is loaded from the bundle that its versionResult's link names.
 */
public class LegoReactActivity extends ZRNActivity {

    /** The route's loadUrl, and the download link of its versionResult. */
    protected LaunchOption launchOption = new LaunchOption();
    private LegoReactDelegate reactDelegate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (savedInstanceState == null && !intent.hasExtra("url")) {
            String loadUrl = intent.getStringExtra("loadUrl");
            launchOption.loadUrl = TextUtils.isEmpty(loadUrl) ? null : loadUrl;
            RnVersionResult versionResult = RnVersionResult.fromJson(intent.getStringExtra("versionResult"));
            if (versionResult != null && versionResult.androidUrl != null) {
                launchOption.downloadUrl = versionResult.androidUrl;
            }
            handleLoadUrl(launchOption.loadUrl);
            createReactActivityDelegate();
        }
        super.onCreate(savedInstanceState);
    }

    public LegoReactDelegate getLegoReactDelegate() {
        return reactDelegate;
    }

    public ReactActivityDelegate createReactActivityDelegate() {
        reactDelegate = new LegoReactDelegate(this, getMainComponentName());
        return reactDelegate;
    }

    protected String getMainComponentName() {
        return launchOption.moduleName;
    }

    /** The page of the link is shown; with no link, the page of the versionResult's bundle. */
    public boolean handleLoadUrl(String loadUrl) {
        getIntent().putExtra("url", loadUrl == null && !TextUtils.isEmpty(launchOption.downloadUrl)
                ? ZrnUrlUtils.resolve(launchOption.downloadUrl) : loadUrl);
        return true;
    }

    /** The module is shown from the bundle that loadBundle finds for the launch option. */
    protected void loadModule(String moduleName) {
        launchOption.moduleName = moduleName;
        loadBundle(launchOption, (url, e) -> runTask(() -> getIntent().putExtra("url",
                url == null ? "" : Uri.parse(url).buildUpon().appendQueryParameter("moduleName", moduleName).toString())));
    }

    /** The bundle's page link for the option's loadUrl, looked up by the bundle managers. */
    public void loadBundle(LaunchOption option, BundleCallback callback) {
        ZRNBundleManager.getStandardRouteUrl(option.loadUrl, (url, e) -> {
            callback.onResult(url, e);
            return Unit.INSTANCE;
        });
    }

    public void runTask(Runnable runnable) {
        runOnUiThread(runnable);
    }
}
