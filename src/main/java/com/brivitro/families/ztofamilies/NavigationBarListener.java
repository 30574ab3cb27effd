/*
 * Lets a page restyle the H5 container's title bar one piece at a time: texts, colours, sizes,
 * icons, click listeners, visibility, full screen and theme.
 */
package com.brivitro.families.ztofamilies;

import android.view.View;

/** The H5 container's title bar as its page may change it. */
public interface NavigationBarListener {
    void setBackText(String text);

    void setBackTextColor(int color);

    void setBackTextSize(float fontSize);

    void setCloseText(String text);

    void setCloseTextColor(int color);

    void setCloseTextSize(float fontSize);

    void setNavigationBarColor(int color);

    void setBackClickListener(View.OnClickListener listener);

    void setTheme(int theme);

    /**
     * The back and close icons come as strings, while the floating close image comes as a resource
     * id.
     */
    void setCloseImage(String icon);

    void setTitleColor(int color);

    void setFloatCloseImage(int resId);

    void enterFullScreen();

    void setTitleSize(float fontSize);

    void setNavigationHidden(boolean hidden);

    void setMoreClickListener(View.OnClickListener listener);

    void setBackImage(String icon);

    void setMoreVisibility(int visibility);

    void setMoreText(String text);

    void setTitle(String text);
}
