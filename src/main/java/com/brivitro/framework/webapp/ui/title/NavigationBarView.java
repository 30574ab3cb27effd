/*
 * Builds a title bar from one fixed layout during construction, keeping the card root, the back
 * and more action views, and the title text. Callers then set listeners, the title text and
 * colors; string colors are parsed, and a bad string is printed and ignored. Every constructor
 * funnels into the three-argument one, so the child references are ready once construction
 * returns.
 */
package com.brivitro.framework.webapp.ui.title;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.WebLayoutIds;
import com.brivitro.framework.zrn.widget.view.NavigationBarActionLayout;
import com.brivitro.framework.webapp.ui.title.view.NavigationBarActionView;

public class NavigationBarView extends FrameLayout {
    public CardView rootCard;
    public NavigationBarActionView backView;
    public TextView titleView;
    public NavigationBarActionView moreView;

    public NavigationBarView(@NonNull Context context) {
        this(context, null);
    }

    public NavigationBarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NavigationBarView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // With this as root and attachToRoot true, rootView is this view, so lookups through it or
        // through findViewById reach the same children.
        View rootView = inflater.inflate(WebLayoutIds.webapp_h5_title_layout, this, true);
        rootCard = findViewById(R.id.root);
        NavigationBarActionLayout backLayout = findViewById(R.id.backLayout);
        backView = findViewById(R.id.backView);
        titleView = rootView.findViewById(R.id.h5_title);
        NavigationBarActionLayout moreLayout = rootView.findViewById(R.id.menuLayout);
        moreView = rootView.findViewById(R.id.moreView);
    }
    
    public void setBackOnClickListener(OnClickListener listener) {
        backView.setOnClickListener(listener);
    }
    
    @Override
    public void setBackgroundColor(int color) {
        super.setBackgroundColor(color);
        // Both this frame and the card get the color, so the two keep matching.
        rootCard.setBackgroundColor(color);
    }
    
    public void setBackgroundColor(String color) {
        try {
            // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws on anything
            // else; the catch prints the trace and leaves the color unchanged.
            setBackgroundColor(Color.parseColor(color));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    public void setMoreOnClickListener(OnClickListener listener) {
        moreView.setOnClickListener(listener);
    }
    
    public void setTitle(String title) {
        titleView.setText(title);
        // The title is made visible on every call, so setting it also reveals a hidden title.
        titleView.setVisibility(VISIBLE);
    }
    
    public void setTitleColor(String color) {
        try {
            // A string that fails to parse leaves the previous text color in place.
            titleView.setTextColor(Color.parseColor(color));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
