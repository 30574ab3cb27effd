package com.talberel.autonet.dataadapterdaerwen.mock;

import okhttp3.Request;

/**
 * A mocked platform call: whether it answers a request's path, and the request that it is turned
 * into.
 */
public interface IMock {

    boolean isMatch(String encodedPath);

    Request.Builder getMockBody(Request request);
}
