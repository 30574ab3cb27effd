package com.brivitro.families.ztofamilies;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

/**
 * Shows the generic error dialog of the scanning screens, for example when the camera may not be
 * used. Nothing is shown without a context, or over an activity that is going away.
 */
public final class ErrorDialogHelper {

    private ErrorDialogHelper() {
    }

    public static void show(Context context) {
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage("操作失败，请检查相机权限后重试")
                .setPositiveButton("确定", (dialog, which) -> dialog.dismiss())
                .show();
    }
}
