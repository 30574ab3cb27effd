package com.brivitro.families.ztofamilies;

/** The app's HTTP requests, built step by step. */
public final class HttpClient {

    private HttpClient() {
    }

    public static RequestBuilder newPostRequest() {
        return new PostRequestBuilder();
    }
}
