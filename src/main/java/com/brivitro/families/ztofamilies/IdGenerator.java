package com.brivitro.families.ztofamilies;

import android.view.View;

/** Ids for views that are added without one. */
public class IdGenerator {

    public static int generateId() {
        return View.generateViewId();
    }
}
