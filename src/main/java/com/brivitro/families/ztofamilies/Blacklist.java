/*
 * Keeps direct references to the views of a screen with a title bar, a tab strip and a swipeable
 * page container. A binding subclass locates these views in the inflated layout and passes them
 * in. There are no bindable variables, so this class only gives callers typed access to those
 * views.
 */
package com.brivitro.families.ztofamilies;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class Blacklist extends ViewDataBinding {
    @NonNull
    public final ImageView leftImage;
    @NonNull
    public final ImageView rightImage;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final ViewPager viewPager;
    /**
     * The base constructor runs first, then each view is stored once in a final field.
     */
    public Blacklist(Object _bindingComponent, View _root, int _localFieldCount, ImageView leftImage, ImageView rightImage, TabLayout tabLayout, AppCompatTextView titleText, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.tabLayout = tabLayout;
        this.titleText = titleText;
        this.viewPager = viewPager;
    }
}
