package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

// Stand-in for FlycoTabLayout's CommonTabLayout (not served by any registry here): a row of
// title tabs; a tap selects a tab and tells the listener, the selected one is shown bold and dark.
public class CommonTabLayout extends LinearLayout {

    private final ArrayList<TextView> tabs = new ArrayList<>();
    private OnTabSelectListener listener;
    private int currentTab = -1;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTabData(ArrayList<? extends CustomTabEntity> data) {
        removeAllViews();
        tabs.clear();
        for (int i = 0; i < data.size(); i++) {
            // Each tab shows only its title: the entity's selected and unselected icons and
            // Flyco's indicator are never drawn here.
            TextView tab = new TextView(getContext());
            tab.setText(data.get(i).getTabTitle());
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, 24, 0, 24);
            int position = i;
            tab.setOnClickListener(v -> select(position, true));
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            tabs.add(tab);
        }
        if (!tabs.isEmpty()) {
            select(0, false);
        }
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    /**
     * This stub's setCurrentTab also tells the listener, with onTabSelect or, for the tab already
     * current, onTabReselect. Flyco's setCurrentTab only moves the selection; only a tap tells the
     * listener.
     */
    public void setCurrentTab(int position) {
        select(position, true);
    }

    private void select(int position, boolean notify) {
        boolean reselect = position == currentTab;
        currentTab = position;
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).setTextColor(i == position ? Color.parseColor("#222222") : Color.parseColor("#888888"));
            tabs.get(i).getPaint().setFakeBoldText(i == position);
            tabs.get(i).invalidate();
        }
        if (notify && listener != null) {
            if (reselect) {
                listener.onTabReselect(position);
            } else {
                listener.onTabSelect(position);
            }
        }
    }
}
