/*
 * Lists resource categories with counts and opens a detail screen for a tapped category. Four rows
 * take their counts from locally stored app versions, queried by a type code string. The first row
 * has no type, and its count starts at zero. That count is filled in by a network query whose
 * entries are kept in the static rnList. A tapped row passes its name and type to
 * ZMASResourceItemActivity, which reads rnList when the type is absent. rnList is only replaced on
 * a successful response, so the detail screen sees whatever the last successful query returned.
 */
package com.brivitro.framework.zmas.router.resource;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitro.families.ztofamilies.StatusBarHelper;
import com.brivitro.framework.network.ZNet;
import com.brivitro.framework.network.callback.Callback;
import com.brivitro.framework.zmas.R;
import com.brivitro.framework.zmas.base.util.AppUtil;
import com.brivitro.framework.zmas.base.util.GsonUtil;
import com.brivitro.framework.zmas.feedback.util.ScreenUtil;
import com.brivitro.framework.zmas.manager.ZMASManager;
import com.brivitro.framework.zmas.zpackage.net.bean.AppInfo;
import com.brivitro.framework.zmas.zpackage.sp.PackageVersionsManager;
import com.brivitro.router.ZRouter;
import com.brivitro.router.annotation.Router;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;

/**
 * 资源信息展示
 **/
@Router(path = "http://com.brivitro.framework/zmas/resource/info")
public class ZMASResourceActivity extends AppCompatActivity {

    public static final String ROUTER = "http://com.brivitro.framework/zmas/resource/info";


    /**
     * Filled by the network callback and read by ZMASResourceItemActivity for the untyped row. It
     * is static, so it outlives this activity and is shared across instances.
     */
    public static List<Map<String, Object>> rnList = new ArrayList<>();

    @Override
    public void finish() {
        super.finish();
        ZRouter.finish(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zmas_sdk_resoure_layout);

        StatusBarHelper.initWindow(this);
        StatusBarHelper.initStatusBar(this);
        ScreenUtil.setStatusBarHeight(this);
        //关闭
        findViewById(R.id.ivClose).setOnClickListener(this::onCloseClick);
        //展示数据
        List<ZMASResourceAdapter.Bean> data = new ArrayList<>();
        // This row gets no type, which tells the detail screen to list rnList instead of querying
        // by type. Its count stays 0 until a response arrives.
        ZMASResourceAdapter.Bean ztb = new ZMASResourceAdapter.Bean();
        ztb.name = "ZGP RN应用信息";
        ztb.count = 0;
        data.add(ztb);
        //ZMAS rn应用信息
        String type = "4";
        ZMASResourceAdapter.Bean ab = new ZMASResourceAdapter.Bean();
        ab.name = "ZMAS RN应用信息";
        ab.type = type;
        List<AppInfo> list = PackageVersionsManager.getInstance().queryAppVersionsOfType(type);
        ab.count = list.size();
        data.add(ab);

        //H5小程序信息
        ztb = new ZMASResourceAdapter.Bean();
        ztb.name = "H5小程序信息";
        ztb.type = "8";
        list = PackageVersionsManager.getInstance().queryAppVersionsOfType(ztb.type);
        ztb.count = list.size();
        data.add(ztb);

        //配置信息
        ztb = new ZMASResourceAdapter.Bean();
        ztb.name = "配置信息";
        ztb.type = "5";
        list = PackageVersionsManager.getInstance().queryAppVersionsOfType(ztb.type);
        ztb.count = list.size();
        data.add(ztb);

        //资源信息
        ztb = new ZMASResourceAdapter.Bean();
        ztb.name = "资源信息";
        ztb.type = "6";
        list = PackageVersionsManager.getInstance().queryAppVersionsOfType(ztb.type);
        ztb.count = list.size();
        data.add(ztb);

        ZMASResourceAdapter zmasResourceAdapter = new ZMASResourceAdapter(this, data);
        // A tapped row forwards its name and type to openResourceItem.
        zmasResourceAdapter.setOnClickListener(this::openResourceItem);
        RecyclerView rvResource = (RecyclerView) findViewById(R.id.rvResource);
        rvResource.setAdapter(zmasResourceAdapter);
        rvResource.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        // The release flag chooses which gateway host receives the query.
        String url = ZMASManager.getInstance().isRelease() ? "https://gateway.example" : "https://gateway-test.example";

        // This map is serialized to JSON and becomes the request body.
        Map<String, Object> params = new HashMap<>();
        params.put("appKey", ZMASManager.getInstance().getZgpRnAppKey());
        params.put("userCode", ZMASManager.getInstance().getUserCode());
        params.put("plateForm", "Android");
        params.put("bundleId", AppUtil.getPackageName());
        params.put("version", AppUtil.getVersion());

        ZNet.postString().url(url + "/version/rn/query/app").content(GsonUtil.toJson(params)).mediaType(MediaType.parse("application/json")).execute(new Callback<Map<String, Object>>() {
            @Override
            @SuppressLint("NotifyDataSetChanged")
            public void onResponse(Map<String, Object> response) {
                boolean status = (boolean) response.get("status");
                // result is only read when status is true.
                if (status) {
                    Map<String, Object> result = (Map<String, Object>) response.get("result");
                    // Re-serializes the rnVersions value and parses it back as a List, so each
                    // element is handled as a map of fields.
                    List<Map<String, Object>> rnVersions = GsonUtil.parse(GsonUtil.toJson(result.get("rnVersions")), List.class);
                    if (rnVersions != null) {
                        // The list is replaced wholesale, so repeated visits don't accumulate
                        // duplicate entries.
                        rnList.clear();
                        rnList.addAll(rnVersions);
                        // Index 0 is the untyped row added first above. For example, three fetched
                        // entries make it display with "(3)".
                        data.get(0).count = rnList.size();
                        zmasResourceAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onError(Exception e) {

            }
        });
    }

    private void onCloseClick(View v) {
        finish();
    }

    private void openResourceItem(String name, String type) {
        // ZMASResourceItemActivity reads the "name" and "type" extras. A null type, as from the
        // first row, makes it list rnList.
        Intent intent = new Intent(this, ZMASResourceItemActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("type", type);
        startActivity(intent);
    }

}
