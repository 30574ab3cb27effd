/*
 * Pager adapter over a fixed list of fragment instances and their titles. Leaving a page hides its
 * fragment and returning shows it again, each in its own transaction, and saveState returns null
 * so the adapter keeps no state of its own. Titles can be replaced with or without a data change
 * notification.
 */
package com.brivitro.families.ztofamilies.base;

import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class CommonFragmentPagerAdapter extends FragmentStatePagerAdapter {

    public FragmentManager fragmentManager;
    public List<? extends Fragment> fragments;
    public List<String> titles;

    public CommonFragmentPagerAdapter(FragmentManager fm, List<? extends Fragment> fragments,
                                      List<String> titles) {
        super(fm);
        this.fragmentManager = fm;
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    @Nullable
    public Parcelable saveState() {
        return null;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the held instance, so a position always maps to the same fragment.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // Page count follows the fragment list; titles needs at least as many entries or
        // getPageTitle throws for the extra positions.
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Hides the fragment instead of calling the base class, so it stays added in the manager;
        // the state-loss commit allows this after state is saved.
        Fragment fragment = fragments.get(position);
        fragmentManager.beginTransaction().hide(fragment).commitAllowingStateLoss();
    }

    public void setTitles(List<String> titles) {
        this.titles = titles;
        notifyDataSetChanged();
    }

    /**
     * 设置标题但不刷新
     */
    public void setTitlesSilently(List<String> titles) {
        this.titles = titles;
    }

    @Override
    public Fragment instantiateItem(ViewGroup container, int position) {
        // The base class returns the fragment already added or adds it; the show reverses an
        // earlier hide from destroyItem.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragmentManager.beginTransaction().show(fragment).commitAllowingStateLoss();
        return fragment;
    }

    public List<String> getTitles() {
        return titles;
    }
}
