/*
 * Supplies a MiniTitleView as a plain frame layout that inflates no children. Every override has
 * an empty body, so titles, themes, visibility values and listeners passed in leave the view
 * unchanged, and it shows only what FrameLayout itself draws.
 */
package com.brivitro.framework.webapp.ui.title.pop;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.brivitro.families.ztofamilies.MiniTitleView;

/**
 * 弹框样式标题布局
 */
public class PopTitleLayout extends FrameLayout implements MiniTitleView {
    
    /**
     * Only the context constructor is declared, so this view has no (Context, AttributeSet)
     * constructor for layout inflation and is created in code.
     */
    public PopTitleLayout(@NonNull Context context) {
        super(context);
    }
    
    @Override
    public void setBackClickListener(OnClickListener clickListener) {
    
    }
    
    @Override
    public void setCloseClickListener(OnClickListener clickListener) {
    
    }
    
    @Override
    public void setHomeClickListener(OnClickListener clickListener) {
    
    }
    
    @Override
    public void setHomeVisibility(int visibility) {
    
    }
    
    @Override
    public void setMoreClickListener(OnClickListener clickListener) {
    
    }
    
    @Override
    public void setTheme(int theme) {
    
    }
    
    @Override
    public void setTitle(String titleString) {
    
    }
    
    @Override
    public void setTitleColor(int textColor) {
    
    }
    
    @Override
    public void setTitleSize(float size) {
    
    }
}
