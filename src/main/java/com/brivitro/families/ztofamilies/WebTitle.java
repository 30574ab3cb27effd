package com.brivitro.families.ztofamilies;

import android.view.View;

/** A title layout of the web container that WebNavigationBar hosts: what every look offers. */
public interface WebTitle {
    void setBackClickListener(View.OnClickListener clickListener);

    void setCloseClickListener(View.OnClickListener clickListener);

    void setMoreClickListener(View.OnClickListener clickListener);

    void setTheme(int theme);

    void setTitle(String titleString);

    void setTitleColor(int textColor);

    void setTitleSize(float size);
}
