/*
 * Pages a ViewPager over a fixed list of prebuilt views: each page view is added to the container
 * when needed, the view itself serves as the page key, and it is removed again on destroy.
 */
package com.brivitro.families.ztofamilies.business.query.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class InfoViewPageAdapter extends PagerAdapter {

    public List<View> views;
    public List<String> titles;

    public InfoViewPageAdapter(List<View> views) {
        this.views = views;

    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Without setTitles every tab reads the literal text "null"; with titles set, the list
        // needs an entry for each view index.
        return titles == null ? "null" : titles.get(position);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The view must have no parent at this point, as ViewGroup.addView rejects a child that is
        // already attached.
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    public void setTitles(List<String> titles) {
        this.titles = titles;
    }
}
