/*
 * Holds one process-wide session state in a single instance. setServer builds the base URL from
 * host, port and scheme, setClientInfo stores the client fields, and setToken stores the token
 * type and token. build makes a fresh OkHttp client and Retrofit on each call, with an interceptor
 * that reads the token at request time, so a token set after a Retrofit is made still reaches
 * later requests. setServer must run before any Retrofit is built, because Retrofit's builder
 * rejects the initial empty base URL.
 */
package com.brivitro.families.ztofamilies;

import android.os.Build;
import android.text.TextUtils;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The session with the video platform: its server, this client, and the access token that the
 * platform gave at login, which every request carries. Builds the clients for the platform's API.
 * Ids that the platform never gave this session (user, tenant, app) are empty.
 */
public final class TokenManager {

    /**
     * Created eagerly. getInstance and instance both return this same object.
     */
    private static final TokenManager INSTANCE = new TokenManager();

    private String host = "";
    private String serverUrl = "";
    private String clientType = "";
    private String clientMac = "";
    private String clientPushId = "";
    private String project = "";
    private String tokenType = "";
    private String token = "";

    private TokenManager() {
    }

    public static TokenManager getInstance() {
        return INSTANCE;
    }

    public static TokenManager instance() {
        return INSTANCE;
    }

    public synchronized void setServer(String ip, String port, boolean https) {
        host = ip;
        serverUrl = (https ? "https://" : "http://") + ip + ":" + port + "/";
    }

    public synchronized void setClientInfo(String clientType, String clientMac, String clientPushId, String project) {
        this.clientType = clientType;
        this.clientMac = clientMac;
        this.clientPushId = clientPushId;
        this.project = project;
    }

    public synchronized void setToken(String tokenType, String token) {
        this.tokenType = tokenType;
        this.token = token;
    }

    public void setTokenInfo(String tokenType, String token) {
        setToken(tokenType, token);
    }

    public void setAuthorization(String tokenType, String token) {
        setToken(tokenType, token);
    }

    /**
     * Keeps the earlier token type, so a renewed token is still sent with the same prefix.
     */
    public synchronized void setToken(String token) {
        this.token = token;
    }

    public void setAccessToken(String token) {
        setToken(token);
    }

    public synchronized String getToken() {
        return token;
    }

    /** The platform keeps a session under the access token. */
    public String getSession() {
        return getToken();
    }

    public String getSessionId() {
        return getToken();
    }

    public String getHost() {
        return host;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public String getClientType() {
        return clientType;
    }

    public String getClientMac() {
        return clientMac;
    }

    public String getClientId() {
        return clientPushId;
    }

    public String getClientVersion() {
        return AppContextHolder.getClientId();
    }

    public String getDeviceId() {
        return clientMac;
    }

    public String getDeviceMainVer() {
        return Build.VERSION.RELEASE;
    }

    public String getLanguage() {
        // The current default locale as a language tag, read on each call, so it follows a change
        // of device language.
        return Locale.getDefault().toLanguageTag();
    }

    public String getUserId() {
        return "";
    }

    public String getTenantId() {
        return "";
    }

    public String getAppId() {
        return "";
    }

    public String getAppSecret() {
        return "";
    }

    public String getSign() {
        return "";
    }

    public Retrofit retrofit() {
        // Fifteen seconds for both connecting and reading.
        return build(15);
    }

    /** For the long queries: the platform gets a minute to answer. */
    public Retrofit retrofitTimeout() {
        return build(60);
    }

    /** For large answers; OkHttp asks for them compressed and unpacks them. */
    public Retrofit retrofitCompress() {
        return build(15);
    }

    private Retrofit build(int timeoutSeconds) {
        // Each call builds its own client, so the Retrofits returned share no connection pool.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    Request.Builder request = chain.request().newBuilder();
                    // Read through the synchronized getter on every request, so the header follows
                    // the latest setToken.
                    String current = getToken();
                    if (!TextUtils.isEmpty(current)) {
                        // With type Bearer and token abc, the header is "Bearer abc". With an
                        // empty type it is "abc" alone. An empty or null token sends no header.
                        request.header("Authorization", TextUtils.isEmpty(tokenType) ? current : tokenType + " " + current);
                    }
                    return chain.proceed(request.build());
                })
                .build();
        // Gson converts request and response bodies. The RxJava2 factory lets API methods return
        // Rx types as well as Call.
        return new Retrofit.Builder()
                .baseUrl(serverUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
