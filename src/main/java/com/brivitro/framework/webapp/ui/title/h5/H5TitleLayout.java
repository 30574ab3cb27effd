/*
 * Builds a web-page title bar by inflating one layout into itself and keeping references to its
 * back, close, title, menu and more children. Each H5TitleView setter forwards directly to one of
 * those children. Back, close and more are NavigationBarActionView instances, so their text, url
 * and icon calls follow that class's rule that text wins over an icon. The constructor runs
 * initViews before any setter can be called, which matters because every setter dereferences a
 * field that stays null until inflation. The back and menu containers can also be emptied and
 * refilled with extra action views at runtime.
 */
package com.brivitro.framework.webapp.ui.title.h5;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brivitro.families.ztofamilies.H5TitleView;
import com.brivitro.families.ztofamilies.IconIds;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.WebLayoutIds;
import com.brivitro.framework.webapp.ui.title.view.NavigationBarActionView;

public class H5TitleLayout extends FrameLayout implements H5TitleView {
    
    /**
     * backLayout and menuLayout are the containers that the add and clear methods fill and empty,
     * while backView, closeView and moreView are the fixed action buttons looked up by id.
     */
    public LinearLayout backLayout;
    public NavigationBarActionView backView;
    public NavigationBarActionView closeView;
    public TextView titleView;
    public LinearLayout menuLayout;
    public NavigationBarActionView moreView;
    
    public H5TitleLayout(@NonNull Context context) {
        super(context);
        initViews(context);
    }
    
    @Override
    public void setBackSize(int width, int height) {
        // Only positive values overwrite the inflated layout params, so 0 or a negative value
        // leaves that side unchanged. For example, setBackSize(48, 0) sets the width to 48 and
        // keeps the height. This also means MATCH_PARENT (-1) and WRAP_CONTENT (-2) cannot be
        // applied through this method.
        ViewGroup.LayoutParams layoutParams = backView.getLayoutParams();
        if(width > 0) {
            layoutParams.width = width;
        }
        
        if(height > 0) {
            layoutParams.height = height;
        }
        
        backView.setLayoutParams(layoutParams);
    }
    
    public final void initViews(Context context) {
        // With attachToRoot true, the inflated children are added to this frame layout and the
        // returned view is this layout itself, so the lookups below search the new hierarchy.
        View titleLayout = LayoutInflater.from(context).inflate(WebLayoutIds.webapp_h5_title_layout, this, true);
        backLayout = titleLayout.findViewById(R.id.backLayout);
        backView = titleLayout.findViewById(R.id.backView);
        closeView = titleLayout.findViewById(R.id.closeView);
        titleView = titleLayout.findViewById(R.id.h5_title);
        menuLayout = titleLayout.findViewById(R.id.menuLayout);
        moreView = titleLayout.findViewById(R.id.moreView);
    }
    
    @Override
    public void addBackViews(NavigationBarActionView... actions) {
        // Actions are appended in argument order after any existing children; an action that
        // already has a parent makes addView throw IllegalStateException.
        for (NavigationBarActionView action : actions) {
            backLayout.addView(action);
        }
    }
    
    @Override
    public void setBackClickListener(OnClickListener clickListener) {
        backView.setOnClickListener(clickListener);
    }
    
    @Override
    public void setBackText(String textString) {
        backView.setText(textString);
    }
    
    @Override
    public void setBackTextColor(int textColor) {
        backView.setTextColor(textColor);
    }
    
    @Override
    public void setBackTextSize(float size) {
        backView.setTextSize(size);
    }
    
    @Override
    public void setBackUrl(String backImg) {
        backView.setUrl(backImg);
    }
    
    @Override
    public void setBackVisibility(int visibility) {
        backView.setVisibility(visibility);
    }
    
    @Override
    public void setBackgroundLayoutColor(int color) {
        // One color is painted on this container and on the title, back and menu children, so
        // children that have their own layout backgrounds do not show a different color on top of
        // it.
        super.setBackgroundColor(color);
        titleView.setBackgroundColor(color);
        backLayout.setBackgroundColor(color);
        menuLayout.setBackgroundColor(color);
    }
    
    @Override
    public void setCloseClickListener(OnClickListener clickListener) {
        closeView.setOnClickListener(clickListener);
    }
    
    @Override
    public void setCloseText(String textString) {
        closeView.setText(textString);
    }
    
    @Override
    public void setCloseTextColor(int textColor) {
        closeView.setTextColor(textColor);
    }
    
    @Override
    public void setCloseTextSize(float size) {
        closeView.setTextSize(size);
    }
    
    @Override
    public void setCloseUrl(String closeImg) {
        closeView.setUrl(closeImg);
    }
    
    @Override
    public void setCloseVisibility(int visibility) {
        closeView.setVisibility(visibility);
    }
    
    @Override
    public void setMoreClickListener(OnClickListener clickListener) {
        moreView.setOnClickListener(clickListener);
    }
    
    @Override
    public void setMoreText(String textString) {
        moreView.setText(textString);
    }
    
    @Override
    public void setMoreTextColor(int textColor) {
        moreView.setTextColor(textColor);
    }
    
    @Override
    public void setMoreTextSize(float size) {
        moreView.setTextSize(size);
    }
    
    @Override
    public void setMoreUrl(String moreImg) {
        moreView.setUrl(moreImg);
    }
    
    @Override
    public void setMoreVisibility(int visibility) {
        moreView.setVisibility(visibility);
    }
    
    @Override
    public void setTheme(int theme) {
        // Theme 0 selects the light icon set and any other value selects the dark set.
        // NavigationBarActionView.setImageResource has an effect only while its text view is gone,
        // so a button that already shows text keeps the text and ignores the theme icon.
        backView.setImageResource(theme == 0 ? IconIds.icon_web_title_back_light : IconIds.icon_web_title_back_dark);
        closeView.setImageResource(theme == 0 ? IconIds.icon_web_title_delete_light : IconIds.icon_web_title_delete_dark);
        moreView.setImageResource(theme == 0 ? IconIds.icon_web_title_more_light : IconIds.icon_web_title_more_dark);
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
    
    @Override
    public void setMoreSize(int width, int height) {
        // Follows the same rule as setBackSize: only a positive width or height replaces the
        // current layout param.
        ViewGroup.LayoutParams layoutParams = moreView.getLayoutParams();
        if(width > 0) {
            layoutParams.width = width;
        }

        if(height > 0) {
            layoutParams.height = height;
        }

        moreView.setLayoutParams(layoutParams);
    }
    
    @Override
    public void clearMenuViews() {
        // removeAllViews drops every child of the menu container, including any that came from the
        // inflated layout.
        menuLayout.removeAllViews();
    }
    
    @Override
    public void addMenuViews(NavigationBarActionView... actions) {
        for (NavigationBarActionView action : actions) {
            menuLayout.addView(action);
        }
    }
    
    @Override
    public void clearBackViews() {
        backLayout.removeAllViews();
    }
}
