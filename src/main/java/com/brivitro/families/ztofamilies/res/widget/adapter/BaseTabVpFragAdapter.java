/*
 * Backs a ViewPager with two parallel lists, returning the fragment and the tab title stored at
 * the same index for each page position.
 */
package com.brivitro.families.ztofamilies.res.widget.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class BaseTabVpFragAdapter extends FragmentPagerAdapter {
    public List<String> titles;
    public List<Fragment> fragments;

    public BaseTabVpFragAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }
    @Override
    public int getCount() {
        // The page count comes from fragments alone, so titles needs at least as many entries;
        // getPageTitle for a position past the end of titles throws from List.get.
        return fragments.size();
    }

    @Override
    public Fragment getItem(int pos) {
        return fragments.get(pos);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
