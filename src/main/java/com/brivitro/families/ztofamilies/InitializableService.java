package com.brivitro.families.ztofamilies;

import android.content.Context;

/** A service that the app's locator hands out, set up with the application's context first. */
public interface InitializableService {

    void init(Context context);
}
