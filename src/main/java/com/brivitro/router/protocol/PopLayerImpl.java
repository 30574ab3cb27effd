/*
 * Supports pop-layer pages. theme either makes a flagged activity's window transparent and tints
 * it by the "_ALPHA" extra, or applies the given theme. url waits 333 ms through
 * ZRouterManager.post, then opens the "_poplayerUrl" target with "_poplayer=true" set.
 */
package com.brivitro.router.protocol;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;

import com.brivitro.router.ZRouter;
import com.brivitro.router.ZRouterManager;
import com.brivitro.router.util.UriUtils;

public class PopLayerImpl {

    private static void alpha(Activity activity) {
        if (activity == null) return;
        Intent intent = activity.getIntent();
        if (intent == null) return;
        // A missing extra gives 0.5, which becomes 50 and the color "#50000000". The decimal
        // digits are read as the hex alpha byte, not as a percentage.
        float alpha = intent.getFloatExtra("_ALPHA", 0.5F);
        int alphaDecimal = (int) (alpha * 100);
        // An alpha below 0 or of 1.0 and above falls outside 0..99, and the decor view gets the
        // system light background.
        if (alphaDecimal >= 0 && alphaDecimal < 100) {
            if (alphaDecimal == 0) {
                activity.getWindow().getDecorView().setBackgroundColor(Color.parseColor("#00000000"));
            } else if (alphaDecimal < 10) {
                // Pads one digit so the string keeps eight hex digits: 0.05 gives 5, then
                // "#05000000".
                activity.getWindow().getDecorView().setBackgroundColor(Color.parseColor("#0" + alphaDecimal + "000000"));
            } else {
                activity.getWindow().getDecorView().setBackgroundColor(Color.parseColor("#" + alphaDecimal + "000000"));
            }
        } else {
            activity.getWindow().getDecorView().setBackgroundColor(activity.getResources().getColor(android.R.color.background_light));
        }
    }

    public static void theme(Activity activity, int currentThemeResId) {
        if (activity == null) return;
        Intent intent = activity.getIntent();
        if (intent != null && intent.getBooleanExtra("_POP_LAYER", false)) {
            activity.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            alpha(activity);
        } else {
            activity.setTheme(currentThemeResId);
        }
    }

    public static void url(String url) {
        ZRouterManager.getInstance().post(() -> {
            if (UriUtils.containsQueryParameter(url, "_poplayerUrl")) {
                String jumpUrl = UriUtils.getQueryParameter(url, "_poplayerUrl");
                if (!TextUtils.isEmpty(jumpUrl)) {
                    // The flag is rewritten when already present, so the URL never carries two
                    // "_poplayer" entries.
                    if (UriUtils.containsQueryParameter(jumpUrl, "_poplayer")) {
                        jumpUrl = UriUtils.updateQueryParameter(jumpUrl, "_poplayer", "true");
                    } else {
                        jumpUrl = UriUtils.appendQueryParameter(jumpUrl, "_poplayer", "true");
                    }
                    ZRouter.open(jumpUrl);
                }
            }
        }, 333);
    }

}
