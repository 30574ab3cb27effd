package com.brivitro.framework.zmas.debug.property.net;

import android.net.TrafficStats;
import android.os.Process;

import com.brivitro.framework.zmas.base.util.NetworkUtil;
import com.brivitro.framework.zmas.debug.property.PropertyActivity;

/** The debug menu's network page: the network the device is on, and the bytes that the app sent and received. */
public class NetRequestActivity extends PropertyActivity {

    @Override
    protected String title() {
        return "网络请求";
    }

    @Override
    protected String read() {
        int uid = Process.myUid();
        return "网络: " + NetworkUtil.getNetworkState(getApplication()) + "\n"
                + "本机 IP: " + NetworkUtil.getLocalIpAddress(getApplication()) + "\n"
                + "代理: " + (NetworkUtil.isWifiProxy(this) ? "是" : "否") + "\n"
                + "已发送: " + Math.max(0, TrafficStats.getUidTxBytes(uid)) + " B\n"
                + "已接收: " + Math.max(0, TrafficStats.getUidRxBytes(uid)) + " B";
    }
}
