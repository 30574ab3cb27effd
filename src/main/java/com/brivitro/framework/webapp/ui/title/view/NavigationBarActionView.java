/*
 * Builds a navigation-bar button that shows either a text label or an icon inside one inflated
 * child layout. At construction, XML attributes choose between a text and an icon resource. Later,
 * setText and setUrl store their value and call updateContent, where non-empty text wins over the
 * url image loaded through ImageLoader. setImageResource changes the icon only while the text view
 * is gone, so a button that shows text keeps it.
 */
package com.brivitro.framework.webapp.ui.title.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitro.families.ztofamilies.ImageLoader;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.WebLayoutIds;

public class NavigationBarActionView extends FrameLayout {
    
    public ImageView iconView;
    public TextView textView;
    
    public String url;
    public String text;
    
    public NavigationBarActionView(@NonNull Context context) {
        this(context, null);
    }
    
    public void setImageResource(int resId) {
        if(textView.getVisibility() == View.GONE) {
            iconView.setVisibility(View.VISIBLE);
            iconView.setImageResource(resId);
        }
    }
    
    public void setText(String key) {
        this.text = key;
        updateContent();
    }

    public void setTextColor(int color) {
        textView.setTextColor(color);
    }
    
    public void setTextSize(float textSize) {
        textView.setTextSize(textSize);
    }

    // Text takes precedence over the icon loaded from the url
    public final void updateContent() {
        // Null or empty text falls through to the url branch. If both text and url are empty,
        // neither branch runs and the current views stay as they are, so setText(null) after
        // showing text leaves the old label visible.
        if(!TextUtils.isEmpty(text)) {
            iconView.setVisibility(View.GONE);
            textView.setVisibility(View.VISIBLE);
            textView.setText(text);
        } else if(!TextUtils.isEmpty(url)) {
            textView.setVisibility(View.GONE);
            iconView.setVisibility(View.VISIBLE);
            ImageLoader.with(getContext())
                    .load(url)
                    .into(iconView);
        }
    }
    
    public void setUrl(String url) {
        this.url = url;
        updateContent();
    }
    
    public final void initView(Context context, int resId, String text) {
        // Inflated with no parent and then attached through addView, so the root's layout
        // attributes are not resolved against a parent during inflation.
        final View view = LayoutInflater.from(context).inflate(WebLayoutIds.webapp_title_action_layout, null);
        iconView = view.findViewById(R.id.ivActionIcon);
        textView = view.findViewById(R.id.tvActionText);
        if(TextUtils.isEmpty(text)) {
            // resId stays -1 when the icon attribute is absent, so no image is set; if both
            // attributes are absent, this method makes neither child visible.
            if(resId > -1) {
                iconView.setImageResource(resId);
                iconView.setVisibility(VISIBLE);
            }
        } else {
            textView.setText(text);
            textView.setVisibility(VISIBLE);
        }
        addView(view);
    }
    
    public NavigationBarActionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }
    
    public NavigationBarActionView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // When the view is created from code, attrs is null, so both lookups return their defaults
        // of -1 and null.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NavigationBarActionView);
        int resId = typedArray.getResourceId(R.styleable.NavigationBarActionView_icon, -1);
        String text = typedArray.getString(R.styleable.NavigationBarActionView_text);
        initView(context, resId, text);
        // Recycling returns the TypedArray to the shared pool, so it must not be read after this
        // call.
        typedArray.recycle();
    }
}
