// Stand-in for Tencent's X5 browser core (com.tencent.tbs:tbssdk, not served): why a request failed.
package com.tencent.smtt.export.external.interfaces;

public interface WebResourceError {
    int getErrorCode();

    CharSequence getDescription();
}
