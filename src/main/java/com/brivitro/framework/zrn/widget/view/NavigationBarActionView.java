/*
 * A navigation bar action that refreshContent shows as either a text label or an icon, not both:
 * non-empty text wins, otherwise a non-empty iconUrl is loaded with ImageLoader. Every constructor
 * ends in the three-argument one, which reads the icon resource and text from XML and inflates the
 * inner layout through initViews. The setters all use iconView or textView, so they rely on that
 * inflation having happened.
 */
package com.brivitro.framework.zrn.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivitro.families.ztofamilies.ImageLoader;
import com.brivitro.families.ztofamilies.R;

public class NavigationBarActionView extends FrameLayout {

    public String iconUrl;
    public String text;

    public ImageView iconView;
    public TextView textView;

    public NavigationBarActionView(Context context) {
        this(context, null);
    }

    public void setImageResource(int resId) {
        // A resource icon is applied only while the text is gone; if text is currently showing,
        // the call is ignored.
        if (textView.getVisibility() == View.GONE) {
            iconView.setVisibility(View.VISIBLE);
            iconView.setImageResource(resId);
        }
    }

    public void setText(String text) {
        this.text = text;
        refreshContent();
    }

    public void setTextColor(int textColor) {
        this.textView.setTextColor(textColor);
    }

    public void setTextSize(float textSize) {
        this.textView.setTextSize(textSize);
    }

    public final void refreshContent() {
        // When both text and iconUrl are empty, no visibility changes, so whatever was shown
        // before stays.
        if (!TextUtils.isEmpty(text)) {
            iconView.setVisibility(View.GONE);
            textView.setVisibility(View.VISIBLE);
            textView.setText(text);
        } else if (!TextUtils.isEmpty(iconUrl)) {
            textView.setVisibility(View.GONE);
            iconView.setVisibility(View.VISIBLE);
            ImageLoader.with(getContext())
                    .load(iconUrl)
                    .into(iconView);
        }

    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
        refreshContent();
    }

    public final void initViews(Context context, int resId, String text) {
        // Inflated with no parent, so the layout root's own params are dropped and addView gives
        // it default FrameLayout params.
        View view = LayoutInflater.from(context).inflate(R.layout.lego_zrn_title_action_layout, null);
        iconView = view.findViewById(R.id.ivActionIcon);
        textView = view.findViewById(R.id.tvActionText);
        if (TextUtils.isEmpty(text)) {
            // -1 is the value the constructor passes when the icon attribute is missing, and in
            // that case nothing is made visible.
            if (resId > -1) {
                iconView.setImageResource(resId);
                iconView.setVisibility(View.VISIBLE);
            }
        } else {
            textView.setText(text);
            textView.setVisibility(View.VISIBLE);
        }
        addView(view);
    }


    public NavigationBarActionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NavigationBarActionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NavigationBarActionView);
        // The XML text is passed to initViews but not stored in the text field, so a later
        // refreshContent without setText treats the text as empty.
        initViews(context, typedArray.getResourceId(R.styleable.NavigationBarActionView_icon, -1), typedArray.getString(R.styleable.NavigationBarActionView_text));
        typedArray.recycle();
    }
}
