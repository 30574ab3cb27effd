/*
 * Builds a title bar from an inflated layout with a left group holding back and home icons, a
 * right group holding more and close icons, and a title text. It implements MiniTitleView by
 * forwarding each call to one of those views. The constructor stores the context and looks up
 * every child before any setter can run. setTheme depends on that stored context to resolve
 * drawables and colors, and it repaints both groups' backgrounds, space views and icons in one
 * pass so the two sides stay matched.
 */
package com.brivitro.framework.webapp.ui.title.mini;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.IconIds;
import com.brivitro.families.ztofamilies.MiniTitleView;
import com.brivitro.families.ztofamilies.WebLayoutIds;

public class MiniTitleLayout extends FrameLayout implements MiniTitleView {
    
    public LinearLayout leftLayout;
    public View leftSpace;
    public ImageView backIcon;
    public ImageView homeIcon;
    public TextView titleView;
    public LinearLayout rightLayout;
    public View rightSpace;
    public ImageView moreIcon;
    public ImageView closeIcon;
    
    /**
     * Set in initViews so setTheme can resolve resources through ContextCompat; it is null until
     * initViews runs.
     */
    public Context context;
    
    public MiniTitleLayout(@NonNull Context context) {
        super(context);
        initViews(context);
    }
    
    public final void initViews(Context context) {
        this.context = context;
        View titleLayout = LayoutInflater.from(context).inflate(WebLayoutIds.webapp_mini_title_layout, this, true);
        leftLayout = titleLayout.findViewById(R.id.mini_left);
        backIcon = titleLayout.findViewById(R.id.mini_left_back);
        homeIcon = titleLayout.findViewById(R.id.mini_left_home);
        leftSpace = titleLayout.findViewById(R.id.mini_left_space);
        rightLayout = titleLayout.findViewById(R.id.mini_right);
        moreIcon = titleLayout.findViewById(R.id.mini_right_more);
        closeIcon = titleLayout.findViewById(R.id.mini_right_close);
        rightSpace = titleLayout.findViewById(R.id.mini_right_space);
        titleView = titleLayout.findViewById(R.id.mini_title);
    }
    
    @Override
    public void setBackClickListener(OnClickListener clickListener) {
        backIcon.setOnClickListener(clickListener);
    }
    
    @Override
    public void setCloseClickListener(OnClickListener clickListener) {
        closeIcon.setOnClickListener(clickListener);
    }
    
    @Override
    public void setHomeClickListener(OnClickListener clickListener) {
        homeIcon.setOnClickListener(clickListener);
    }
    
    @Override
    public void setHomeVisibility(int visibility) {
        // Changes the visibility of the whole left group, not only homeIcon, so the back icon and
        // left space are shown or hidden along with it.
        leftLayout.setVisibility(visibility);
    }
    
    @Override
    public void setMoreClickListener(OnClickListener clickListener) {
        moreIcon.setOnClickListener(clickListener);
    }
    
    @Override
    public void setTheme(int theme) {
        // Theme 0 selects the light resources and any other value selects the dark ones. All eight
        // lookups repeat the same test, so the left and right groups always switch together.
        leftLayout.setBackground(ContextCompat.getDrawable(context, theme == 0 ? R.drawable.bg_web_title_shape_light : R.drawable.bg_web_title_shape_drak));
        backIcon.setImageDrawable(ContextCompat.getDrawable(context, theme == 0 ? IconIds.icon_web_title_back_light : IconIds.icon_web_title_back_dark));
        leftSpace.setBackgroundColor(ContextCompat.getColor(context, theme == 0 ? R.color.title_light : R.color.title_dark));
        homeIcon.setImageDrawable(ContextCompat.getDrawable(context, theme == 0 ? IconIds.icon_web_title_home_light : IconIds.icon_web_title_home_dark));
        
        rightLayout.setBackground(ContextCompat.getDrawable(context, theme == 0 ? R.drawable.bg_web_title_shape_light : R.drawable.bg_web_title_shape_drak));
        moreIcon.setImageDrawable(ContextCompat.getDrawable(context, theme == 0 ? IconIds.icon_web_title_more_light : IconIds.icon_web_title_more_dark));
        rightSpace.setBackgroundColor(ContextCompat.getColor(context, theme == 0 ? R.color.title_light : R.color.title_dark));
        closeIcon.setImageDrawable(ContextCompat.getDrawable(context, theme == 0 ? IconIds.icon_web_title_close_light : IconIds.icon_web_title_close_dark));
    }
    
    @Override
    public void setTitle(String titleString) {
        titleView.setText(titleString);
    }
    
    @Override
    public void setTitleColor(int textColor) {
        titleView.setTextColor(textColor);
    }
    
    @Override
    public void setTitleSize(float size) {
        titleView.setTextSize(size);
    }
}
