// Stand-in for Tencent's X5 browser core (com.tencent.tbs:tbssdk, not served): answers a page's prompt.
package com.tencent.smtt.export.external.interfaces;

public interface JsPromptResult {
    void confirm(String value);

    void cancel();
}
