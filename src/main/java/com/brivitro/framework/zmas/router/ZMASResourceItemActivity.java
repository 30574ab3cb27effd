/*
 * Lists the single resources of one category chosen on the menu screen, titled with the name
 * passed in. Type "-1" builds the list from the shared ZMASResourceActivity.rnVersions. Any other
 * type rereads the package cache and keeps entries whose type string equals it, taking version,
 * name and content from each entry's nested app_data JSON. Tapping an entry sends its title and
 * content to ZMASResourceItemInfoActivity.
 */
package com.brivitro.framework.zmas.router;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import androidx.appcompat.app.AppCompatActivity;
import com.brivitro.families.ztofamilies.CacheStore;
import com.brivitro.families.ztofamilies.DividerDecoration;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.JsonUtils;
import com.brivitro.families.ztofamilies.ResourceInfoAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * desc: ZMAS 分类资源信息
 */
@NBSInstrumented
public class ZMASResourceItemActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zmas_sdk_resoure_item_layout);
        findViewById(R.id.ivClose).setOnClickListener(this::closePage);

        Intent intent = getIntent();
        String name = intent.getStringExtra("name");
        ((TextView) findViewById(R.id.tvTitle)).setText(name);

        String type = intent.getStringExtra("type");
        List<ResourceInfoAdapter.Item> resourceInfos = new ArrayList<>();
        // This branch relies on the list the menu screen loaded. If that query has not succeeded,
        // the list is empty and so is this screen.
        if (TextUtils.equals("-1", type)) { //ZGP RN应用信息
            for (Map<String, Object> rnVersion : ZMASResourceActivity.rnVersions) {
                ResourceInfoAdapter.Item info = new ResourceInfoAdapter.Item();
                // The appKey serves as both shown name and key, and the whole entry, turned back
                // into JSON, is the content.
                info.name = (String) rnVersion.get("appKey");
                info.key = (String) rnVersion.get("appKey");
                info.version = (String) rnVersion.get("versionCode");
                String rnVersionDetailStr = JsonUtils.toJson(rnVersion);
                info.content = rnVersionDetailStr;
                resourceInfos.add(info);
            }
        } else { //分类资源信息
            // The cache is read again rather than passed along, so the list matches the cache at
            // the moment this screen opens.
            String packageCacheInfo = CacheStore.getString("package_cache_key", "{}");
            Map<String, Object> versionMap = JsonUtils.fromJson(packageCacheInfo, HashMap.class);
            for (String packageKey : versionMap.keySet()) {
                Map<String, Object> packageItem = (Map<String, Object>) versionMap.get(packageKey);
                String pType = (String) packageItem.get("type");
                // TextUtils.equals treats two nulls as equal, so a missing type extra matches only
                // cached entries without a type string.
                if (TextUtils.equals(type, pType)) {
                    ResourceInfoAdapter.Item info = new ResourceInfoAdapter.Item();
                    info.key = packageKey;
                    // app_data is itself a JSON string inside the cached entry. Without it the
                    // entry is still listed, with only its key set.
                    String appData = (String) packageItem.get("app_data");
                    if (appData != null) {
                        Map<String, Object> appDataMap = JsonUtils.fromJson(appData, HashMap.class);
                        Map<String, Object> versionItem = (Map<String, Object>) appDataMap.get("version");
                        if (versionItem != null) {
                            // String.valueOf turns whatever the parser stored for code, number or
                            // text, into the shown version.
                            String code = String.valueOf(versionItem.get("code"));
                            info.version = code;
                        }

                        Map<String, Object> contentItem = (Map<String, Object>) appDataMap.get("content");
                        if (contentItem != null) {
                            Map<String, Object> nameItem = (Map<String, Object>) contentItem.get("internationalAppName");
                            if (nameItem != null) {
                                // Only the ZH_CN name is used; without it, name stays unset.
                                String title = (String) nameItem.get("ZH_CN");
                                info.name = title;
                            }
                        }

                        // Config (5) and resource (6) entries show their content field. Every
                        // other type shows ext; for example, a type "8" entry shows its ext text.
                        if (TextUtils.equals(pType, "5") ||
                                TextUtils.equals(pType, "6")) { //配置、资源信息
                            info.content = (String) packageItem.get("content");
                        } else {
                            info.content = (String) packageItem.get("ext");
                        }
                    }
                    resourceInfos.add(info);
                }
            }
        }

        ResourceInfoAdapter infoAdapter = new ResourceInfoAdapter(this, resourceInfos);
        infoAdapter.setOnItemClickListener(this::openResourceInfo);
        RecyclerView rvResourceInfo = findViewById(R.id.rvResourceInfo);
        rvResourceInfo.setAdapter(infoAdapter);
        rvResourceInfo.addItemDecoration(new DividerDecoration(this, LinearLayoutManager.VERTICAL));
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Gets the tapped row's title and content and passes them under the extra keys the info screen
     * reads.
     */
    private void openResourceInfo(String title, String data) {
        Intent intent = new Intent(this, ZMASResourceItemInfoActivity.class);
        intent.putExtra("name", title);
        intent.putExtra("content", data);
        startActivity(intent);
    }

    private void closePage(View view) {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Same key reporting and lifecycle tracing as the menu screen.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
