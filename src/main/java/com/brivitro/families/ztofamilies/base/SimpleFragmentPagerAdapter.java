/*
 * Feeds a ViewPager from a caller-supplied fragment list: position indexes the list and the count
 * is its size. Leaving pages are hidden rather than removed, and are shown again when their page
 * returns.
 */
package com.brivitro.families.ztofamilies.base;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @description viewpager适配器
 */
public class SimpleFragmentPagerAdapter extends FragmentPagerAdapter {
    public List<? extends Fragment> fragments = new ArrayList<>();
    public FragmentManager fragmentManager;

    public SimpleFragmentPagerAdapter(FragmentManager fragmentManager, List<? extends Fragment> fragments) {
        super(fragmentManager);
        this.fragmentManager = fragmentManager;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // 只隐藏 Fragment，不销毁
        Fragment fragment = (Fragment) object;
        // commitAllowingStateLoss lets the hide commit even after state is saved, but the change
        // can then be lost on restore.
        fragmentManager.beginTransaction().hide(fragment).commitAllowingStateLoss();
    }

    @NonNull
    @Override
    public Fragment instantiateItem(ViewGroup container, int position) {
        // super reuses a fragment already in the manager for this position or adds getItem's
        // result, so the show undoes an earlier hide.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragmentManager.beginTransaction().show(fragment).commitAllowingStateLoss();
        return fragment;
    }
}
