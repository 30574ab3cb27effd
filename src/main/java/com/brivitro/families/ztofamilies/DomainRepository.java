package com.brivitro.families.ztofamilies;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.brivitro.marketdata.dao.table.DomainUrlBean;
import com.google.gson.Gson;
import com.lannelia.base.net.BaseNet;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * The server line (domain) that the app talks to: its SSO and gateway URLs, kept in the settings
 * under "current_domain" (set by the line switch, or by whoever installs the app).
 */
public final class DomainRepository {

    public static final String KEY_CURRENT_DOMAIN = "current_domain";
    private static final DomainRepository INSTANCE = new DomainRepository();

    private boolean splashShown;
    private String currentJson;
    private DomainUrlBean current;

    public static DomainRepository getInstance() {
        return INSTANCE;
    }

    public void setSplashShown(boolean shown) {
        splashShown = shown;
    }

    /** The current line, or null when none is set: one object while the stored line stays, as callers compare it by reference. */
    public DomainUrlBean getCurrentDomain() {
        String json = SpHelper.get(KEY_CURRENT_DOMAIN);
        if (!TextUtils.equals(json, currentJson)) {
            currentJson = json;
            current = TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, DomainUrlBean.class);
        }
        return current;
    }

    public void setCurrentDomain(DomainUrlBean domain) {
        currentJson = new Gson().toJson(domain);
        current = domain;
        SpHelper.put(KEY_CURRENT_DOMAIN, currentJson);
        BaseNet.setBaseUrl(domain.getGatewayUrl());
    }

    /** Points the backend calls (BaseNet's base URL) at the stored line's gateway; the app does so at start. */
    public void applyCurrentDomain() {
        DomainUrlBean current = getCurrentDomain();
        if (current != null) {
            BaseNet.setBaseUrl(current.getGatewayUrl());
        }
    }

    public DomainUrlBean getDomainUrl() {
        return getCurrentDomain();
    }

    /** The lines to choose from: the line that is set. */
    public List<DomainUrlBean> getAllDomains() {
        List<DomainUrlBean> lines = new ArrayList<>();
        DomainUrlBean current = getCurrentDomain();
        if (current != null) {
            lines.add(current);
        }
        return lines;
    }

    /**
     * Times a request to the line's gateway: its round trip in ms, or -1 when it fails or takes
     * over 5 s; then runs the callback on the main thread.
     */
    public void testSpeed(DomainUrlBean line, Runnable done) {
        new Thread(() -> {
            long start = SystemClock.elapsedRealtime();
            int rtt;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(line.getGatewayUrl()).openConnection();
                try {
                    connection.setConnectTimeout(5000);
                    connection.setReadTimeout(5000);
                    connection.getResponseCode();
                } finally {
                    connection.disconnect();
                }
                rtt = (int) (SystemClock.elapsedRealtime() - start);
            } catch (IOException e) {
                rtt = -1;
            }
            line.setGateRtt(rtt);
            line.setConsumeTime(SystemClock.elapsedRealtime() - start);
            new Handler(Looper.getMainLooper()).post(done);
        }).start();
    }
}
