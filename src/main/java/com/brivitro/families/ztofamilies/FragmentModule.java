package com.brivitro.families.ztofamilies;

import androidx.fragment.app.Fragment;

/** What a fragment's component provides: the fragment and the view that its presenter serves. */
public class FragmentModule {

    public final Fragment fragment;
    public final Object view;

    public FragmentModule(Fragment fragment) {
        this(fragment, fragment);
    }

    public FragmentModule(Fragment fragment, Object view) {
        this.fragment = fragment;
        this.view = view;
    }

    public Fragment provideFragment() {
        return fragment;
    }
}
