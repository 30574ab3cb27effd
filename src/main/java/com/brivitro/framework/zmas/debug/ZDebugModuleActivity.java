/*
 * Shows a debug menu screen and routes taps on its entries either to other debug screens or to a
 * QR scan. onCreate attaches this activity as the click listener of each menu view, and onClick
 * tells the entries apart by view id. A scan whose text matches a debug-portal address with the
 * needed query parameters switches debug mode on in the shared DebugConfig. Any other successful
 * scan text goes to a result screen, and scan failures show a short message.
 */
package com.brivitro.framework.zmas.debug;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.brivitro.families.ztofamilies.DebugConfig;
import com.brivitro.families.ztofamilies.LayoutIds;
import com.brivitro.families.ztofamilies.ScanCallback;
import com.brivitro.families.ztofamilies.ScanCallbacks;
import com.brivitro.families.ztofamilies.ScanUtils;
import com.brivitro.families.ztofamilies.ViewIds;
import com.brivitro.framework.zmas.debug.property.BatteryActivity;
import com.brivitro.framework.zmas.debug.property.CpuActivity;
import com.brivitro.framework.zmas.debug.property.FpsActivity;
import com.brivitro.framework.zmas.debug.property.MemActivity;
import com.brivitro.framework.zmas.debug.property.net.NetRequestActivity;
import com.brivitro.framework.zmas.debug.tools.AppInfoActivity;
import com.brivitro.framework.zmas.debug.tools.AppLogActivity;
import com.brivitro.framework.zmas.debug.tools.DeviceInfoActivity;
import com.brivitro.framework.zmas.debug.tools.ScanResultActivity;

public class ZDebugModuleActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        // Only the view ids wired in onCreate reach this method. An id with no branch does
        // nothing, and the back view just closes this screen.
        if (v.getId() == ViewIds.ivBack) {
            finish();
        } else if (v.getId() == ViewIds.llDevice) {
            //设备信息
            startActivity(new Intent(this, DeviceInfoActivity.class));
        } else if (v.getId() == ViewIds.llApp) {
            //应用信息
            startActivity(new Intent(this, AppInfoActivity.class));
        } else if (v.getId() == ViewIds.llLog) {
            //日志信息
            startActivity(new Intent(this, AppLogActivity.class));
        } else if (v.getId() == ViewIds.llScan) {
            //打开扫一扫页面
            ScanUtils.startScan(new ScanCallback() {
                @Override
                public void onScanResult(String result, int type, int length, String x) {
                    // Forwards the raw scan arguments, together with this callback, to
                    // ScanCallbacks without handling them here.
                    ScanCallbacks.dispatch(this, result, type, length, x);
                }

                @Override
                public void onScanSuccess(String result, int type, int length) {
                    // hit stays false unless the text is a recognised portal link carrying both
                    // required parameters. It decides between enabling debug mode and showing the
                    // result screen.
                    boolean hit = false;
                    // This is a prefix test, so any text that begins with either portal page
                    // qualifies, query string included.
                    if (result.startsWith("https://debug-portal.example/debug/index.html") || result.startsWith("https://debug-portal.example/debugger/index.html")) {
                        Uri uri = Uri.parse(result);
                        // Both appKey and type must be non-empty. A portal link missing either one
                        // falls through to the result screen like any other text; for example, a
                        // link with only appKey set opens ScanResultActivity.
                        if (!TextUtils.isEmpty(uri.getQueryParameter("appKey")) && !TextUtils.isEmpty(uri.getQueryParameter("type"))) {
                            hit = true;
                            DebugConfig.getInstance().setDebugEnabled(true);
                            DebugConfig.getInstance().setAppKey(uri.getQueryParameter("appKey"));
                            DebugConfig.getInstance().setType(uri.getQueryParameter("type"));
                            // env is optional: when it is absent, whatever env DebugConfig already
                            // holds is left unchanged.
                            if (!TextUtils.isEmpty(uri.getQueryParameter("env"))) {
                                DebugConfig.getInstance().setEnv(uri.getQueryParameter("env"));
                            }
                            Toast.makeText(ZDebugModuleActivity.this, "开启调试模式", Toast.LENGTH_SHORT).show();
                        }
                    }
                    if (!hit) {
                        Intent intent = new Intent(ZDebugModuleActivity.this, ScanResultActivity.class);
                        // The raw scan text goes in the SCAN_RESULT_KEY extra, and the result
                        // screen must read it by that same key.
                        intent.putExtra("SCAN_RESULT_KEY", result);
                        startActivity(intent);
                    }
                }

                @Override
                public void onScanFailure(int code) {
                    String message;
                    // Code 0 means the user cancelled and 1 means no QR code was found, each with
                    // its own message. Every other code gets a generic recognition-failure
                    // message.
                    switch (code) {
                        case 0:
                            message = "用户主动取消";
                            break;
                        case 1:
                            message = "未识别到二维码";
                            break;
                        default:
                            message = "扫描识别失败";
                            break;
                    }
                    Toast.makeText(ZDebugModuleActivity.this, message, Toast.LENGTH_SHORT).show();
                }
            });
        } else if (v.getId() == ViewIds.llHz) {
            //FPS
            startActivity(new Intent(this, FpsActivity.class));
        } else if (v.getId() == ViewIds.llCPU) {
            //CPU
            startActivity(new Intent(this, CpuActivity.class));
        } else if (v.getId() == ViewIds.llMemory) {
            //内存
            startActivity(new Intent(this, MemActivity.class));
        } else if (v.getId() == ViewIds.llBattery) {
            //电池
            startActivity(new Intent(this, BatteryActivity.class));
        } else if (v.getId() == ViewIds.llNet) {
            //网络请求
            startActivity(new Intent(this, NetRequestActivity.class));
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_zmas_sdk_ztest_module_layout);
        // A menu view must get this listener here for its branch in onClick to run; a view in the
        // layout but not registered here stays inert.
        findViewById(ViewIds.ivBack).setOnClickListener(this);
        findViewById(ViewIds.llDevice).setOnClickListener(this);
        findViewById(ViewIds.llApp).setOnClickListener(this);
        findViewById(ViewIds.llLog).setOnClickListener(this);
        findViewById(ViewIds.llScan).setOnClickListener(this);
        findViewById(ViewIds.llHz).setOnClickListener(this);
        findViewById(ViewIds.llCPU).setOnClickListener(this);
        findViewById(ViewIds.llMemory).setOnClickListener(this);
        findViewById(ViewIds.llBattery).setOnClickListener(this);
        findViewById(ViewIds.llNet).setOnClickListener(this);
    }
}
