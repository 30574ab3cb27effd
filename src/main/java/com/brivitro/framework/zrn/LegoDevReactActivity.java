/*
 * Hosts a React Native screen whose bundle location comes straight from the launch option.
 * createReactActivityDelegate builds a LegoDevReactDelegate and stores it in delegate, which
 * getLegoReactDelegate then returns, so that accessor yields null before the delegate exists.
 * loadBundle and runTask finish inline: the resolved download URL goes to the callback at once,
 * and tasks run on the caller's thread. Each lifecycle override wraps the superclass call in NBS
 * instrumentation calls.
 */
package com.brivitro.framework.zrn;

import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;

import com.facebook.react.ReactActivityDelegate;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.brivitro.families.ztofamilies.BundleCallback;
import com.brivitro.families.ztofamilies.LegoDevReactDelegate;
import com.brivitro.families.ztofamilies.LegoReactDelegate;
import com.brivitro.families.ztofamilies.ZrnUrlUtils;
import com.brivitro.framework.zrn.bean.LaunchOption;
import com.brivitro.framework.zrn.bean.OpenOption;
import com.brivitro.framework.zrn.cache.bean.RnVersionResult;
import com.brivitro.router.annotation.Router;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

@Router(path = "https://com.brivitro.framework.zrn/legodevreactactivity")
@NBSInstrumented
public class LegoDevReactActivity extends LegoReactActivity {

    /**
     * Null until createReactActivityDelegate runs; the same instance is handed to React and
     * returned by getLegoReactDelegate.
     */
    public LegoDevReactDelegate delegate;

    @Override
    public LegoReactDelegate getLegoReactDelegate() {
        return delegate;
    }

    /**
     * A null result or out becomes an empty string, and each value is URL-encoded as UTF-8 so JSON
     * characters such as & and = cannot split the query; for example a space becomes + and :
     * becomes %3A. loadUrl must be non-null, since URLEncoder.encode rejects null.
     */
    public static String buildRouterUrl(String loadUrl, RnVersionResult result, OpenOption out) {
        String versionResult = null == result ? "" : result.toJson();
        String openOption = null == out ? "" : out.toJson();
        try {
            loadUrl = URLEncoder.encode(loadUrl, "UTF-8");
            versionResult = URLEncoder.encode(versionResult, "UTF-8");
            openOption = URLEncoder.encode(openOption, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return "https://com.brivitro.framework.zrn/legodevreactactivity" + "?fromZRouter=true"
                + "&loadUrl=" + loadUrl
                + "&versionResult" + "=" + versionResult
                + "&openOption" + "=" + openOption;
    }

    @Override
    public ReactActivityDelegate createReactActivityDelegate() {
        delegate = new LegoDevReactDelegate(this, getMainComponentName());
        return delegate;
    }

    @Override
    public boolean handleLoadUrl(String loadUrl) {
        if (loadUrl == null) {
            // no url given: load the module named by the download url's authority
            loadModule(Uri.parse(launchOption.downloadUrl).getAuthority());
            return true;
        } else {
            return super.handleLoadUrl(loadUrl);
        }
    }

    @Override
    public void loadBundle(LaunchOption option, BundleCallback callback) {
        // The resolved URL is delivered synchronously, with null as the second callback argument
        // and no download step.
        callback.onResult(ZrnUrlUtils.resolve(
                    option.downloadUrl), null);
    }

    @Override
    public void runTask(Runnable runnable) {
        // Runs the task at once on the calling thread rather than scheduling it.
        runnable.run();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and the end marker follows it, so the measured span
        // covers the whole superclass creation.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }
}
