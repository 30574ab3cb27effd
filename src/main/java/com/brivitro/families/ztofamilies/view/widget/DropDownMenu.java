/*
 * Builds a tab row above a frame that stacks, in drawing order, the content view, a grey mask and
 * a holder of menu views. setMenu fills them, each tab's click goes through switchMenu, and
 * currentTab records which menu is open, with -1 meaning none. The mask and the holder join the
 * layout only inside setMenu, so nothing opens before it runs.
 */
package com.brivitro.families.ztofamilies.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * A row of tabs over a content view: a tap on a tab opens its menu view over the content (under a
 * dimming mask) and a second tap, a tap on the mask or closeMenu closes it; setTabText names the
 * tab whose menu is open after a choice.
 */
public class DropDownMenu extends LinearLayout {
    private final LinearLayout tabRow;
    private final FrameLayout container;
    private final View mask;
    private final FrameLayout menuHolder;
    /**
     * Indexes both tabRow's children and menuHolder's children, which setMenu adds in the same
     * order.
     */
    private int currentTab = -1;

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tabRow = new LinearLayout(context);
        addView(tabRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        container = new FrameLayout(context);
        // Zero height with weight 1 lets the content frame take all the height that the tab row
        // leaves.
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        mask = new View(context);
        // Semi-transparent grey; a click on it closes the open menu.
        mask.setBackgroundColor(0x88888888);
        mask.setOnClickListener(v -> closeMenu());
        menuHolder = new FrameLayout(context);
    }

    /** Lays out one tab a title, each with its menu view, over the content view. */
    public void setMenu(List<String> tabTexts, List<View> menuViews, View contentView) {
        // Checked before anything is removed, so mismatched lists leave the current layout as it
        // was.
        if (tabTexts.size() != menuViews.size()) {
            throw new IllegalArgumentException("each tab needs its menu view");
        }
        tabRow.removeAllViews();
        container.removeAllViews();
        menuHolder.removeAllViews();
        container.addView(contentView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        container.addView(mask, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Added last so it draws over the mask, and given wrapped height so the menu hangs from
        // the top of the content area.
        container.addView(menuHolder, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        mask.setVisibility(GONE);
        menuHolder.setVisibility(GONE);
        for (int i = 0; i < tabTexts.size(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(tabTexts.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, 24, 0, 24);
            // A fresh copy of i on each pass, because the click lambda needs an effectively final
            // value.
            int index = i;
            tab.setOnClickListener(v -> switchMenu(index));
            // Zero width with weight 1 gives every tab an equal share of the row.
            tabRow.addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            View menu = menuViews.get(i);
            menu.setVisibility(GONE);
            menuHolder.addView(menu, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    private void switchMenu(int index) {
        // A tap on the tab that is already open closes its menu; any other tab shows only its own
        // menu and hides the rest.
        if (currentTab == index) {
            closeMenu();
            return;
        }
        for (int i = 0; i < menuHolder.getChildCount(); i++) {
            menuHolder.getChildAt(i).setVisibility(i == index ? VISIBLE : GONE);
        }
        currentTab = index;
        mask.setVisibility(VISIBLE);
        menuHolder.setVisibility(VISIBLE);
    }

    /** Names the tab whose menu is open. */
    public void setTabText(String text) {
        // Does nothing once the menu is closed, so a caller that renames the tab after a choice
        // must call this before closeMenu.
        if (currentTab >= 0) {
            ((TextView) tabRow.getChildAt(currentTab)).setText(text);
        }
    }

    public boolean isMenuShowing() {
        return currentTab >= 0;
    }

    public void closeMenu() {
        currentTab = -1;
        mask.setVisibility(GONE);
        menuHolder.setVisibility(GONE);
    }
}
