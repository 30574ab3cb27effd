/*
 * Builds a menu of five resource categories and opens a detail screen for the tapped one. Four
 * counts are tallied from the cached package map by each entry's type string. The ZGP RN row is
 * filled later from a POST query whose result list is kept in the static rnVersions.
 * ZMASResourceItemActivity reads that list when opened with type "-1", so it only has content
 * after a successful query.
 */
package com.brivitro.framework.zmas.router;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.brivitro.families.ztofamilies.AppInfo;
import androidx.appcompat.app.AppCompatActivity;
import com.brivitro.families.ztofamilies.CacheStore;
import com.brivitro.families.ztofamilies.DividerDecoration;
import com.brivitro.families.ztofamilies.HttpCallback;
import com.brivitro.families.ztofamilies.HttpClient;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.JsonUtils;
import com.brivitro.families.ztofamilies.PostRequestBuilder;
import com.brivitro.families.ztofamilies.RequestBuilder;
import com.brivitro.families.ztofamilies.ResourceAdapter;
import com.brivitro.families.ztofamilies.UserManager;
import com.brivitro.framework.zmas.manager.ZMASManager;
import com.brivitro.router.annotation.Router;
import com.lannelia.base.Constants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;

/**
 * desc: ZMAS sdk 资源界面
 */
@NBSInstrumented
@Router(path = "https://zmas.brivitro.com/versions/index.html")
public class ZMASResourceActivity extends AppCompatActivity {
    /**
     * Shared with ZMASResourceItemActivity. It starts empty and is replaced in place on each
     * successful query.
     */
    public static List<Map<String, Object>> rnVersions = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Opens a trace for this screen, which activityCreateEndIns at the end of onCreate closes.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zmas_sdk_resoure_layout);
        findViewById(R.id.ivClose).setOnClickListener(this::closePage);

        // Each cached entry is keyed by package key. Its value is a map whose "type" string picks
        // the row it is counted under. An empty cache reads as no packages.
        String packageCacheInfo = CacheStore.getString("package_cache_key", "{}");
        Map<String, Object> versionMap = JsonUtils.fromJson(packageCacheInfo, HashMap.class);

        // The loop and the callback address rows by index (0 ZMAS RN, 1 ZGP RN, 2 H5, 3 config, 4
        // resource), so any reordering here must be mirrored there.
        List<ResourceAdapter.Item> modules = new ArrayList<>();
        ResourceAdapter.Item module1 = new ResourceAdapter.Item();
        module1.title = "ZMAS RN应用信息";
        modules.add(module1);
        ResourceAdapter.Item module2 = new ResourceAdapter.Item();
        module2.title = "ZGP RN应用信息";
        // Only this row has a type from the start. The other rows get a type only when at least
        // one cached package of that type exists.
        module2.type = "-1";
        module2.count = 0;
        modules.add(module2);
        ResourceAdapter.Item module3 = new ResourceAdapter.Item();
        module3.title = "H5小程序信息";
        modules.add(module3);
        ResourceAdapter.Item module4 = new ResourceAdapter.Item();
        module4.title = "配置信息";
        modules.add(module4);
        ResourceAdapter.Item module5 = new ResourceAdapter.Item();
        module5.title = "资源信息";
        modules.add(module5);

        // Example: {"a":{"type":"4"},"b":{"type":"4"},"c":{"type":"8"}} gives row 0 a count of 2
        // with type "4" and row 2 a count of 1 with type "8". Rows 3 and 4 stay untouched, and
        // other type strings are ignored.
        for (String packageKey : versionMap.keySet()) {
            Map<String, Object> packageItem = (Map<String, Object>) versionMap.get(packageKey);
            String type = (String) packageItem.get("type");
            if (TextUtils.equals("4", type)) { //ZMAS RN应用信息
                modules.get(0).count++;
                modules.get(0).type = "4";
            } else if (TextUtils.equals("8", type)) { //H5小程序信息
                modules.get(2).count++;
                modules.get(2).type = "8";
            } else if (TextUtils.equals("5", type)) { //配置信息
                modules.get(3).count++;
                modules.get(3).type = "5";
            } else if (TextUtils.equals("6", type)) { //资源信息
                modules.get(4).count++;
                modules.get(4).type = "6";
            }
        }


        // The adapter holds this same modules list, so the callback changes row 1 in place and
        // then only needs a refresh.
        ResourceAdapter resourceAdapter = new ResourceAdapter(this, modules);
        resourceAdapter.setOnItemClickListener(this::openResourceItem);
        RecyclerView rvResource = findViewById(R.id.rvResource);
        rvResource.setAdapter(resourceAdapter);
        rvResource.addItemDecoration(new DividerDecoration(this, LinearLayoutManager.VERTICAL));

        HashMap<String, Object> params = new HashMap<>();
        params.put("appKey", ZMASManager.getInstance().getAppKey());
        params.put("userCode", UserManager.getInstance().getUserCode());
        params.put("plateForm", "Android");
        params.put("bundleId", AppInfo.getBundleId());
        params.put("version", AppInfo.getVersionName());
        RequestBuilder requestBuilder = HttpClient.newPostRequest();
        requestBuilder.url(Constants.baseUrl + "/version/rn/query/app");
        // newPostRequest is declared to return the general builder; the cast exposes body and
        // mediaType.
        PostRequestBuilder postRequest = (PostRequestBuilder) requestBuilder;
        postRequest.body(JsonUtils.toJson(params));
        postRequest.mediaType(MediaType.parse("application/json"));
        postRequest.enqueue(new HttpCallback<Map<String, Object>>() {
                    @SuppressLint("NotifyDataSetChanged")
                    @Override
                    public void onSuccess(Map<String, Object> data) {
                        // Only a true status is handled. rnVersions is turned back into JSON and
                        // parsed again so it is read as a list of maps.
                        Boolean status = (Boolean) data.get("status");
                        if (status) {
                            Object result = data.get("result");
                            Map<String, Object> resultMap = (Map<String, Object>) result;
                            String rnVersionsStr = JsonUtils.toJson(resultMap.get("rnVersions"));
                            List<Map<String, Object>> rnVersionsList = JsonUtils.fromJson(rnVersionsStr, List.class);
                            if (rnVersionsList != null) {
                                // Clearing and refilling keeps the list object the detail screen
                                // reads. A null list leaves earlier entries in place.
                                rnVersions.clear();
                                rnVersions.addAll(rnVersionsList);

                                // For example, 3 returned versions give this row a count of 3.
                                modules.get(1).count = rnVersions.size(); //ZGP RN应用信息
                                resourceAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Exception ex) {

                    }
                });
        NBSAppInstrumentation.activityCreateEndIns();
    }

    // 打开资源项
    private void openResourceItem(String name, String type) {
        // The detail screen picks its source from type alone: "-1" reads rnVersions, any other
        // value filters the package cache.
        Intent intent = new Intent(this, ZMASResourceItemActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("type", type);
        startActivity(intent);
    }

    // 关闭
    private void closePage(View view) {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reports the key press to the tracing agent, then keeps the default handling.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // Restart, resume and start wrap the framework call between tracing markers; onStop
        // reports the stop before delegating.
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
