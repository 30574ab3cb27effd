/*
 * Keeps a list of the fragments currently attached, adding each on attach and removing it on
 * detach, after the base callback runs.
 */
package com.brivitro.families.ztofamilies.base;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

public class SimpleFragmentLifecycleCallbacks extends FragmentManager.FragmentLifecycleCallbacks {
    /**
     * getFragments returns this same list, so callers see live changes. A fragment attached twice
     * without detaching appears twice, and each detach removes one entry.
     */
    public List<Fragment> fragments = new ArrayList<>();

    @Override
    public void onFragmentAttached(
            FragmentManager fm, Fragment f, Context context) {
        super.onFragmentAttached(fm, f, context);
        this.fragments.add(f);
    }

    @Override
    public void onFragmentDetached(FragmentManager fm, Fragment f) {
        super.onFragmentDetached(fm, f);
        this.fragments.remove(f);
    }

    public List<Fragment> getFragments() {
        return fragments;
    }
}
