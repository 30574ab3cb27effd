/*
 * Serves a fixed list of fragments and matching tab titles to a ViewPager. Position i gives
 * fragments.get(i) and titles.get(i), so both lists must have the same order and length.
 */
package com.brivitro.families.ztofamilies.business.setting.adapter;

import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class BlackListPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Stored as passed, not copied. getCount uses only fragments, so a shorter titles list throws
     * when a title is requested.
     */
    public final List<String> titles;
    public final List<Fragment> fragments;

    public BlackListPagerAdapter(@NonNull FragmentManager fm,
                                 List<Fragment> fragments,
                                 List<String> titles) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Nullable
    @Override
    public Parcelable saveState() {
        return null;
    }
}
