package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

// Stand-in for FlycoTabLayout's SlidingTabLayout (not served by any registry here): a row of tabs
// titled from a ViewPager's adapter; a tap turns the pager to that page and a page change moves
// the highlight; notifyDataSetChanged rebuilds the tabs after the titles change.
public class SlidingTabLayout extends LinearLayout {

    private final ArrayList<TextView> tabs = new ArrayList<>();
    private ViewPager viewPager;
    private int currentTab;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * A pager with no adapter gives no tabs here. Flyco's setViewPager instead throws
     * IllegalStateException when the pager or its adapter is null.
     */
    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                highlight(position);
            }
        });
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        removeAllViews();
        tabs.clear();
        PagerAdapter adapter = viewPager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, 24, 0, 24);
            int position = i;
            tab.setOnClickListener(v -> setCurrentTab(position));
            // Tabs split the row's width equally and never scroll, unlike Flyco's
            // SlidingTabLayout, which is a HorizontalScrollView.
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            tabs.add(tab);
        }
        highlight(viewPager.getCurrentItem());
    }

    public void setCurrentTab(int position) {
        highlight(position);
        if (viewPager != null && viewPager.getCurrentItem() != position) {
            viewPager.setCurrentItem(position);
        }
    }

    private void highlight(int position) {
        currentTab = position;
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).setTextColor(i == currentTab ? Color.parseColor("#222222") : Color.parseColor("#888888"));
            tabs.get(i).getPaint().setFakeBoldText(i == currentTab);
            tabs.get(i).invalidate();
        }
    }
}
