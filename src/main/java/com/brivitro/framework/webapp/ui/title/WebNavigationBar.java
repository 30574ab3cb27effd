/*
 * Hosts one title layout, picked by WebType, and routes bar settings to it. The WebTitle methods
 * for the title, theme, and the back, close and more listeners are called directly, so initLayout
 * or setStyle must come first. The many optional settings check whether the current layout is an
 * ExtendedTitle or HomeTitle and do nothing otherwise. setStyle swaps the layout, and earlier
 * settings are not reapplied afterwards.
 */
package com.brivitro.framework.webapp.ui.title;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitro.families.ztofamilies.ExtendedTitle;
import com.brivitro.families.ztofamilies.HomeTitle;
import com.brivitro.families.ztofamilies.WebTitle;
import com.brivitro.families.ztofamilies.WebType;
import com.brivitro.framework.webapp.ui.title.h5.H5TitleLayout;
import com.brivitro.framework.webapp.ui.title.mini.MiniTitleLayout;
import com.brivitro.framework.webapp.ui.title.pop.PopTitleLayout;
import com.brivitro.framework.webapp.ui.title.view.NavigationBarActionView;

public class WebNavigationBar extends FrameLayout {
    public Context context;
    /**
     * Null until initLayout runs, then replaced on each initLayout call by the layout from one of
     * the three branches.
     */
    public WebTitle titleLayout;

    public WebNavigationBar(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public WebNavigationBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public void setBackMargin(int marginLeft, int marginRight) {
        // Forwards the two values unchanged to setBackSize, and only for an ExtendedTitle.
        if (titleLayout instanceof ExtendedTitle)
            ((ExtendedTitle) titleLayout).setBackSize(marginLeft, marginRight);
    }

    public void setMoreMargin(int marginLeft, int marginRight) {
        if (titleLayout instanceof ExtendedTitle)
            ((ExtendedTitle) titleLayout).setMoreSize(marginLeft, marginRight);
    }

    public void initLayout(WebType type) {
        // Full width and wrap-content height, so the bar takes only the height its title layout
        // needs.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        H5TitleLayout h5TitleLayout = null;
        MiniTitleLayout miniTitleLayout = null;
        PopTitleLayout popTitleLayout = null;
        if (type == WebType.H5) {
            h5TitleLayout = new H5TitleLayout(context);
            this.titleLayout = h5TitleLayout;
        } else if (type == WebType.MINI) {
            miniTitleLayout = new MiniTitleLayout(context);
            this.titleLayout = miniTitleLayout;
        } else if (type == WebType.POP) {
            popTitleLayout = new PopTitleLayout(context);
            this.titleLayout = popTitleLayout;
        }
        // The nested choice adds whichever layout was built. A type other than H5, MINI or POP
        // leaves all three null, so addView gets null and titleLayout keeps its earlier value.
        addView(h5TitleLayout == null ? miniTitleLayout == null ? popTitleLayout : miniTitleLayout : h5TitleLayout, params);
    }

    /** Lays the bar out again in another style, in place of the first. */
    public void setStyle(WebType type) {
        // Without clearing, the old title layout would stay in this FrameLayout underneath the new
        // one.
        removeAllViews();
        initLayout(type);
    }

    public void setBackClickListener(OnClickListener onClickListener) {
        // There is no type check here: every WebTitle takes a back listener, but titleLayout must
        // already be set.
        titleLayout.setBackClickListener(onClickListener);
    }

    public void setBackImage(String iconUrl) {
        if (titleLayout instanceof ExtendedTitle)
            ((ExtendedTitle) titleLayout).setBackUrl(iconUrl);
    }

    public void setBackText(String text) {
        if (titleLayout instanceof ExtendedTitle)
            ((ExtendedTitle) titleLayout).setBackText(text);
    }

    public void setBackTextColor(int textColor) {
        if (titleLayout instanceof ExtendedTitle)
            ((ExtendedTitle) titleLayout).setBackTextColor(textColor);
    }

    public void setBackTextSize(float textSize) {
        if (titleLayout instanceof ExtendedTitle)
            ((ExtendedTitle) titleLayout).setBackTextSize(textSize);
    }

    /**
     * Takes View constants such as VISIBLE, INVISIBLE or GONE and forwards them as given.
     */
    public void setBackVisibility(int visibility) {
        if (titleLayout instanceof ExtendedTitle)
            ((ExtendedTitle) titleLayout).setBackVisibility(visibility);
    }

    @Override
    public void setBackgroundColor(int color) {
        super.setBackgroundColor(color);
        // The frame always takes the color; the inner layout is recolored only when it is an
        // ExtendedTitle.
        if (titleLayout instanceof ExtendedTitle)
            ((ExtendedTitle) titleLayout).setBackgroundLayoutColor(color);
    }

    public void setCloseClickListener(OnClickListener onClickListener) {
        titleLayout.setCloseClickListener(onClickListener);
    }

    public void setCloseImage(String iconUrl) {
        if (titleLayout instanceof ExtendedTitle)
            ((ExtendedTitle) titleLayout).setCloseUrl(iconUrl);
    }

    public void setCloseText(String text) {
        if (titleLayout instanceof ExtendedTitle)
            ((ExtendedTitle) titleLayout).setCloseText(text);
    }

    public void setCloseTextClickListener(OnClickListener onClickListener) {
        // Routes to the same WebTitle close listener as setCloseClickListener.
        titleLayout.setCloseClickListener(onClickListener);
    }

    public void setCloseTextColor(int textColor) {
        if (titleLayout instanceof ExtendedTitle)
            ((ExtendedTitle) titleLayout).setCloseTextColor(textColor);
    }

    public void setCloseTextSize(float textSize) {
        if (titleLayout instanceof ExtendedTitle)
            ((ExtendedTitle) titleLayout).setCloseTextSize(textSize);
    }

    public void setCloseVisibility(int visibility) {
        if (titleLayout instanceof ExtendedTitle)
            ((ExtendedTitle) titleLayout).setCloseVisibility(visibility);
    }

    public void setHomeClickListener(OnClickListener onClickListener) {
        // Only layouts that implement HomeTitle have a home control; all others ignore the
        // listener.
        if (titleLayout instanceof HomeTitle)
            ((HomeTitle) titleLayout).setHomeClickListener(onClickListener);
    }

    public void setHomeVisibility(int visibility) {
        if (titleLayout instanceof HomeTitle)
            ((HomeTitle) titleLayout).setHomeVisibility(visibility);
    }

    public void setMoreClickListener(OnClickListener onClickListener) {
        // Like the back and close listeners, this is called without a type check, so titleLayout
        // must already be set.
        titleLayout.setMoreClickListener(onClickListener);
    }

    public void setMoreImage(String iconUrl) {
        if (titleLayout instanceof ExtendedTitle)
            ((ExtendedTitle) titleLayout).setMoreUrl(iconUrl);
    }

    public void setMoreText(String text) {
        if (titleLayout instanceof ExtendedTitle)
            ((ExtendedTitle) titleLayout).setMoreText(text);
    }

    public void setMoreTextColor(int textColor) {
        if (titleLayout instanceof ExtendedTitle)
            ((ExtendedTitle) titleLayout).setMoreTextColor(textColor);
    }

    public void setMoreTextSize(float textSize) {
        if (titleLayout instanceof ExtendedTitle)
            ((ExtendedTitle) titleLayout).setMoreTextSize(textSize);
    }

    public void setMoreVisibility(int visibility) {
        if (titleLayout instanceof ExtendedTitle)
            ((ExtendedTitle) titleLayout).setMoreVisibility(visibility);
    }

    public void setHidden(boolean hidden) {
        // Hiding uses GONE, so the bar gives up its height in the parent instead of leaving a
        // blank strip.
        setVisibility(hidden ? GONE : VISIBLE);
    }

    public void setTheme(int style) {
        // The style value is passed through unchanged; the title layout decides what it means.
        titleLayout.setTheme(style);
    }

    public void setTitle(String title) {
        // The title, its color and its size go straight to WebTitle, so these calls also need
        // initLayout first.
        titleLayout.setTitle(title);
    }

    public void setTitleColor(int color) {
        titleLayout.setTitleColor(color);
    }

    public void setTitleSize(float textSize) {
        titleLayout.setTitleSize(textSize);
    }

    public void clearMenuViews() {
        // Empties the menu group, which setActionViews fills.
        if (titleLayout instanceof ExtendedTitle)
            ((ExtendedTitle) titleLayout).clearMenuViews();
    }

    public void refreshLayout() {
        // Empties the back-side group, which addActionViews fills.
        if (titleLayout instanceof ExtendedTitle)
            ((ExtendedTitle) titleLayout).clearBackViews();
    }

    public void setActionViews(NavigationBarActionView... actionViews) {
        // Views go to the menu group through addMenuViews, and clearMenuViews empties that group.
        if (titleLayout instanceof ExtendedTitle)
            ((ExtendedTitle) titleLayout).addMenuViews(actionViews);
    }

    public void addActionViews(NavigationBarActionView... actionViews) {
        // Views go to the back-side group through addBackViews, and refreshLayout empties that
        // group.
        if (titleLayout instanceof ExtendedTitle)
            ((ExtendedTitle) titleLayout).addBackViews(actionViews);
    }
}
