package com.brivitro.families.ztofamilies;

import androidx.fragment.app.Fragment;

/** What a fragment component provides from its fragment: the fragment (the view) and its host. */
public class FragmentModule {

    public final Fragment fragment;
    public final FragmentHost host;

    public FragmentModule(Fragment fragment) {
        this(fragment, fragment instanceof FragmentHost ? (FragmentHost) fragment : null);
    }

    public FragmentModule(Fragment fragment, FragmentHost host) {
        this.fragment = fragment;
        this.host = host;
    }
}
