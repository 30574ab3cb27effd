/*
 * Declares only setters and has no behaviour of its own. The back, close and more actions each
 * take an image URL, a text with its colour and size, and a visibility. Only back and more also
 * take a width and height. The menu and back areas each hold action views, emptied by a clear
 * method and filled by an add method.
 */
package com.brivitro.families.ztofamilies;

import com.brivitro.framework.webapp.ui.title.view.NavigationBarActionView;

/** A web title layout whose back, close and more actions and extra action views a page can change (the H5 look). */
public interface ExtendedTitle {
    void setBackSize(int width, int height);

    void setMoreSize(int width, int height);

    void setBackUrl(String backImg);

    void setBackText(String textString);

    void setBackTextColor(int textColor);

    void setBackTextSize(float size);

    void setBackVisibility(int visibility);

    void setBackgroundLayoutColor(int color);

    void setCloseUrl(String closeImg);

    void setCloseText(String textString);

    void setCloseTextColor(int textColor);

    void setCloseTextSize(float size);

    void setCloseVisibility(int visibility);

    void setMoreUrl(String moreImg);

    void setMoreText(String textString);

    void setMoreTextColor(int textColor);

    void setMoreTextSize(float size);

    void setMoreVisibility(int visibility);

    void clearMenuViews();

    /**
     * Varargs, so a caller may pass several action views at once, or none.
     */
    void addMenuViews(NavigationBarActionView... actions);

    void clearBackViews();

    void addBackViews(NavigationBarActionView... actions);
}
