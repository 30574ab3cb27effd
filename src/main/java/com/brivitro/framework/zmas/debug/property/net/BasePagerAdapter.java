/*
 * Feeds a fixed list of fragments and matching tab titles to a view pager, one page per list
 * entry.
 */
package com.brivitro.framework.zmas.debug.property.net;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class BasePagerAdapter extends FragmentPagerAdapter {
    public List<?> fragments;
    public List<String> titles;
    public BasePagerAdapter(FragmentManager fm,List<?> fragments,List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // The list is untyped, so each entry must be a Fragment or this cast fails.
        return (Fragment) fragments.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Without titles every page gets an empty title. With titles, the list needs an entry for
        // every page index.
        if (titles != null){
            return titles.get(position);
        }
        return "";
    }
}
