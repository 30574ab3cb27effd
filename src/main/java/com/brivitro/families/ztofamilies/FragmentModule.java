package com.brivitro.families.ztofamilies;

import androidx.fragment.app.Fragment;

/** What a fragment's component provides: the fragment and the view that its presenter serves. */
public class FragmentModule {

    public final Fragment fragment;
    public final Object view;

    /** A module that provides no fragment (the page's component injects only what needs none). */
    public FragmentModule() {
        this(null, null);
    }

    public FragmentModule(Fragment fragment) {
        this(fragment, fragment);
    }

    public FragmentModule(Fragment fragment, Object view) {
        this.fragment = fragment;
        this.view = view;
    }
}
