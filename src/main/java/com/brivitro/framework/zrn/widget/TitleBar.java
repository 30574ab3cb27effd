/*
 * Builds a title bar by inflating the lego_zrn_title_bar layout into a FrameLayout and keeping
 * references to its title, its left and right text buttons, icons and containers. Both
 * constructors call initView, so the public fields and getters are filled once construction
 * returns. Callers customise the bar through those views, and ItemClickListener declares a
 * callback that takes the clicked view and an index.
 */
package com.brivitro.framework.zrn.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivitro.families.ztofamilies.R;

/**
 * Title Bar
 *
 */
public class TitleBar extends FrameLayout {
    /**
     * Set by initView from the inflated layout; each is null if the layout lacks the matching id.
     */
    public TextView leftButton, rightButton;
    public ImageView leftButtonIcon;
    public ImageView rightButtonIcon;
    public TextView titleView;
    public LinearLayout rightContainer;
    public LinearLayout leftContainer;

    public TitleBar(Context context) {
        super(context);
        initView(context);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TextView getLeftButton() {
        return leftButton;
    }

    public ImageView getLeftButtonIcon() {
        return leftButtonIcon;
    }

    public LinearLayout getLeftContainer() {
        return leftContainer;
    }

    public TextView getRightButton() {
        return rightButton;
    }

    public ImageView getRightButtonIcon() {
        return rightButtonIcon;
    }

    public LinearLayout getRightContainer() {
        return rightContainer;
    }

    public TextView getTitle() {
        return titleView;
    }

    public final void initView(Context context) {
        // Inflating with a null root returns the layout's own root view, which is then added below
        // with MATCH_PARENT in both directions.
        View view = inflate(context, R.layout.lego_zrn_title_bar, null);
        titleView = view.findViewById(R.id.txt_title_bar_title);
        leftButtonIcon = view.findViewById(R.id.img_title_bar_left);
        leftButton = view.findViewById(R.id.txt_title_bar_left);
        leftContainer = view.findViewById(R.id.ll_left_container);
        rightButtonIcon = view.findViewById(R.id.img_title_bar_right);
        rightButton = view.findViewById(R.id.txt_title_bar_right);
        rightContainer = view.findViewById(R.id.ll_right_container);
        addView(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // A clickable bar consumes touches on its empty areas, so they do not pass to views
        // underneath.
        setClickable(true);
    }

    /**
     * 单项点击事件
     */
    public interface ItemClickListener {
        /**
         * 单项点击事件回调
         *
         * @param view  被点击view
         * @param index index
         */
        void onItemClick(View view, int index);
    }
}
