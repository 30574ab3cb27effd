package com.brivitro.families.ztofamilies;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

/**
 * Shows numbered pages in an activity's container. Nothing in the app says what a page number
 * stands for (NotificationActivity shows page 122), so a page shown is the number kept on the
 * container that the activity's layout gives, and the activity is the one pages are shown in.
 */
public final class ActivityUtils {
    private static WeakReference<Activity> host = new WeakReference<>(null);

    private ActivityUtils() {
    }

    /** Makes the activity the one that pages are shown in; it is held weakly. */
    public static void init(Activity activity) {
        host = new WeakReference<>(activity);
    }

    /** Shows page pageId in the root view of the activity's layout. */
    public static void showPage(Activity activity, int pageId) {
        init(activity);
        View content = activity.findViewById(android.R.id.content);
        View container = content instanceof ViewGroup && ((ViewGroup) content).getChildCount() > 0
                ? ((ViewGroup) content).getChildAt(0) : content;
        container.setTag(pageId);
    }
}
