package com.tencent.smtt.export.external.interfaces;

/** Stand-in for the X5 web view SDK (not served here): why a request failed. */
public interface WebResourceError {
    int getErrorCode();

    CharSequence getDescription();
}
