package com.tencent.smtt.export.external.interfaces;

/** Stand-in for the X5 web view SDK (not served here): the answer to a page's prompt(). */
public class JsPromptResult {
    private final android.webkit.JsPromptResult result;

    public JsPromptResult(android.webkit.JsPromptResult result) {
        this.result = result;
    }

    public void confirm(String value) {
        result.confirm(value);
    }

    public void cancel() {
        result.cancel();
    }
}
