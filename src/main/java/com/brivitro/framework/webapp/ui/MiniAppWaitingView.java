/*
 * Loading placeholder for a mini app. On construction it inflates a fixed layout into itself and
 * keeps the icon and name views, which setAppName fills with text and setImageAppIcon fills with
 * an image loaded from a URL.
 */
package com.brivitro.framework.webapp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivitro.families.ztofamilies.ImageLoader;
import com.brivitro.families.ztofamilies.WebLayoutIds;
import com.brivitro.families.ztofamilies.WebViewIds;

public class MiniAppWaitingView extends RelativeLayout {
    public Context context;
    public ImageView appIconView;
    public TextView appNameView;

    public MiniAppWaitingView(Context context) {
        // Passes null attributes, so both constructors share the inflation in initView.
        this(context, null);
    }

    public MiniAppWaitingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public void setAppName(String appName) {
        this.appNameView.setText(appName);
    }

    public void setImageAppIcon(String url) {
        ImageLoader.with(context).load(url).into(appIconView);
    }

    /**
     * 初始化view
     */
    public final void initView() {
        // With attachToRoot true, the returned view is this layout itself, so the lookups search
        // its newly added children.
        View inflate = LayoutInflater.from(context).inflate(WebLayoutIds.layout_miniapp_loading, this, true);
        appIconView = inflate.findViewById(WebViewIds.img_app_icon);
        appNameView = inflate.findViewById(WebViewIds.tv_loading_name);
    }
}
