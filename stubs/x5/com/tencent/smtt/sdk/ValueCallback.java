package com.tencent.smtt.sdk;

/** Stand-in for the X5 web view SDK (not served here): a value handed back later. */
public interface ValueCallback<T> extends android.webkit.ValueCallback<T> {
}
