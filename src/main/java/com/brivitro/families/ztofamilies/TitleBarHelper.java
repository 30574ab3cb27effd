/*
 * Wraps one ZRNTitleBar and changes it in place. Plain setters write its title text, colours,
 * layout height and visibility. The button methods either style the bar's fixed left and right
 * buttons or append new action views to its left and right containers. The left button's listener
 * is also kept in a field, so goBack fires the same handler as a tap. Each appended button makes
 * the bar recompute its title width.
 */
package com.brivitro.families.ztofamilies;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.brivitro.framework.zmas.window.api.navigation.action.ActionStyle;
import com.brivitro.framework.zmas.window.api.navigation.action.NavigationActionsOnClickListener;
import com.brivitro.framework.zrn.widget.ZRNTitleBar;
import com.brivitro.framework.zrn.widget.ZRNTitleBarActionView;

import java.util.List;

/**
 * Drives a React Native container's title bar for the page: its title, colours, height and
 * visibility, and the buttons that the page puts on either side.
 */
public class TitleBarHelper {

    private final ZRNTitleBar titleBar;
    private View.OnClickListener leftListener;

    public TitleBarHelper(ZRNTitleBar titleBar) {
        this.titleBar = titleBar;
    }

    public void setTitle(String title) {
        titleBar.getTitle().setText(title);
    }

    public void setTitleColor(int color) {
        titleBar.getTitle().setTextColor(color);
    }

    public void setBackgroundColor(int color) {
        titleBar.setBackgroundColor(color);
    }

    public void setHeight(int height) {
        // Setting the params back, not only changing their height, makes the bar lay itself out
        // again at the new height.
        ViewGroup.LayoutParams params = titleBar.getLayoutParams();
        params.height = height;
        titleBar.setLayoutParams(params);
    }

    public void setNavVisible(boolean visible) {
        // GONE, unlike INVISIBLE, frees the bar's space for the page.
        titleBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** What the back button does; goBack does the same. */
    public void setLeftButtonOnClickListener(View.OnClickListener listener) {
        leftListener = listener;
        titleBar.getLeftButton().setOnClickListener(listener);
    }

    public void goBack() {
        if (leftListener != null) {
            // Passes the left button as the clicked view, so the handler sees the same argument as
            // for a tap. With no listener stored, nothing happens.
            leftListener.onClick(titleBar.getLeftButton());
        }
    }

    /** Replaces the back button's look and click with the page's. */
    public void setLeftButton(ActionStyle style, View.OnClickListener listener) {
        apply(titleBar.getLeftButton(), style);
        setLeftButtonOnClickListener(listener);
    }

    public void setRightButton(ActionStyle style, View.OnClickListener listener) {
        apply(titleBar.getRightButton(), style);
        // Made visible each time a page sets it, whatever its visibility was before.
        titleBar.getRightButton().setVisibility(View.VISIBLE);
        titleBar.getRightButton().setOnClickListener(listener);
    }

    public void addLeftButton(ActionStyle style, View.OnClickListener listener) {
        add(titleBar.getLeftContainer(), style, listener);
    }

    public void addRightButton(ActionStyle style, View.OnClickListener listener) {
        add(titleBar.getRightContainer(), style, listener);
    }

    /** The page's buttons in place of those added before on that side, told apart by index. */
    public void setLeftButtons(List<ActionStyle> styles, NavigationActionsOnClickListener listener) {
        replace(titleBar.getLeftContainer(), styles, listener);
    }

    public void setRightButtons(List<ActionStyle> styles, NavigationActionsOnClickListener listener) {
        replace(titleBar.getRightContainer(), styles, listener);
    }

    private void replace(LinearLayout container, List<ActionStyle> styles, NavigationActionsOnClickListener listener) {
        // Clearing first means a second call replaces the buttons instead of adding to them. For
        // example, a call with two styles followed by one with a single style leaves one button,
        // and that button reports index 0.
        container.removeAllViews();
        for (int i = 0; i < styles.size(); i++) {
            // Final copies let each lambda keep its own position. For example, the third button
            // calls listener.onClick(2, styles.get(2)).
            final int index = i;
            final ActionStyle style = styles.get(i);
            add(container, style, v -> listener.onClick(index, style));
        }
    }

    private void add(LinearLayout container, ActionStyle style, View.OnClickListener listener) {
        ZRNTitleBarActionView button = new ZRNTitleBarActionView(container.getContext());
        apply(button, style);
        button.setOnClickListener(listener);
        container.addView(button);
        // Runs after every addition, since each new button narrows the room left for the title.
        titleBar.adjustTitleWidth();
    }

    private static void apply(ZRNTitleBarActionView button, ActionStyle style) {
        // The style supplies the label, the icon's URL and the icon's width and height, in that
        // order.
        button.setText(style.text);
        button.setIconUrl(style.url);
        button.setIconSize(style.width, style.height);
    }
}
