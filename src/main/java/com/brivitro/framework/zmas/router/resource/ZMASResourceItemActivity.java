/*
 * Detail list for one resource category chosen on ZMASResourceActivity. With no type extra, it
 * turns each map in the static rnList into a row. With a type, it queries stored app versions of
 * that type and builds a row from each AppInfo. Each of those rows also gets a local version read
 * from the "LEGO_ZRN_DATA" preferences. Tapping a row hands its fields to
 * ZMASResourceItemInfoActivity as intent extras.
 */
package com.brivitro.framework.zmas.router.resource;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitro.families.ztofamilies.StatusBarHelper;
import com.brivitro.framework.zmas.R;
import com.brivitro.framework.zmas.base.util.GsonUtil;
import com.brivitro.framework.zmas.base.util.UriUtils;
import com.brivitro.framework.zmas.feedback.util.ScreenUtil;
import com.brivitro.framework.zmas.zpackage.net.bean.AppInfo;
import com.brivitro.framework.zmas.zpackage.sp.PackageVersionsManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 详细信息展示
 **/
public class ZMASResourceItemActivity extends AppCompatActivity {

    /**
     * Opened in onCreate before any rows are built, because getResourceLocalVersion reads from it
     * while the typed rows are assembled.
     */
    private SharedPreferences sharedPreferences;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zmas_sdk_resoure_item_layout);

        StatusBarHelper.initWindow(this);
        StatusBarHelper.initStatusBar(this);
        ScreenUtil.setStatusBarHeight(this);

        sharedPreferences = getSharedPreferences("LEGO_ZRN_DATA", MODE_PRIVATE);


        //关闭
        findViewById(R.id.ivClose).setOnClickListener(this::onCloseClick);

        Intent intent = getIntent();
        String name = intent.getStringExtra("name");

        TextView tvTitle = (TextView) findViewById(R.id.tvTitle);
        tvTitle.setText(name);
        String type = intent.getStringExtra("type");

        //展示数据
        List<ZMASResourceItemAdapter.Bean> data = new ArrayList<>();
        // An empty or missing type means the category is the network-backed one whose entries live
        // in rnList.
        if (TextUtils.isEmpty(type)) {
            for (Map<String, Object> map : ZMASResourceActivity.rnList) {
                ZMASResourceItemAdapter.Bean ab = new ZMASResourceItemAdapter.Bean();
                // The casts expect "appKey" and "versionCode" to hold strings in each map.
                String appKey = (String) map.get("appKey");
                ab.name = appKey;
                ab.appKey = appKey;
                ab.version = (String) map.get("versionCode");
                // The whole map is serialized back to JSON, so the info screen can pretty-print
                // every field.
                ab.content = GsonUtil.toJson(map);
                data.add(ab);
            }
        } else {
            List<AppInfo> list = PackageVersionsManager.getInstance().queryAppVersionsOfType(type);
            // A null result leaves the list empty, so the screen shows no rows.
            if (list != null) {
                for (AppInfo appInfo : list) {
                    ZMASResourceItemAdapter.Bean ab = new ZMASResourceItemAdapter.Bean();
                    ab.type = appInfo.type;
                    //应用名称
                    if (appInfo.content != null && appInfo.content.containsKey("internationalAppName")) {
                        Map<String, String> internationalAppName = (Map<String, String>) appInfo.content.get("internationalAppName");
                        if (internationalAppName != null) {
                            ab.name = internationalAppName.get("ZH_CN");
                        }
                    }
                    //appKey
                    ab.appKey = appInfo.appKey;
                    if (appInfo.version != null) {
                        //版本号
                        ab.version = appInfo.version.code;
                        // For types "5" and "6" the content shown later is version.content. For
                        // every other type it is version.ext. With no version, both version and
                        // content stay null.
                        if (TextUtils.equals(appInfo.type, "5") || TextUtils.equals(appInfo.type, "6")) {
                            ab.content = appInfo.version.content;
                        } else {
                            ab.content = appInfo.version.ext;
                        }
                    }
                    // A key with nothing stored yields an empty string, which hides the local
                    // version line.
                    ab.localVersion = getResourceLocalVersion(ab.appKey);
                    data.add(ab);
                }
            }
        }

        ZMASResourceItemAdapter zmasResourceItemAdapter = new ZMASResourceItemAdapter(this, data);
        zmasResourceItemAdapter.setItemOnClickListener(this::openResourceInfo);
        RecyclerView rvResourceInfo = (RecyclerView) findViewById(R.id.rvResourceInfo);
        rvResourceInfo.setAdapter(zmasResourceItemAdapter);
        rvResourceInfo.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
    }

    private void onCloseClick(View v) {
        finish();
    }

    /**
     * content travels as a string extra. For type "4" the info screen parses it to find
     * androidUrl.
     */
    private void openResourceInfo(ZMASResourceItemAdapter.Bean bean) {
        Intent intent = new Intent(this, ZMASResourceItemInfoActivity.class);
        intent.putExtra("name", bean.name);
        intent.putExtra("type", bean.type);
        intent.putExtra("content", bean.content);
        intent.putExtra("appKey", bean.appKey);
        intent.putExtra("version", bean.version);
        startActivity(intent);
    }

    /**
     * 获取本地资源版本
     */
    private String getResourceLocalVersion(String appKey) {
        // The empty default covers a missing preferences object, an absent key and a failed parse.
        String version = "";
        if (sharedPreferences != null) {
            // A null default distinguishes "nothing stored" from a stored value, so only stored
            // values go to UriUtils.
            String value = sharedPreferences.getString(appKey, null);
            if (value != null) {
                try {
                    // Reads the "version" query parameter out of the stored string.
                    version = (String) UriUtils.getQueryParameter(value, "version");
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
        return version;
    }
}
