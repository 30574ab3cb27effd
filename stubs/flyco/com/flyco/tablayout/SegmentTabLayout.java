package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

// Stand-in for FlycoTabLayout's SegmentTabLayout (not served by any registry here): a row of
// segments from the titles; a tap selects a segment and tells the listener, setCurrentTab only
// moves the highlight (selected segment filled dark with light text).
public class SegmentTabLayout extends LinearLayout {

    private final ArrayList<TextView> tabs = new ArrayList<>();
    private OnTabSelectListener listener;
    private int currentTab = -1;

    public SegmentTabLayout(Context context) {
        this(context, null);
    }

    public SegmentTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTabData(String[] titles) {
        removeAllViews();
        tabs.clear();
        for (int i = 0; i < titles.length; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, 16, 0, 16);
            int position = i;
            tab.setOnClickListener(v -> onTabClick(position));
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            tabs.add(tab);
        }
        setCurrentTab(0);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public void setCurrentTab(int position) {
        currentTab = position;
        for (int i = 0; i < tabs.size(); i++) {
            boolean selected = i == position;
            // The colors are fixed here. The stub passes its AttributeSet only to LinearLayout,
            // while Flyco's SegmentTabLayout takes its colors from the layout's styling
            // attributes.
            tabs.get(i).setBackgroundColor(selected ? Color.parseColor("#3D7EFF") : Color.WHITE);
            tabs.get(i).setTextColor(selected ? Color.WHITE : Color.parseColor("#3D7EFF"));
        }
    }

    private void onTabClick(int position) {
        boolean reselect = position == currentTab;
        setCurrentTab(position);
        if (listener != null) {
            if (reselect) {
                listener.onTabReselect(position);
            } else {
                listener.onTabSelect(position);
            }
        }
    }
}
