package com.brivitro.framework.network;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** The in-house libraries' HTTP calls: a file downloaded from its address. */
public final class ZNet {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private ZNet() {
    }

    public static DownLoadRequest downLoad() {
        return new DownLoadRequest();
    }

    /** A download: the address, then execute on the caller's thread. */
    public static final class DownLoadRequest {

        private String url;

        public DownLoadRequest url(String url) {
            this.url = url;
            return this;
        }

        public Response execute() throws IOException {
            return CLIENT.newCall(new Request.Builder().url(url).build()).execute();
        }
    }
}
