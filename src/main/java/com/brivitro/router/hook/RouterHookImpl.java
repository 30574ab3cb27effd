/*
 * Replays a return transition carried in the activity's own intent. If it holds an int array under
 * "_ENCORE_ANIM" with two or more entries, the first two become the enter and exit animations.
 */
package com.brivitro.router.hook;

import android.app.Activity;
import android.content.Intent;

import com.brivitro.router.RouterLog;

public class RouterHookImpl {

    public static void encoreAnim(Activity activity) {
        if (activity == null) return;
        Intent intent = activity.getIntent();
        if (intent == null) return;
        int[] anim = intent.getIntArrayExtra("_ENCORE_ANIM");
        if (anim != null && anim.length >= 2) {
            RouterLog.d("Hook页面返场动画");
            activity.overridePendingTransition(anim[0], anim[1]);
        }
    }

}
