/*
 * Supplies a view pager with fragments and tab titles from two lists fixed at construction. The
 * page count follows the fragment list and titles are read at the same position, so the title list
 * needs at least as many entries as there are fragments.
 */
package com.brivitro.families.ztofamilies.business.pending.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Description :tab页面的Adapter
 */


public class PendingFragmentAdapter extends FragmentStatePagerAdapter {
    public List<? extends Fragment> fragments;
    public List<String> titles;

    public PendingFragmentAdapter(FragmentManager fm, List<? extends Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        // The count comes only from the fragment list; a shorter title list makes getPageTitle
        // throw for the later positions.
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

        @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
