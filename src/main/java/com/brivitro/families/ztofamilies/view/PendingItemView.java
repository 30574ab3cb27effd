/*
 * A labelled counter row, inflated into this FrameLayout from a layout chosen by attribute, with
 * an optional arrow icon shown only while the count is positive. The constructors read
 * PendingItemStyle first, because initViews needs layoutRes, textRes and showIcon to inflate and
 * look up its views. setContent then updates the count.
 */
package com.brivitro.families.ztofamilies.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.brivitro.families.ztofamilies.R;

public class PendingItemView extends FrameLayout {
    public int textRes = -1;
    public Context context;
    public AppCompatTextView titleView, countView;
    public AppCompatImageView iconView;
    public int layoutRes = -1;
    public boolean showIcon = true;

    public PendingItemView(Context context) {
        this(context, null);
    }

    public PendingItemView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public PendingItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        readAttributes(attrs);
        initViews(context);
    }

    /**
     * iconView is null when showIcon was false, hence the check. For example, 0 hides the arrow
     * and shows "0", while 5 shows the arrow with "5".
     */
    public void setContent(int pendingCount) {
        if (iconView != null) {
            if (pendingCount > 0) {
                iconView.setVisibility(VISIBLE);
            } else {
                iconView.setVisibility(GONE);
            }
        }
        countView.setText(String.valueOf(pendingCount));
    }

    public final void initViews(Context context) {
        View root = LayoutInflater.from(context).inflate(layoutRes, this);
        titleView = root.findViewById(R.id.txt_title);
        // A missing text attribute reads as 0, so the layout's own title text is kept.
        if (textRes > 0) {
            titleView.setText(textRes);
        }
        countView = root.findViewById(R.id.txt_count);
        // Without the icon the arrow view is never looked up and stays null, even if the layout
        // contains it.
        if (showIcon) {
            iconView = root.findViewById(R.id.img_arrow);
        }
    }


    public void readAttributes(@Nullable AttributeSet attrs) {
        // Index 0 is showIcon (default true), index 1 the title text (default 0) and index 2 the
        // layout (default view_pending_count).
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PendingItemStyle, 0, 0);
        textRes = typedArray.getResourceId(1, 0);
        layoutRes = typedArray.getResourceId(2, R.layout.view_pending_count);
        showIcon = typedArray.getBoolean(0, true);
        typedArray.recycle();
    }
}
