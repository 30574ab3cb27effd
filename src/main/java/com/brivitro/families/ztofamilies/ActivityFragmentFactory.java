package com.brivitro.families.ztofamilies;

import android.content.Intent;

import com.brivitro.families.ztofamilies.app.App;

/** Opens a fragment page by its tag in the activity that hosts such pages. */
public class ActivityFragmentFactory {

    public static final String HOST = "com.brivitro.families.ztofamilies.business.activity.ui.ActivityMainActivity";

    public void openFragment(String tag, String phone) {
        Intent intent = new Intent().setClassName(App.getInstance(), HOST)
                .putExtra("fragName", tag)
                .putExtra("phone", phone)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.getInstance().startActivity(intent);
    }
}
