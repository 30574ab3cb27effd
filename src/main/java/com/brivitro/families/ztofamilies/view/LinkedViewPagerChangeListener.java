/*
 * Mirrors a pager's scrolling onto the ViewPager in viewPager, which must be set before events
 * arrive, and snaps it to the last selected page once scrolling settles.
 */
package com.brivitro.families.ztofamilies.view;

import androidx.viewpager.widget.ViewPager;

public class LinkedViewPagerChangeListener implements ViewPager.OnPageChangeListener {
    public ViewPager viewPager;
    public int selectedPosition;

    @Override
    public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            if (viewPager.getCurrentItem() != selectedPosition) {
                viewPager.setCurrentItem(selectedPosition);
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Scroll x is width times (position plus offset). A width of 1080, position 1 and offset
        // 0.5 give 1620.
        int width = viewPager.getWidth();
        viewPager.scrollTo((int) (width * position + width * positionOffset), 0);
    }

    @Override
    public void onPageSelected(int position) {
        selectedPosition = position;
    }
}
