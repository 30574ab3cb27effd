/*
 * Collects a body and a media type by chaining. enqueue then sends them, with the url from
 * RequestBuilder, through ZNet's string POST, and maps its response and error callbacks onto the
 * HttpCallback's onSuccess and onFailure.
 */
package com.brivitro.families.ztofamilies;

import com.brivitro.framework.network.ZNet;
import com.brivitro.framework.network.callback.Callback;

import java.util.Map;

import okhttp3.MediaType;

/** A POST of a text body, sent through ZNet; its JSON answer comes back as a map. */
public class PostRequestBuilder extends RequestBuilder {

    private String body;
    private MediaType mediaType;

    public PostRequestBuilder body(String body) {
        this.body = body;
        return this;
    }

    public PostRequestBuilder mediaType(MediaType mediaType) {
        this.mediaType = mediaType;
        return this;
    }

    /**
     * The body and media type are not checked here; whatever they hold, null included, goes to
     * ZNet as is.
     */
    public void enqueue(HttpCallback<Map<String, Object>> callback) {
        ZNet.postString().url(url).content(body).mediaType(mediaType).execute(new Callback<Map<String, Object>>() {
            @Override
            public void onResponse(Map<String, Object> response) {
                // The map is passed on exactly as ZNet delivered it; no field inside it is checked
                // here.
                callback.onSuccess(response);
            }

            @Override
            public void onError(Exception e) {
                callback.onFailure(e);
            }
        });
    }
}
