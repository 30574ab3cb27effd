package com.brivitro.families.ztofamilies;

import android.content.Intent;

import com.brivitro.framework.webapp.WebFragment;

/**
 * A handler of the H5 container's JS bridge that works on its page: it is attached to the page's
 * fragment, answers through the callback the bridge hands it, and may start a screen for a result
 * under its request code.
 */
public abstract class JsBridgeHandler implements NamedHandler {
    public WebFragment fragment;
    public ResponseCallback<String> callback;

    public void attach(WebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void setCallback(ResponseCallback<String> callback) {
        this.callback = callback;
    }

    /** The request code of the screen it starts for a result; -1 for none. */
    public int getRequestCode() {
        return -1;
    }

    public void onActivityResult(int resultCode, Intent data) {
    }
}
