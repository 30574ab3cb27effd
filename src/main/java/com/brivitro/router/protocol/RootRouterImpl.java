package com.brivitro.router.protocol;

import android.app.Activity;
import android.content.Intent;

import com.brivitro.router.params.RouterJsParamsKey;

/** A root page: opened with "_root=true" in its link, it closes the pages below it. */
public final class RootRouterImpl {

    private RootRouterImpl() {
    }

    public static boolean isRoot(Activity activity) {
        Intent intent = activity.getIntent();
        return intent != null && "true".equals(intent.getStringExtra(RouterJsParamsKey.PAGE_ROOT_URL));
    }
}
