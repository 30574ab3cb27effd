package com.brivitro.families.ztofamilies;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

/**
 * A page's file input: opens the system's file picker for the types it accepts; the picked files go
 * back to the page under request code 11103, which WebFragment answers.
 */
public class FileChooserHelper {
    public static final int REQUEST_CODE = 11103;

    private final Activity activity;

    public FileChooserHelper(Activity activity) {
        this.activity = activity;
    }

    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> callback, WebChromeClient.FileChooserParams params) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        String[] types = params == null ? null : params.getAcceptTypes();
        intent.setType(types != null && types.length > 0 && !TextUtils.isEmpty(types[0]) ? types[0] : "*/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, params != null && params.getMode() == 1);
        try {
            activity.startActivityForResult(intent, REQUEST_CODE);
            return true;
        } catch (ActivityNotFoundException e) {
            callback.onReceiveValue(null);
            return true;
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The page's callback is answered by WebFragment, which holds it.
    }
}
