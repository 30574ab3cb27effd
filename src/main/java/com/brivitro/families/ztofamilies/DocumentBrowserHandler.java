package com.brivitro.families.ztofamilies;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.brivitro.framework.filepicker.FilePickerActivity;
import com.brivitro.framework.filepicker.FilePickerConfig;
import com.brivitro.router.IRouterHandler;

import java.util.Map;

/**
 * Serves the document browser's link: opens the file picker, one file or several as the link's
 * allowsMultipleSelection says, and hands the picked files to the caller's "selectCallback".
 */
public class DocumentBrowserHandler implements IRouterHandler {

    @Override
    public void handle(Context context, Uri uri, Map<String, Object> params) {
        FilePickerConfig config = new FilePickerConfig();
        config.setSelectType(Boolean.parseBoolean(uri.getQueryParameter("allowsMultipleSelection"))
                ? SelectType.MULTI : SelectType.SINGLE);
        Object callback = params == null ? null : params.get("selectCallback");
        FilePickerManager.INSTANCE.setCallback(callback instanceof FilePickerResultCallback
                ? (FilePickerResultCallback) callback : null);
        Intent intent = FilePickerActivity.Companion.newIntent(context, config);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
